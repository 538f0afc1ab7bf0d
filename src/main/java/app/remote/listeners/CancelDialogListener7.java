/*
 * Cancels the owning dialog whichever button is clicked; the activity passed to the constructor is
 * not kept or used.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.MainActivity;

public class CancelDialogListener7 implements DialogInterface.OnClickListener {

    public CancelDialogListener7(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
