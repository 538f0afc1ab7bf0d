/*
 * Dialog button handler that just closes its dialog; the MediaClassicMenuListener passed to the
 * constructor is never stored or used.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogListener6 implements DialogInterface.OnClickListener {
    public DismissDialogListener6(final MediaClassicMenuListener listener) {
        // empty constructor
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
