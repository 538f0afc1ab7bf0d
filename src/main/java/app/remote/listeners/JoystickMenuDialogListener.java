/*
 * Acts on the item chosen in a joystick menu dialog, which is always dismissed first. Item 0
 * finishes the menu activity reached through menu.menu and opens PersonalizarJoystick. Item 1
 * deletes the selected joystick from the database and refreshes the list. Any other index only
 * closes the dialog.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.commands.JoystickDao;
import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class JoystickMenuDialogListener implements DialogInterface.OnClickListener {
    public final MenuJoysticksLongClickListener menu;
    public final JoystickDao database;

    public JoystickMenuDialogListener(MenuJoysticksLongClickListener menuJoysticksLongClickListener, JoystickDao joystickDao) {
        this.menu = menuJoysticksLongClickListener;
        this.database = joystickDao;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            menu.menu.finish();
            this.menu.menu.startActivity(new Intent(this.menu.menu.getApplicationContext(), PersonalizarJoystick.class));
        } else if (which == 1) {
            database.open();
            JoystickDao dao = this.database;
            int id = (int) MenuJoysticks.selectedId;
            // Deletes the joysticks row whose _id equals MenuJoysticks.selectedId, which the line
            // above narrows to int.
            dao.database.delete("joysticks", "_id = " + id, null);
            database.helper.close();
            // The list is reloaded before the adapter is notified, so the refresh shows the list
            // without the deleted row.
            this.menu.menu.loadJoysticks();
            this.menu.menu.adapter.notifyDataSetChanged();
        }
    }
}
