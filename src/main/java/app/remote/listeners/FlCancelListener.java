/*
 * Dialog button handler that closes its dialog through cancel, which also runs any cancel listener
 * set on it.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class FlCancelListener implements DialogInterface.OnClickListener {

    public FlCancelListener(PowerClickListener2 owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
