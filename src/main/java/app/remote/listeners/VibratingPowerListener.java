/*
 * Opens the power menu on the Power screen after one vibration. Item taps go to
 * PowerDialogClickListener and the OK button to DialogDismissListener, and both are given this
 * listener.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Power;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class VibratingPowerListener implements View.OnClickListener {
	public final Power power;

	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public VibratingPowerListener(Power power, Vibrator vibrator, long[] vibrationPattern) {
		this.power = power;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View view) {
		this.vibrator.vibrate(this.vibrationPattern, -1);
		// The option labels and power_values are reloaded from resources on every click and stored
		// on the Power screen before the dialog is built and shown.
		Power.setResources(this.power, this.power.getApplicationContext().getResources());
		Power.setOptions(this.power, Power.getStoredResources(this.power).getStringArray(R.array.power_options));
		Power.setValues(this.power, Power.getStoredResources(this.power).getStringArray(R.array.power_values));
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.power);
		dialogBuilder.setTitle(R.string.app_menu_title);
		dialogBuilder.setItems(Power.getOptions(this.power), new PowerDialogClickListener(this))
								.setPositiveButton(CommandSender.resolveLabel(this.power, R.string.dialog_ok),
										new DialogDismissListener(this));
		dialogBuilder.create().show();
	}
}
