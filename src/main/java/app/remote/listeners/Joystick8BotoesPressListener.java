/*
 * Toggles the sensor mode of the eight-button joystick screen. On finger-down it vibrates once and
 * calls toggleSensor; every other touch action is ignored.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoes2;

public class Joystick8BotoesPressListener implements View.OnTouchListener {

	public final Joystick8Botoes2 joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public Joystick8BotoesPressListener(Joystick8Botoes2 joystick, Vibrator vibrator, long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			vibrator.vibrate(vibrationPattern, -1);
			joystick.toggleSensor();
		}
		// Returning true claims the whole gesture, so only its single ACTION_DOWN can trigger the
		// toggle.
		return true;
	}
}
