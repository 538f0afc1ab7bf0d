/*
 * Dialog button handler that dismisses its dialog. It has two constructors, one taking a
 * ListRemotePersonalizado and one a RemotePersonalizadoMenuClickListener, and neither stores its
 * argument.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.ListRemotePersonalizado;

public class RemotePersonalizadoDismissListener implements DialogInterface.OnClickListener {
    public RemotePersonalizadoDismissListener(ListRemotePersonalizado personalizado) {

    }
    public RemotePersonalizadoDismissListener(RemotePersonalizadoMenuClickListener menu) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
