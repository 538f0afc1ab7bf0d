/*
 * Closes the dialog it is attached to when a button is tapped; the constructor argument is
 * accepted but not kept.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.ListRemotePersonalizado;

public class DismissRemoteDialogListener implements DialogInterface.OnClickListener {
    public DismissRemoteDialogListener(ListRemotePersonalizado personalizado) {
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
