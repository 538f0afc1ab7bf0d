/*
 * Dialog button handler holding three text fields. On click it cancels the dialog and runs a
 * SaveServerPrefsRunnable, built from this listener, on the UI thread of the activity returned by
 * the host fragment's e().
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

public class SettingsRenameDialogListener implements DialogInterface.OnClickListener {
    public final ServerDialogOpenListener host;
    public final EditText firstText;
    public final EditText secondText;
    public final EditText thirdText;

    public SettingsRenameDialogListener(ServerDialogOpenListener host,
                                 EditText firstText,
                                 EditText secondText,
                                 EditText thirdText) {
        this.host = host;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Cancelling first closes the dialog before the save task is run or queued; runOnUiThread
        // posts the task when called off the UI thread.
        host.fragment.e().runOnUiThread(new SaveServerPrefsRunnable(this));
    }
}
