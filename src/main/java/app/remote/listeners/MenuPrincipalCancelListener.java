/*
 * Closes the dialog through cancel, which also runs any cancel listener set on that dialog.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.MenuPrincipal;

public class MenuPrincipalCancelListener implements DialogInterface.OnClickListener {
    public MenuPrincipalCancelListener(MenuPrincipal menuPrincipal) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
