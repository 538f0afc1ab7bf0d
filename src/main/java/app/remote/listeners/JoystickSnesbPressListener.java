/*
 * Touch handler for a JoystickSnesb control that, on ACTION_DOWN, vibrates and calls
 * joystick.toggleSensor(). Every other action does nothing, so one tap toggles exactly once.
 */
package app.remote.listeners;

import android.annotation.SuppressLint;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.JoystickSnesb;

public class JoystickSnesbPressListener implements OnTouchListener {
	public final JoystickSnesb joystick;
	public final Vibrator vibrator;
    public final long[] vibrationPattern;

	public JoystickSnesbPressListener(JoystickSnesb joystick, Vibrator vibrator,
			long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				// A repeat index of -1 plays the vibration pattern a single time.
				vibrator.vibrate(vibrationPattern, -1);
				joystick.toggleSensor();
			default:
				break;
		}
		// All events are consumed, including the ignored MOVE and UP, so the gesture stays with
		// this view.
		return true;
	}
}
