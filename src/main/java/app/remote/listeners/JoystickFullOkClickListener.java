package app.remote.listeners;

import android.content.DialogInterface;

/**
 * "Ok" of the dialog that says the three custom joysticks are taken: it only closes the dialog.
 */
public class JoystickFullOkClickListener implements DialogInterface.OnClickListener {

    public JoystickFullOkClickListener(JoystickSaveClickListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
