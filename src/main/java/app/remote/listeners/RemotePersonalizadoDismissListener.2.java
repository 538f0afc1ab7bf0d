package app.remote.listeners;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog. The menu argument is not kept.
 */
public class RemotePersonalizadoDismissListener implements DialogInterface.OnClickListener {
    public RemotePersonalizadoDismissListener(RemotePersonalizadoMenuClickListener menu) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
