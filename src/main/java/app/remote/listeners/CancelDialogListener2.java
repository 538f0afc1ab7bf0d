/*
 * Closes a dialog when one of its buttons is pressed, using cancel so any cancel listener on the
 * dialog also runs.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class CancelDialogListener2 implements DialogInterface.OnClickListener {
    public CancelDialogListener2(MenuConectarClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
