/*
 * Click handler that opens a choice dialog on the Numpad screen. It loads the dialog's item and
 * label string arrays into the Numpad through its static setters and builds an AlertDialog titled
 * choose_variation. The item list and cancel button get their own listeners, which are given this
 * instance.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class NumpadClickListener3 implements View.OnClickListener {
    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public NumpadClickListener3(Numpad numpad, Vibrator vibrator, long[] vibratePattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        // The resources are stored first because the next two lines read them back through
        // Numpad.getResources.
        Numpad.setResources(numpad, numpad.getApplicationContext().getResources());
        Numpad.setItems(numpad, Numpad.getResources(numpad).getStringArray(R.array.numpad_dw_items));
        Numpad.setLabels(numpad, Numpad.getResources(numpad).getStringArray(R.array.numpad_dw_labels));
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(numpad);
        alertDialogBuilder.setTitle(R.string.choose_variation);
        // NumpadDialogClickListener and DismissDialogAltListener receive this listener, so they
        // can reach the numpad field. Cancel is placed in the positive-button slot.
        alertDialogBuilder.setItems(Numpad.getItems(numpad), new NumpadDialogClickListener(this))
                .setPositiveButton(
                        CommandSender.getText(numpad, R.string.cancel),
                        new DismissDialogAltListener(this)
                );
        // A new dialog is built and shown on every click.
        alertDialogBuilder.create().show();
    }
}
