/*
 * Closes its dialog with dismiss, which, unlike cancel, does not fire a cancel listener; the
 * constructor argument is not kept.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public DismissDialogListener3(CorelPadOptionsClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
