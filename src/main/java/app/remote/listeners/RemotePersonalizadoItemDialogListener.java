package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrerio.maxremote.ListRemotePersonalizado;
import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.PersonalizarRemote;

/**
 * Acts on the option chosen from the item menu of one row of a ListRemotePersonalizado sequence
 * list. What a which value means depends on owner.selectedType. Options 0 and 1 open
 * showSequenceDialog at the row or just after it; later options move the row up, move it down or
 * delete it. Each edit changes sequenceItems, refreshes the adapter and rebuilds the sequence
 * string. That string is stored for MenuAplicativos.selectedId and
 * PersonalizarRemote.selectedButton.
 */
public class RemotePersonalizadoItemDialogListener implements DialogInterface.OnClickListener {
    public final ListRemotePersonalizado owner;
    public final long position;

    public RemotePersonalizadoItemDialogListener(ListRemotePersonalizado owner, long position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        String sequence;
        // The database is opened before branching and closed at the end for every choice,
        // including 0 and 1, which only open a dialog.
        ListRemotePersonalizado.getDatabase(owner).openDatabase();
        // From index 2 on: type 3 offers up, down and delete; type 2 offers up and delete; type 1
        // offers down and delete; type 0 offers only delete.
        if (which == 0) {
            owner.showSequenceDialog((int) position);
        } else if (which == 1) {
            owner.showSequenceDialog((int) position + 1);
        } else if ((owner.selectedType == 3 && which == 2)
                || (owner.selectedType == 2 && which == 2)) {
            // Move the item one place up
            owner.sequenceItems.add((int) position - 1, owner.sequenceItems.get((int) position));
            owner.adapter.notifyDataSetChanged();
            // Example: with [A,B,C] and position 2, inserting C at 1 gives [A,C,B,C], and removing
            // index 3 leaves [A,C,B]. Position must be at least 1.
            owner.sequenceItems.remove((int) position + 1);
            owner.adapter.notifyDataSetChanged();
            sequence = owner.buildSequenceString();
            Log.d("wwwww", "ID" + (int) MenuAplicativos.selectedId);
            ListRemotePersonalizado.getDatabase(owner).updateSequence((int) MenuAplicativos.selectedId, PersonalizarRemote.selectedButton, sequence);
        } else if ((owner.selectedType == 3 && which == 3)
                || (owner.selectedType == 1 && which == 2)) {
            // Move the item one place down
            owner.sequenceItems.add((int) position + 2, owner.sequenceItems.get((int) position));
            owner.adapter.notifyDataSetChanged();
            // Example: with [A,B,C] and position 0, inserting A at 2 gives [A,B,A,C], and removing
            // index 0 leaves [B,A,C]. The row must not be the last one.
            owner.sequenceItems.remove((int) position);
            owner.adapter.notifyDataSetChanged();
            sequence = owner.buildSequenceString();
            Log.d("wwwww", "ID" + (int) MenuAplicativos.selectedId);
            ListRemotePersonalizado.getDatabase(owner).updateSequence((int) MenuAplicativos.selectedId, PersonalizarRemote.selectedButton, sequence);
        } else if ((owner.selectedType == 3 && which == 4)
                || (owner.selectedType == 0 && which == 2)
                || (owner.selectedType == 1 && which == 3)
                || (owner.selectedType == 2 && which == 3)) {
            owner.sequenceItems.remove((int) position);
            owner.adapter.notifyDataSetChanged();
            sequence = owner.buildSequenceString();
            Log.d("wwwww", "ID" + (int) MenuAplicativos.selectedId);
            ListRemotePersonalizado.getDatabase(owner).updateSequence((int) MenuAplicativos.selectedId, PersonalizarRemote.selectedButton, sequence);
        }
        // Closing goes through the database field directly, on every path.
        ListRemotePersonalizado.getDatabase(owner).database.close();
    }
}
