/*
 * Preference click handler that opens a dialog with a seek bar for the "atualizacao" value in the
 * "maxRemote" preferences. The bar ranges from 0 to 100 and starts at the stored value, or at 10
 * if none is saved. The bar is handed to SaveRefreshRateListener for "Ok", while Cancel uses
 * NoOpDialogListener2.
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

public class RefreshRateDialogListener implements Preference.OnPreferenceClickListener {
    public final ConfiguracoesUsuario settings;

    public RefreshRateDialogListener(ConfiguracoesUsuario usuario) {
        this.settings = usuario;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.settings);
        builder.setTitle(R.string.tempo).setMessage(R.string.message_time);
        LinearLayout layout = new LinearLayout(this.settings);
        layout.setOrientation(LinearLayout.VERTICAL);
        SeekBar seekBar = new SeekBar(this.settings);
        SharedPreferences prefs = this.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
        seekBar.setMax(100);
        seekBar.setProgress(prefs.getInt("atualizacao", 10));
        seekBar.setPadding(25, 25, 25, 10);
        layout.addView(seekBar);
        builder.setView(layout);
        builder.setPositiveButton("Ok", new SaveRefreshRateListener(this, seekBar));
        builder.setNegativeButton("Cancel", new NoOpDialogListener2(this));
        builder.show();
        // Returning false reports the click as not handled here, so the preference's default click
        // handling still runs.
        return false;
    }
}
