/*
 * Shows a dialog with one slider when a preference is clicked. The slider starts from the
 * "aceleracao" string in the private "maxRemote" preferences. Ok hands the slider to
 * VolumeSaveDialogListener, and Cancel goes to EmptyDialogListener.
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

public class AccelerationPreferenceListener implements Preference.OnPreferenceClickListener
{
	public final ConfiguracoesUsuario ui;

	public AccelerationPreferenceListener(final ConfiguracoesUsuario ui)
	{
		this.ui = ui;
	}

	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		final AlertDialog.Builder alert = new AlertDialog.Builder(ui);
		alert.setTitle(R.string.acelerao_prompt);

		final LinearLayout layout = new LinearLayout(ui);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		final SeekBar slider = new SeekBar(ui);

		final SharedPreferences settings = ui.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
		// The setting is stored as a string. A missing key gives 5, and a non-numeric value makes
		// parseInt throw.
		final int value = Integer.parseInt(settings.getString("aceleracao", "5"));

		// SeekBar.setProgress clamps the value to the bar's range, which here is the default 0 to
		// 100.
		slider.setProgress(value);
		slider.setPadding(25, 25, 25, 10);

		layout.addView(slider);

		alert.setView(layout);
		alert.setPositiveButton("Ok", new VolumeSaveDialogListener(this, slider));
		alert.setNegativeButton("Cancel", new EmptyDialogListener(this));

		alert.show();

		// Returning false reports the click as not handled, so the preference's own click handling
		// can still run.
		return false;
	}
}
