/*
 * Handles the choice made in the options dialog for one saved remote. Item 0 finishes the
 * MenuAplicativos screen and starts PersonalizarRemote. Item 1 deletes that remote's row from the
 * "remotes" table and reloads the list. The row id comes from the static
 * MenuAplicativos.selectedId, which MenuAplicativosLongClickListener sets before it shows this
 * dialog.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.commands.RemoteDao;

import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.PersonalizarRemote;

public class AppOptionsDialogListener implements DialogInterface.OnClickListener {
    public final RemoteDao database;
    public final MenuAplicativosLongClickListener listener;

    public AppOptionsDialogListener(MenuAplicativosLongClickListener menuAplicativosLongClickListener, RemoteDao remoteDao) {
        this.listener = menuAplicativosLongClickListener;
        this.database = remoteDao;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (i == 0) {
            new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.listener.menuAplicativos.finish();
            this.listener.menuAplicativos.startActivity(new Intent(this.listener.menuAplicativos.getApplicationContext(), PersonalizarRemote.class));
        } else if (i == 1) {
            this.database.openDatabase();
            // openDatabase must run first so that database is set. The long selectedId is narrowed
            // to int before it goes into the where clause.
            this.database.database.delete("remotes", "_id = " + ((int) MenuAplicativos.selectedId), null);
            this.database.helper.close();
            // The data is reloaded before the adapter is notified, so the deleted row drops out of
            // the list.
            this.listener.menuAplicativos.loadApps();
            this.listener.menuAplicativos.adapter.notifyDataSetChanged();
        }
    }
}
