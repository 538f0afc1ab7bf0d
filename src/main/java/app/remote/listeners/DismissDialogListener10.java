package app.remote.listeners;

import android.content.DialogInterface;

/**
 * Dismisses the owning dialog whichever button is clicked; the DialogHost given to the constructor
 * is not kept.
 */
public class DismissDialogListener10 implements DialogInterface.OnClickListener {

    public DismissDialogListener10(DialogHost activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
