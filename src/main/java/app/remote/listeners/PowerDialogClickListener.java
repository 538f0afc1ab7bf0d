/*
 * Handles a choice in the power dialog. It closes the dialog and takes the value at the chosen
 * index from the Power screen's values. It then sends that value, prefixed by "d", as the second
 * command and logs the matching option label.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Power;

public class PowerDialogClickListener implements DialogInterface.OnClickListener {
    
    public final VibratingPowerListener parent;
    
    public PowerDialogClickListener(VibratingPowerListener parent) { this.parent = parent; }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The index which selects from both getValues and getOptions, so the two arrays must stay
        // in the same order.
        Object valor = Power.getValues(parent.power)[which];
        parent.power.connection.setSecondCommand(CommandSender.newCommand("d").append(valor).toString());
        Log.i("OBJ Lidta", " " + dialogInterface + " " + Power.getOptions(parent.power)[which] + " ");
    }
}
