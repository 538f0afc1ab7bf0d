/*
 * Cancels the dialog on any button press; the which index plays no part.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class CancelDialogListener8 implements DialogInterface.OnClickListener {
    public CancelDialogListener8(CancelDialogHost host) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
