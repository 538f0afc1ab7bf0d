/*
 * Preference click handler that opens a seek bar dialog for the "vibrar_remote" value in the
 * "maxRemote" preferences. The level is stored as a string, defaulting to "0", and parsed to set
 * the bar's start position. VibrateSeekBarListener receives the bar's changes while the dialog is
 * open, VibrationSettingListener receives the bar on "Ok", and Cancel uses NoOpDialogListener.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fenrerio.maxremote.ConfiguracoesUsuario;
import com.fenrerio.maxremote.R;

public class VibrationPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final ConfiguracoesUsuario settings;

    public VibrationPreferenceClickListener(ConfiguracoesUsuario usuario) {
        this.settings = usuario;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        preference.getKey();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.settings);
        builder.setTitle(R.string.vibrar_remote);
        LinearLayout layout = new LinearLayout(this.settings);
        layout.setOrientation(LinearLayout.VERTICAL);
        SeekBar seekBar = new SeekBar(this.settings);
        SharedPreferences prefs = this.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
        String vibrationLevel = prefs.getString("vibrar_remote", "0");
        // A stored value that is not a decimal integer makes parseInt throw NumberFormatException
        // here, before the dialog is shown.
        seekBar.setProgress(Integer.parseInt(vibrationLevel));
        seekBar.setPadding(25, 25, 25, 10);
        layout.addView(seekBar);
        builder.setView(layout);
        seekBar.setOnSeekBarChangeListener(new VibrateSeekBarListener(this, seekBar));
        builder.setPositiveButton("Ok", new VibrationSettingListener(this, seekBar));
        builder.setNegativeButton("Cancel", new NoOpDialogListener(this));
        builder.show();
        return false;
    }
}
