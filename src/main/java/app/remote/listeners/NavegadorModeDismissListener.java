/*
 * Dialog button handler that closes its dialog with dismiss, whatever button was pressed.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class NavegadorModeDismissListener implements DialogInterface.OnClickListener {
    public NavegadorModeDismissListener(NavegadorClickListener2 owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
