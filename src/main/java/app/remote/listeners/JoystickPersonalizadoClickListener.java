/*
 * Touch handler for a JoystickPersonalizado control that vibrates and calls
 * joystick.toggleSensor() on ACTION_DOWN only. A tap therefore toggles once, however long the
 * finger stays down.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.JoystickPersonalizado;

public class JoystickPersonalizadoClickListener implements OnTouchListener {
	public final JoystickPersonalizado joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public JoystickPersonalizadoClickListener(JoystickPersonalizado joystick,
			Vibrator vibrator, long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// -1 plays the vibration pattern once.
			vibrator.vibrate(vibrationPattern, -1);
			joystick.toggleSensor();
			break;
		default:
			break;
		}
		// Every event is consumed, including the ignored MOVE and UP, so none of them reach
		// another handler.
		return true;
	}
}
