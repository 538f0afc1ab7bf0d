/*
 * Dialog button handler whose only action is dismissing the dialog it belongs to.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class KaDismissListener implements DialogInterface.OnClickListener {
    public KaDismissListener(EntradaBasicaMenuClickListener listener) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
