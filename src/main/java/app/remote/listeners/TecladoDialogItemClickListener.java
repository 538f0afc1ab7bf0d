package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Teclado;

/**
 * Click listener for the items of the keyboard options dialog.
 * 
 * Sends the command of the selected entry and logs the chosen label.
 */
public class TecladoDialogItemClickListener implements DialogInterface.OnClickListener {
    /** The handler that opened the dialog */
    public final TecladoMenuClickListener tecladoController;

    /**
     * Constructor for TecladoDialogItemClickListener.
     * 
     * @param tecladoController The handler that opened the dialog
     */
    public TecladoDialogItemClickListener(TecladoMenuClickListener tecladoController) {
        // itemIndex indexes both getEntryValues and getEntries, so the two arrays must keep the
        // same length and order. The command is lookup("d") followed by the chosen value, sent on
        // the second channel after the dialog is dismissed.
        this.tecladoController = tecladoController;
    }

    /**
     * Handles click events on keyboard dialog items.
     * Sends the corresponding command to the connected device.
     * 
     * @param dialog The dialog being used
     * @param itemIndex The index of the clicked item
     */
    @Override
    public void onClick(DialogInterface dialog, int itemIndex) {
        // Dismiss the dialog
        dialog.dismiss();
        
        // Get the action value from the selected index
        Object command = Teclado.getEntryValues(tecladoController.keyboard)[itemIndex];
        
        // Send the selected command
        tecladoController.keyboard.comunica.setSecondCommand(
                CommandSender.lookup("d").append(command).toString());
        
        // Log the action for debugging
        Log.i("OBJ Lidta", " " + dialog + " " + 
                Teclado.getEntries(tecladoController.keyboard)[itemIndex] + " ");
    }
}
