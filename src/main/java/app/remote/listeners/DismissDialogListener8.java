/*
 * A dialog button handler that only dismisses its dialog; the constructor keeps nothing.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogListener8 implements DialogInterface.OnClickListener {
    public DismissDialogListener8(PersonalizarJoystickButtonClickListener personalizarJoystickButtonClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
