/*
 * Dialog button handler whose click does nothing, leaving the dialog to close itself.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(VibrationPreferenceClickListener host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
