/*
 * Dialog button handler holding three text fields. On click it cancels the dialog, then queues a
 * SaveServerListRunnable built from this listener on the host activity's UI thread.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

public class RenameDialogListener implements DialogInterface.OnClickListener {
    public final MainActivityOptionsListener host;
    public final EditText firstText;
    public final EditText secondText;
    public final EditText thirdText;

    public RenameDialogListener(MainActivityOptionsListener host,
                                 EditText firstText,
                                 EditText secondText,
                                 EditText thirdText) {
        this.host = host;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
        // runOnUiThread runs the task at once when called on the UI thread, otherwise it posts it
        // there.
        host.activity.runOnUiThread(new SaveServerListRunnable(this));
    }
}
