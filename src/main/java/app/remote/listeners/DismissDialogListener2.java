/*
 * Closes the dialog on a button press; the MediaOptionsClickListener passed in is not kept or
 * used.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(MediaOptionsClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
