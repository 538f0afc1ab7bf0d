/*
 * Negative button handler that cancels the dialog, which dismisses it and takes no other action.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class PowerCancelListener implements DialogInterface.OnClickListener {
    public PowerCancelListener(PowerClickListener3 listener) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.cancel();
    }
}
