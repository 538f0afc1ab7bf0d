/*
 * Click handler that vibrates once and passes "d" followed by shutdown -h -f to the Power screen
 * connection's setSecondCommand, with no confirmation step in this code.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Power;

public class ShutdownClickListener implements View.OnClickListener {

	public final Power power;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public ShutdownClickListener(Power power, Vibrator vibrator, long[] vibrationPattern) {
		this.power = power;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		this.vibrator.vibrate(this.vibrationPattern, -1);
		this.power.connection.setSecondCommand("dshutdown -h -f");
	}

}
