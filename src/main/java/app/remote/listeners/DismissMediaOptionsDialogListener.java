/*
 * Button handler that closes its dialog with dismiss and keeps nothing from the listener passed to
 * its constructor.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissMediaOptionsDialogListener implements DialogInterface.OnClickListener {
    public DismissMediaOptionsDialogListener(MediaOptionsClickListener2 listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
