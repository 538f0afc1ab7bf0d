/*
 * Cancels the dialog whose button was pressed; the MenuJoysticks given to the constructor is not
 * stored.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.MenuJoysticks;

public class MenuJoysticksCancelListener implements DialogInterface.OnClickListener {

    public MenuJoysticksCancelListener(MenuJoysticks menuJoysticks) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
