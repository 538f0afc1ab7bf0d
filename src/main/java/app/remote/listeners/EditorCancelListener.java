/*
 * Dialog button handler that cancels the dialog, then stores 1 under
 * "exibirmensagempersonalizarjoystick" in the given editor and commits it, which writes the value
 * synchronously before onClick returns.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.fenrerio.maxremote.PersonalizarJoystick;

public class EditorCancelListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public EditorCancelListener(PersonalizarJoystick joystick, SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.editor.putInt("exibirmensagempersonalizarjoystick", 1);
        this.editor.commit();
    }
}
