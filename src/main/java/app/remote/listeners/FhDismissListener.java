package app.remote.listeners;

import android.content.DialogInterface;

public class FhDismissListener implements DialogInterface.OnClickListener {
    public FhDismissListener(MediaClassicMenuClickListener owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the dialog. The which index changes nothing here.
        dialog.dismiss();
    }
}
