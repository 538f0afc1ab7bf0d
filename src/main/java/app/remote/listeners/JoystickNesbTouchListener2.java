/*
 * Flips the pad's sensor mode once per touch: only touch-down acts, vibrating and calling
 * joystick.toggleSensor.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.JoystickNesb;

public class JoystickNesbTouchListener2 implements OnTouchListener{

	public final JoystickNesb joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	public JoystickNesbTouchListener2(JoystickNesb joystick,Vibrator vibrator,long vibrationPattern[])
	{
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(vibrationPattern,-1);
			joystick.toggleSensor();
			break;
		}
		// All other actions are consumed without effect, so holding or sliding the finger never
		// toggles a second time.
		return true;
	}

}
