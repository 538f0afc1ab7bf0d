/*
 * Dialog button handler that closes its dialog with dismiss, whichever button index it receives.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class EntradaModeDismissListener implements DialogInterface.OnClickListener {
    public EntradaModeDismissListener(EntradaBasicaClickListener2 owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
