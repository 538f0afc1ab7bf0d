/*
 * Dialog button handler that only cancels the dialog it belongs to; the constructor argument is
 * not kept.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class CancelDialogListener5 implements DialogInterface.OnClickListener {
    public CancelDialogListener5(PowerInputDialogClickListener power) {

    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
