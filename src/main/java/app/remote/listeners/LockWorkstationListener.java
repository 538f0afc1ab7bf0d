/*
 * Click handler that vibrates once and passes "d" followed by the Windows command rundll32.exe
 * user32.dll,LockWorkStation to the Power screen connection's setSecondCommand.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Power;

public class LockWorkstationListener implements View.OnClickListener {

	public final Power power;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public LockWorkstationListener(Power power, Vibrator vibrator, long[] vibrationPattern) {
		this.power = power;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		this.vibrator.vibrate(this.vibrationPattern, -1);
		this.power.connection.setSecondCommand("drundll32.exe user32.dll,LockWorkStation");
	}
}
