package app.remote.listeners;

import android.content.DialogInterface;

public class GjDismissListener implements DialogInterface.OnClickListener {
    public GjDismissListener(NavegadorClickListener2 owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses dismiss, not cancel, so no OnCancelListener on the dialog runs.
        dialog.dismiss();
    }
}
