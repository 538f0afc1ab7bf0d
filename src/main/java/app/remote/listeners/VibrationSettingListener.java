/*
 * Saves the vibration strength chosen on a seek bar when the dialog's button is pressed.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

public class VibrationSettingListener implements DialogInterface.OnClickListener {
    public final VibrationPreferenceClickListener host;
    public final SeekBar seekBar;

    public VibrationSettingListener(VibrationPreferenceClickListener host, SeekBar seekBar) {
        this.host = host;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = this.host.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit();
        // Progress is stored as a string under vibrar_remote in the private maxRemote preferences,
        // so readers must parse it; commit writes synchronously before returning.
        editor.putString("vibrar_remote", String.valueOf(this.seekBar.getProgress()));
        editor.commit();
    }
}
