/*
 * Drives the buttonBottom view of the pad. Touch-down vibrates, sends a press of keyNames[5] over
 * joystick.comunica and marks the button pressed; up or cancel sends the release for the same key
 * and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickNesb;
import com.fenrerio.maxremote.R;

public class JoystickNesbButtonTouchListener implements OnTouchListener{

	public final JoystickNesb joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	public JoystickNesbButtonTouchListener(JoystickNesb joystick,Vibrator vibrator,long pattern[])
	{
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = pattern;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			vibrator.vibrate(vibrationPattern,-1);
			CommandSender.sendPress(CommandSender.buildCommand("a"),joystick.keyNames[5],joystick.comunica);
			joystick.buttonBottom.setBackgroundResource(R.drawable.fundo_pressionado_2);
		}
		break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		{
			// Up and cancel share this branch, so a gesture taken over by a parent view still
			// releases the key instead of leaving it held.
			CommandSender.sendSecondRelease(CommandSender.buildCommand("b"), joystick.keyNames[5], joystick.comunica);
			joystick.buttonBottom.setBackgroundResource(0);
		}
		break;
		}
		return true;
	}

}
