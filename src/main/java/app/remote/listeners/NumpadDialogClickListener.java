/*
 * Handles a pick in the numpad's list dialog: it closes the dialog, stores "d" followed by the
 * picked label as the numpad's second command, and logs the item at the same position.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrerio.maxremote.Numpad;
import app.commands.CommandSender;

public class NumpadDialogClickListener implements DialogInterface.OnClickListener {
    public final NumpadClickListener3 owner;

    public NumpadDialogClickListener(NumpadClickListener3 listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // i is the tapped row, so the labels and items arrays must each hold at least as many
        // entries as the list shows, or indexing throws.
        owner.numpad.comunica.setSecondCommand(CommandSender.newCommand("d").append(Numpad.getLabels(owner.numpad)[i]).toString());
        Log.i("OBJ Lidta", " " + dialogInterface + " " + Numpad.getItems(owner.numpad)[i] + " ");
    }
}
