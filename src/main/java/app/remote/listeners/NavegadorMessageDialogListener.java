/*
 * Closes the message dialog and records 1 under the "exibirmensagemmouse2" preference through the
 * given editor. commit writes synchronously, so the value is stored before onClick returns.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fenrerio.maxremote.Navegador;

public class NavegadorMessageDialogListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public NavegadorMessageDialogListener(Navegador navegador, SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.editor.putInt("exibirmensagemmouse2", 1);
        this.editor.commit();
    }
}
