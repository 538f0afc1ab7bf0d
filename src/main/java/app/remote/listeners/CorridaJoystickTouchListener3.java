/*
 * Touch handler that, on finger-down, vibrates once without repeating and calls toggleSensor on
 * the JoystickCorridab2 screen.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorridab2;

public class CorridaJoystickTouchListener3 implements View.OnTouchListener {

	public final JoystickCorridab2 corridaJoystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public CorridaJoystickTouchListener3(JoystickCorridab2 corridaJoystick, Vibrator vibrator, long[] vibrationPattern) {
		this.corridaJoystick = corridaJoystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			this.vibrator.vibrate(this.vibrationPattern, -1);
			this.corridaJoystick.toggleSensor();
		}
		// Returning true for every action consumes the whole gesture, so move and release events
		// also end here and do nothing.
		return true;
	}
}
