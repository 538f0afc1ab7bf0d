/*
 * Dialog button handler that cancels its dialog; the MenuAplicativos argument is ignored.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.MenuAplicativos;

public class MenuAplicativosCancelListener implements DialogInterface.OnClickListener {
    public MenuAplicativosCancelListener(MenuAplicativos menuAplicativos) {
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
