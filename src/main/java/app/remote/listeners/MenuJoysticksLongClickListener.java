/*
 * Handles a long press on a row of the joystick list. It parses the row's id and name, looks the
 * joystick up through JoystickDao and stores the result in the static MenuJoysticks.selectedId. It
 * then opens a dialog of menu_dialog options with a cancel button. The DAO is opened before the
 * lookup, and its helper is closed whether the lookup succeeds or fails.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.commands.JoystickDao;
import app.commands.CommandSender;
import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.R;

public class MenuJoysticksLongClickListener implements AdapterView.OnItemLongClickListener, DialogHost
{
    public final MenuJoysticks menu;

    public MenuJoysticksLongClickListener(MenuJoysticks menu)
    {
        this.menu = menu;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id)
    {
        // Positions outside the joysticks list open nothing, but the long click is still consumed.
        if(position >= 0 && position < menu.joysticks.size())
        {
            Log.i("ENTROU", "no longclick");
            JoystickDao db = new JoystickDao(menu);
            db.open();

            // items look like "{Joystick=<id>, Joystick=<name>}"
            String joystick = menu.listView.getAdapter().getItem(position).toString();
            // Example: "{Joystick=3, Joystick=Race}" splits on the comma into "{Joystick=3" and "
            // Joystick=Race}", giving the name "Race" and the id "3" after the replacements.
            String[] joystickName = joystick.split(",");
            joystickName[1] = joystickName[1].replaceFirst(" Joystick=","");
            joystickName[1] = joystickName[1].replace("}", "");

            String[] joystickId = joystick.split(",");
            joystickId[0] = joystickId[0].replace("{","");
            joystickId[0] = joystickId[0].replace("Joystick=","");


            String nome = joystickName[1];
            Log.d("wwwwwww", CommandSender.prefix("1").append(nome).append("1").toString());

            // If the lookup fails, the error is printed, the database is closed and no dialog
            // opens.
            try
            {
                MenuJoysticks.selectedId = db.findIdByName(nome, joystickId[0]);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                db.helper.close();
                return true;
            }

            db.helper.close();

            String[] options = menu.getApplicationContext().getResources().getStringArray(R.array.menu_dialog);
            AlertDialog.Builder dialog = new AlertDialog.Builder(menu);
            // The options listener receives the same DAO instance along with this host.
            dialog.setItems(options, new JoystickMenuDialogListener(this, db)).setPositiveButton(CommandSender.loadString(menu, R.string.cancelar), new DismissDialogListener10(this));

            dialog.create().show();
        }

        return true;
    }
}
