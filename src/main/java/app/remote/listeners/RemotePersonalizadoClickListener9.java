/*
 * Dialog item handler on the ListRemotePersonalizado screen. The chosen item's text is appended to
 * sequenceItems and the adapter is refreshed. The string from buildSequenceString is then logged
 * and written to the database for MenuAplicativos.selectedId and
 * PersonalizarRemote.selectedButton, with the database opened before the update and closed after
 * it.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrerio.maxremote.ListRemotePersonalizado;
import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.PersonalizarRemote;

public class RemotePersonalizadoClickListener9 implements DialogInterface.OnClickListener {
    public final ListRemotePersonalizado remoteList;

    public RemotePersonalizadoClickListener9(ListRemotePersonalizado list) {
        this.remoteList = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CharSequence selectedCommand = ListRemotePersonalizado.getDialogItems(this.remoteList)[which];
        this.remoteList.sequenceItems.add(selectedCommand.toString());
        this.remoteList.adapter.notifyDataSetChanged();
        String sequence = this.remoteList.buildSequenceString();
        Log.d("SEQUENCIA", "" + sequence);
        ListRemotePersonalizado.getDatabase(this.remoteList).openDatabase();
        ListRemotePersonalizado.getDatabase(this.remoteList).updateSequence((int) MenuAplicativos.selectedId, PersonalizarRemote.selectedButton, sequence);
        ListRemotePersonalizado.getDatabase(this.remoteList).database.close();
    }
}
