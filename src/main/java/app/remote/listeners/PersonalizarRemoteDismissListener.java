/*
 * Closes the dialog with dismiss, which unlike cancel does not run a cancel listener.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarRemoteDismissListener implements DialogInterface.OnClickListener {
    public PersonalizarRemoteDismissListener(PersonalizarRemote personalizarRemote) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
