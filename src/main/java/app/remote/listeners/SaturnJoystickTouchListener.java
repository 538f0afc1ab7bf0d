/*
 * Touch handler that, on finger-down, vibrates once without repeating and calls toggleSensor on
 * the JoystickSaturnb screen.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSaturnb;

public class SaturnJoystickTouchListener implements View.OnTouchListener {

	public final JoystickSaturnb saturnJoystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public SaturnJoystickTouchListener(JoystickSaturnb saturnJoystick, Vibrator vibrator, long[] vibrationPattern) {
		this.saturnJoystick = saturnJoystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();

		// Only ACTION_DOWN acts, so one press toggles once and lifting the finger does not toggle
		// back.
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				this.vibrator.vibrate(this.vibrationPattern, -1);
				this.saturnJoystick.toggleSensor();
				break;
		}

		// Every action is consumed, including those that do nothing.
		return true;
	}
}
