/*
 * Opens a dialog with a SeekBar set from the stored "precisao" value. Ok hands the bar to
 * PrecisionDialogListener, and Cancel goes to EmptyDialogListener2.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fenrerio.maxremote.ConfiguracoesUsuario;
import com.fenrerio.maxremote.R;

public class PrecisionPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final ConfiguracoesUsuario settings;

    public PrecisionPreferenceClickListener(ConfiguracoesUsuario configuracoesUsuario) {
        this.settings = configuracoesUsuario;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.settings);
        builder.setTitle(R.string.precisao_prompt);
        LinearLayout linearLayout = new LinearLayout(this.settings);
        // Orientation 1 is LinearLayout.VERTICAL.
        linearLayout.setOrientation(1);
        SeekBar seekBar = new SeekBar(this.settings);
        // The value is stored as a string in the private "maxRemote" prefs with default "4", so it
        // must parse as an int or parseInt throws.
        seekBar.setProgress(Integer.parseInt(this.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).getString("precisao", "4")));
        seekBar.setPadding(25, 25, 25, 10);
        linearLayout.addView(seekBar);
        builder.setView(linearLayout);

        builder.setPositiveButton("Ok", new PrecisionDialogListener(this, seekBar));


        builder.setNegativeButton("Cancel", new EmptyDialogListener2(this));
        builder.show();
        // Returning false reports the click as not handled to the preference framework.
        return false;
    }
}
