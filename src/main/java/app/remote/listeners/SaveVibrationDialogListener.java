/*
 * Saves the vibration strength chosen on the seek bar when a dialog button is clicked, whichever
 * button it is, into the "maxRemote" preferences of the owner's settings context.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

public class SaveVibrationDialogListener implements DialogInterface.OnClickListener {

    private final ConfiguracoesUsuarioPreferenceClickListener owner;
    private final SeekBar seekBar;

    public SaveVibrationDialogListener(ConfiguracoesUsuarioPreferenceClickListener owner, SeekBar seekBar) {
        this.owner = owner;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = owner.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit();
        // The progress is read at click time and stored as text, so a progress of 40 is saved as
        // "40" and readers must parse it back to a number; commit writes synchronously.
        editor.putString("vibrar_joystick", String.valueOf(seekBar.getProgress()));
        editor.commit();
    }
}
