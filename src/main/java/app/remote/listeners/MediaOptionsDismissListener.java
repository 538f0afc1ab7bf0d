package app.remote.listeners;

import android.content.DialogInterface;

public class MediaOptionsDismissListener implements DialogInterface.OnClickListener {
    public MediaOptionsDismissListener(MediaOptionsClickListener2 listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog, and no cancel listener is fired.
        dialog.dismiss();
    }
}
