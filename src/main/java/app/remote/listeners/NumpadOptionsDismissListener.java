package app.remote.listeners;

import android.content.DialogInterface;

public class NumpadOptionsDismissListener implements DialogInterface.OnClickListener {
    public NumpadOptionsDismissListener(NumpadOptionsClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dismiss() skips any cancel listener, and the argument is not stored.
        dialog.dismiss();
    }
}
