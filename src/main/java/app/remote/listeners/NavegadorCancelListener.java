/*
 * Dialog button handler that only cancels its dialog, which also runs that dialog's cancel
 * listener if one is set.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.Navegador;

public class NavegadorCancelListener implements DialogInterface.OnClickListener {

    public NavegadorCancelListener(Navegador navegador) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
