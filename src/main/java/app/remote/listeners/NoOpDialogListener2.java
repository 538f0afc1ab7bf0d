package app.remote.listeners;

import android.content.DialogInterface;

/**
 * Listener que não faz nada ao ser clicado.
 */
public class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    /**
     * The parent argument is not kept, and clicks do nothing here.
     */
    public NoOpDialogListener2(RefreshRateDialogListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
