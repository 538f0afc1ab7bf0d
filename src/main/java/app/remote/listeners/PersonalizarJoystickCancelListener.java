/*
 * Dialog button handler for a PersonalizarJoystick screen that closes the dialog with cancel, so
 * any cancel listener on it also runs.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.PersonalizarJoystick;

public class PersonalizarJoystickCancelListener implements DialogInterface.OnClickListener {
    public PersonalizarJoystickCancelListener(PersonalizarJoystick joystick) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
