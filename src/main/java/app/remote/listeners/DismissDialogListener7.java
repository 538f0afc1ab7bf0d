/*
 * Closes the clicked dialog in ListRemotePersonalizado with dismiss(), which, unlike cancel(),
 * does not trigger the dialog's cancel listener.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.ListRemotePersonalizado;

/**
 * Listener que fecha o dialog no ListRemotePersonalizado.
 */
public class DismissDialogListener7 implements DialogInterface.OnClickListener {
    public DismissDialogListener7(ListRemotePersonalizado remote) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
