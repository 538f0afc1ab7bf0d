/*
 * Dialog item handler that applies the icon the user picked. It shows the matching drawable on the
 * view kept by the PersonalizarRemoteDialogListener and saves the pick through a RemoteDao, keyed
 * by MenuAplicativos.selectedId and PersonalizarRemote.selectedButton.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.ImageView;

import app.commands.RemoteDao;

import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.PersonalizarRemote;

public class ItemDialogClickListener implements DialogInterface.OnClickListener {
    public final PersonalizarRemoteDialogListener holder;

    public ItemDialogClickListener(PersonalizarRemoteDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Show the icon chosen in the dialog
        ((ImageView) holder.view).setImageResource(holder.remote.iconIds[which]);

        // Store the chosen icon index for the selected entry
        PersonalizarRemote.setRemoteDao(holder.remote, new RemoteDao(holder.remote));
        // A new DAO is stored and opened on every click, and updateIcon runs only after
        // openDatabase.
        PersonalizarRemote.getRemoteDao(holder.remote).openDatabase();
        Log.d("wwwww", "ID" + (int) MenuAplicativos.selectedId);
        // The position which indexes iconIds and is also saved as text, so picking the third entry
        // stores "2"; the dialog's item order must line up with iconIds.
        PersonalizarRemote.getRemoteDao(holder.remote).updateIcon((int) MenuAplicativos.selectedId, PersonalizarRemote.selectedButton, String.valueOf(which));
    }
}
