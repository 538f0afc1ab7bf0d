/*
 * Closes the dialog on any click; the item index and the constructor argument are both ignored.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogListener5 implements
        DialogInterface.OnClickListener {

    public DismissDialogListener5(MediaYouTubeMenuClick mediaYouTubeMenuClick) {
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
    }
}
