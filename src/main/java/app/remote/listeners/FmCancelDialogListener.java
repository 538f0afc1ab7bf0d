/*
 * Cancels the dialog on a button press, which also fires any cancel listener; the parent is
 * discarded.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class FmCancelDialogListener implements DialogInterface.OnClickListener {
    public FmCancelDialogListener(SlideAddButtonClickListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
