/*
 * Dismisses the dialog on any button press, without firing the dialog's cancel listener.
 */
package app.remote.listeners;

import android.content.DialogInterface;

/**
 * Listener que fecha o dialog.
 */
public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(NavegadorMenuClickListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
