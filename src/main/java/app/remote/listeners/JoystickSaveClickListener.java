/*
 * Handles a dialog button that creates a joystick entry from the name and description typed into
 * two fields. An empty name only shows a toast. Otherwise it builds an entry with every position
 * at -50 and opens a JoystickDao. If three entries already exist it shows a full-storage dialog.
 * If not, it inserts the entry when the name is new, puts the entry's id in
 * MenuJoysticks.selectedId and opens PersonalizarJoystick in place of this screen. The DAO's
 * helper is closed after either branch.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import app.commands.JoystickDao;
import app.model.JoystickEntry;
import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;
import com.fenrerio.maxremote.R;

public class JoystickSaveClickListener implements DialogInterface.OnClickListener, DialogHost {
    public final MenuJoysticks menuJoysticks;
    public final EditText nameEdit;
    public final EditText descriptionEdit;

    public JoystickSaveClickListener(MenuJoysticks menuJoysticks, EditText nameEdit, EditText descriptionEdit) {
        this.menuJoysticks = menuJoysticks;
        this.nameEdit = nameEdit;
        this.descriptionEdit = descriptionEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameEdit.getText().toString();
        String description = descriptionEdit.getText().toString();

        if (name.equals("")) {
            Toast.makeText(menuJoysticks.getApplicationContext(), menuJoysticks.getResources().getString(R.string.joystickvazio), Toast.LENGTH_SHORT).show();
        } else {
            JoystickEntry joystickEntry = new JoystickEntry();
            joystickEntry.name = name;

            // All nineteen x/y pairs, 0 through 18, start at -50.
            joystickEntry.x0 = -50;
            joystickEntry.y0 = -50;
            joystickEntry.x1 = -50;
            joystickEntry.y1 = -50;
            joystickEntry.x2 = -50;
            joystickEntry.y2 = -50;
            joystickEntry.x3 = -50;
            joystickEntry.y3 = -50;
            joystickEntry.x4 = -50;
            joystickEntry.y4 = -50;
            joystickEntry.x5 = -50;
            joystickEntry.y5 = -50;
            joystickEntry.x6 = -50;
            joystickEntry.y6 = -50;
            joystickEntry.x7 = -50;
            joystickEntry.y7 = -50;
            joystickEntry.x8 = -50;
            joystickEntry.y8 = -50;
            joystickEntry.x9 = -50;
            joystickEntry.y9 = -50;
            joystickEntry.x10 = -50;
            joystickEntry.y10 = -50;
            joystickEntry.x11 = -50;
            joystickEntry.y11 = -50;
            joystickEntry.x12 = -50;
            joystickEntry.y12 = -50;
            joystickEntry.x13 = -50;
            joystickEntry.y13 = -50;
            joystickEntry.x14 = -50;
            joystickEntry.y14 = -50;
            joystickEntry.x15 = -50;
            joystickEntry.y15 = -50;
            joystickEntry.x16 = -50;
            joystickEntry.y16 = -50;
            joystickEntry.x17 = -50;
            joystickEntry.y17 = -50;
            joystickEntry.x18 = -50;
            joystickEntry.y18 = -50;
            joystickEntry.description = description;


            JoystickDao joystickDao = new JoystickDao(menuJoysticks);
            joystickDao.open();

            // Exactly three stored entries block the save. The dialog's Ok button dismisses it,
            // and its comprar button goes to JoystickFullPositiveClickListener, which is given
            // this object.
            if (joystickDao.getAll().size() == 3) {
                AlertDialog.Builder createDialog = new AlertDialog.Builder(menuJoysticks);
                createDialog.setTitle(R.string.aviso);
                createDialog.setMessage(R.string.joystickfull);
                createDialog.setNeutralButton("Ok", new DismissDialogListener10(this));
                createDialog.setPositiveButton(R.string.comprar, new JoystickFullPositiveClickListener(this));

                createDialog.show();
            } else {
                try {
                    // Because the name is looked up first, saving a name that already exists
                    // inserts nothing and just reopens that entry by its id.
                    if (joystickDao.findIdByName(name, name) == -1) {
                        joystickDao.insert(joystickEntry);
                    }
                    // The id goes into a static field; the intent that is started carries no
                    // extras.
                    MenuJoysticks.selectedId = joystickDao.findIdByName(name, name);
                    Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // finish() runs before PersonalizarJoystick starts, so this menu does not stay
                    // behind it.
                    menuJoysticks.finish();
                    menuJoysticks.startActivity(new Intent(menuJoysticks.getApplicationContext(), PersonalizarJoystick.class));
                } catch (Exception e) {
                }
            }

            // This runs after both branches. Any exception in the save branch is caught and
            // ignored, so the helper is still closed.
            joystickDao.helper.close();
        }
    }
}
