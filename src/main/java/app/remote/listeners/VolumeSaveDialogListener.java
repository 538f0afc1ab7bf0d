/*
 * On click, saves the seek bar's current progress under "aceleracao" in the private "maxRemote"
 * preferences, reached through the ui object of the given AccelerationPreferenceListener.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

public class VolumeSaveDialogListener implements DialogInterface.OnClickListener {
    public final AccelerationPreferenceListener activity;
    public final SeekBar seekBar;

    public VolumeSaveDialogListener(AccelerationPreferenceListener accelerationPreferenceListener, SeekBar seekBar) {
        this.activity = accelerationPreferenceListener;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences.Editor edit = this.activity.ui.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit();
        // Progress is stored as a String, so progress 7 is saved as "7" and must be read back with
        // getString.
        edit.putString("aceleracao", String.valueOf(this.seekBar.getProgress()));
        edit.commit();
    }
}
