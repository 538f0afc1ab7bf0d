/*
 * Closes the numpad options dialog by dismissing it; the listener passed to the constructor is
 * accepted but never stored.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissNumpadOptionsDialogListener implements DialogInterface.OnClickListener {
    public DismissNumpadOptionsDialogListener(NumpadOptionsClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
