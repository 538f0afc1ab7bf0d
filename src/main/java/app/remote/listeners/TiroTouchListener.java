/*
 * Only touch down does anything: it vibrates once and calls toggleSensor on the JoystickTiro2
 * screen. So toggleSensor runs once per tap, however long the finger stays down.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro2;

public class TiroTouchListener implements View.OnTouchListener
{
	public final JoystickTiro2 buttons;
	public final Vibrator vibrate;
	
	public final long[] vibrationPattern;

	public TiroTouchListener(final JoystickTiro2 buttons, final Vibrator vibrate, final long[] vibrationPattern)
	{
		this.buttons = buttons;
		this.vibrate = vibrate;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			vibrate.vibrate(vibrationPattern, -1);

			buttons.toggleSensor();
		}

		// True is returned even for ignored actions, which keeps the rest of each gesture coming
		// to this listener.
		return true;
	}
}
