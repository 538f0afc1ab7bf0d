/*
 * Closes a dialog from its button by cancelling it; the constructor stores nothing, and any
 * exception thrown by cancel is swallowed.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class CancelDialogListener6 implements DialogInterface.OnClickListener {

    public CancelDialogListener6(MainActivityOptionsListener mainActivityOptionsListener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.cancel();
        } catch (Exception e) {
        }
    }

}
