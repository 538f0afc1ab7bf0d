/*
 * Closes the dialog with cancel() and stores 1 under "exibirmensagemremotepersonalizado" in the
 * given SharedPreferences editor.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fenrerio.maxremote.MenuAplicativos;

/**
 * Listener que fecha o dialog e salva a preferência no SharedPreferences.
 */
public class SavePreferenceClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public SavePreferenceClickListener(MenuAplicativos menuAplicativos, SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        editor.putInt("exibirmensagemremotepersonalizado", 1);
        // commit writes synchronously, so the flag is stored before the click handler returns.
        editor.commit();
    }
}
