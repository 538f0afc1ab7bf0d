/*
 * Each touch-down vibrates once and flips the JoystickCorridab sensor through toggleSensor. No
 * other action does anything, so one touch toggles exactly once however long it is held.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorridab;

public class JoystickCorridabVibrateTouchListener implements View.OnTouchListener
{

	public final JoystickCorridab joystickCorridab;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public JoystickCorridabVibrateTouchListener(JoystickCorridab joystickCorridab, Vibrator vibrator, long[] vibrationPattern)
	{
		this.joystickCorridab = joystickCorridab;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			this.vibrator.vibrate(this.vibrationPattern, -1);
			this.joystickCorridab.toggleSensor();
		}
		// The event is always consumed, even when nothing was done.
		return true;
	}
}
