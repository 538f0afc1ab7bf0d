package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogOnClickListener implements DialogInterface.OnClickListener {
    /**
     * The host argument is ignored. Any click only dismisses the dialog.
     */
    public DismissDialogOnClickListener(DismissDialogHost host) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
