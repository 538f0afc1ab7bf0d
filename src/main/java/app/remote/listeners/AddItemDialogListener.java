/*
 * Handles a pick in the button-selection dialog of ListRemotePersonalizado. The chosen dialog
 * label goes into the remote's sequenceItems and the list adapter is refreshed. The whole sequence
 * is then rebuilt as one string and written to the database row for MenuAplicativos.selectedId and
 * PersonalizarRemote.selectedButton.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrerio.maxremote.ListRemotePersonalizado;
import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.PersonalizarRemote;

import app.commands.CommandSender;

/**
 * Listener do dialog de seleção de botão no ListRemotePersonalizado.
 *
 * Suporta dois modos: adicionar ao final (index == -1) ou inserir na posição.
 */
public class AddItemDialogListener implements DialogInterface.OnClickListener {
    public final ListRemotePersonalizado remote;
    public final int index;

    public AddItemDialogListener(ListRemotePersonalizado remote, int index) {
        this.remote = remote;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the tapped row, so it indexes the same array that getDialogItems returns; -1
        // appends at the end, and any other index inserts there and pushes later items down.
        if (index == -1) {
            remote.sequenceItems.add(ListRemotePersonalizado.getDialogItems(remote)[which].toString());
        } else {
            remote.sequenceItems.add(index, ListRemotePersonalizado.getDialogItems(remote)[which].toString());
        }
        remote.adapter.notifyDataSetChanged();
        // Built only after the insert, so the saved string includes the new item.
        String buildSequenceString = remote.buildSequenceString();
        Log.d("wwwww", CommandSender.buildCommand("ID").append((int) MenuAplicativos.selectedId).toString());
        // The database is opened right before the update and its helper is closed right after, so
        // each pick is its own open, write and close.
        ListRemotePersonalizado.getDatabase(remote).openDatabase();
        ListRemotePersonalizado.getDatabase(remote).updateSequence((int) MenuAplicativos.selectedId, PersonalizarRemote.selectedButton, buildSequenceString);
        ListRemotePersonalizado.getDatabase(remote).helper.close();
    }
}
