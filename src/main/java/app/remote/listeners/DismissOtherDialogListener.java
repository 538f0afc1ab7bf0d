/*
 * Closes the dialog on any click and ignores both the item index and the constructor argument.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissOtherDialogListener implements
        DialogInterface.OnClickListener {

    public DismissOtherDialogListener(TecladoMenuClick tecladoMenuClick) {
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
    }
}
