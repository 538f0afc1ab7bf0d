/*
 * Closes the dialog through cancel() for whichever button was pressed, so any cancel listener set
 * on that dialog also runs.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.MenuAplicativos;

/**
 * Listener que cancela o dialog.
 */
public class CancelDialogListener4 implements DialogInterface.OnClickListener {
    public CancelDialogListener4(MenuAplicativos menuAplicativos) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
