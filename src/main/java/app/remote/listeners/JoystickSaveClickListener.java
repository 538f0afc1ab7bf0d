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

/**
 * Dialog OK handler: creates a named custom joystick, or reuses one with the same name, then opens
 * the editor.
 */
public class JoystickSaveClickListener implements DialogInterface.OnClickListener {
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

        // An empty name only shows a toast and nothing is stored. A name of only spaces passes
        // this check.
        if (name.equals("")) {
            Toast.makeText(menuJoysticks.getApplicationContext(), menuJoysticks.getResources().getString(R.string.joystickvazio), Toast.LENGTH_SHORT).show();
        } else {
            JoystickEntry joystickEntry = new JoystickEntry();
            joystickEntry.name = name;

            // Every key slot of a new entry starts at -50.
            joystickEntry.keyC = -50;
            joystickEntry.keyD = -50;
            joystickEntry.keyE = -50;
            joystickEntry.keyF = -50;
            joystickEntry.keyG = -50;
            joystickEntry.keyH = -50;
            joystickEntry.keyI = -50;
            joystickEntry.keyJ = -50;
            joystickEntry.keyK = -50;
            joystickEntry.keyL = -50;
            joystickEntry.keyM = -50;
            joystickEntry.keyN = -50;
            joystickEntry.keyO = -50;
            joystickEntry.keyP = -50;
            joystickEntry.keyQ = -50;
            joystickEntry.keyR = -50;
            joystickEntry.keyS = -50;
            joystickEntry.keyT = -50;
            joystickEntry.keyU = -50;
            joystickEntry.keyV = -50;
            joystickEntry.keyW = -50;
            joystickEntry.keyX = -50;
            joystickEntry.keyY = -50;
            joystickEntry.keyZ = -50;
            joystickEntry.keyUpperA = -50;
            joystickEntry.keyUpperB = -50;
            joystickEntry.keyUpperC = -50;
            joystickEntry.keyUpperD = -50;
            joystickEntry.keyUpperI = -50;
            joystickEntry.keyUpperJ = -50;
            joystickEntry.keyUpperE = -50;
            joystickEntry.keyUpperF = -50;
            joystickEntry.keyUpperK = -50;
            joystickEntry.keyUpperL = -50;
            joystickEntry.keyUpperG = -50;
            joystickEntry.keyUpperH = -50;
            joystickEntry.keyUpperM = -50;
            joystickEntry.keyUpperN = -50;
            joystickEntry.description = description;


            JoystickDao joystickDao = new JoystickDao(menuJoysticks);
            joystickDao.open();

            // At exactly three stored joysticks nothing is inserted. The dialog offers Ok or the
            // purchase button instead.
            if (joystickDao.getAll().size() == 3) {
                AlertDialog.Builder createDialog = new AlertDialog.Builder(menuJoysticks);
                createDialog.setTitle(R.string.aviso);
                createDialog.setMessage(R.string.joystickfull);
                createDialog.setNeutralButton("Ok", new JoystickFullOkClickListener(this));
                createDialog.setPositiveButton(R.string.comprar, new JoystickFullPositiveClickListener(this));

                createDialog.show();
            } else {
                try {
                    // -1 means no entry has this name. An existing name opens that joystick rather
                    // than adding a duplicate.
                    if (joystickDao.findIdByName(name, name) == -1) {
                        joystickDao.insert(joystickEntry);
                    }
                    // The id is read back after the insert, so the static selection holds the
                    // stored row's id.
                    MenuJoysticks.selectedJoystickId = joystickDao.findIdByName(name, name);
                    Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(65536);
                    // Finishing first removes the menu, so going back from the editor does not
                    // return to it.
                    menuJoysticks.finish();
                    menuJoysticks.startActivity(new Intent(menuJoysticks.getApplicationContext(), PersonalizarJoystick.class));
                } catch (Exception e) {
                }
            }

            // Reached on both branches, since exceptions in the try are swallowed.
            joystickDao.helper.close();
        }
    }
}
