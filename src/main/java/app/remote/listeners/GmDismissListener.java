/*
 * Dialog button handler that dismisses the dialog it belongs to, whatever button was pressed.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class GmDismissListener implements DialogInterface.OnClickListener {
    public GmDismissListener(RemotePersonalizadoClickListener8 owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
