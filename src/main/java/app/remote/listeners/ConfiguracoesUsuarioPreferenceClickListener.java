/*
 * Opens a dialog with a single seek bar when a settings preference is clicked, so the joystick
 * vibration level can be adjusted. The bar starts from the value stored under "vibrar_joystick" in
 * the private "maxRemote" preferences. The same SeekBar instance is handed to both the change
 * listener and the Ok listener, and Cancel gets a third listener.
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

public class ConfiguracoesUsuarioPreferenceClickListener implements Preference.OnPreferenceClickListener
{
    public final ConfiguracoesUsuario settings;

    public ConfiguracoesUsuarioPreferenceClickListener(ConfiguracoesUsuario settings)
    {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference pref)
    {
        pref.getKey();
        AlertDialog.Builder dialog = new AlertDialog.Builder(settings);
        dialog.setTitle(R.string.joystick_vibration);
        LinearLayout layout = new LinearLayout(settings);
        layout.setOrientation(LinearLayout.VERTICAL);
        SeekBar seek = new SeekBar(settings);
        SharedPreferences preferences = settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
        // The level is stored as a string, so it is parsed here; a non-numeric stored value makes
        // parseInt throw NumberFormatException.
        seek.setProgress(Integer.parseInt(preferences.getString("vibrar_joystick", "0")));
        seek.setPadding(25, 25, 25, 10);
        layout.addView(seek);
        dialog.setView(layout);

        seek.setOnSeekBarChangeListener(new VibrationSeekBarListener(this, seek));
        dialog.setPositiveButton("Ok", new SaveVibrationDialogListener(this, seek));
        dialog.setNegativeButton("Cancel", new NoOpDialogListener3(this));

        dialog.show();

        // Returning false leaves the click marked as unhandled for the preference framework.
        return false;
    }
}
