/*
 * Dialog button handler that only cancels the dialog it belongs to; the constructor ignores its
 * argument and keeps no state.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.EntradaBasica;

public class CancelDialogListener3 implements DialogInterface.OnClickListener {

    public CancelDialogListener3(EntradaBasica entradaBasica) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
