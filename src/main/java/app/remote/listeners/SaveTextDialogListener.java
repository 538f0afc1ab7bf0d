/*
 * Sends the dialog field's text over the main menu's connection when a dialog button is pressed,
 * or shows a short toast if the field is blank.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class SaveTextDialogListener implements DialogInterface.OnClickListener {
    private final MenuConectarClickListener activity;
    private final EditText input;

    public SaveTextDialogListener(MenuConectarClickListener activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming first means input of only spaces counts as empty and gets the toast instead of
        // being sent.
        String text = input.getText().toString().trim();

        if (!text.equals("")) {
            CommandSender.sendText("d", text, activity.menu.connection);
            return;
        }

        Toast.makeText(activity.menu.getApplicationContext(), R.string.sem_digitacao, Toast.LENGTH_SHORT).show();
    }
}
