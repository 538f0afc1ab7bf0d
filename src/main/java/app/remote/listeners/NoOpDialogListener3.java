/*
 * Dialog click handler that ignores both its constructor argument and every click.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class NoOpDialogListener3 implements DialogInterface.OnClickListener {

    public NoOpDialogListener3(ConfiguracoesUsuarioPreferenceClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
