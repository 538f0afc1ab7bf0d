/*
 * Dialog button handler that cancels its dialog and swallows any exception the cancel throws, so
 * none escapes the click callback.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class CancelDialogSafeListener implements DialogInterface.OnClickListener {
    public CancelDialogSafeListener(ServerDialogOpenListener host) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.cancel();
        } catch (Exception ignored) {
        }
    }
}
