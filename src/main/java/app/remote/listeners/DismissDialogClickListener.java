/*
 * Dialog button handler that closes the dialog whichever button was pressed; the
 * PowerClickListener passed in is neither stored nor used.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(PowerClickListener powerClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
