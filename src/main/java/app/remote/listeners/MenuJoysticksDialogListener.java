/*
 * Closes the dialog and records in preferences, under "exibirmensagemjoystickpersonalizado", that
 * its button was pressed; the MenuJoysticks argument is not kept.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fenrerio.maxremote.MenuJoysticks;

public class MenuJoysticksDialogListener implements DialogInterface.OnClickListener {

    private final SharedPreferences.Editor editor;

    public MenuJoysticksDialogListener(MenuJoysticks menuJoysticks, SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The value 1 is stored whichever button was clicked, and commit writes it synchronously
        // before returning.
        this.editor.putInt("exibirmensagemjoystickpersonalizado", 1);
        this.editor.commit();
    }
}
