/*
 * Holds values[4] on the remote side while the buttonW view is touched. The press goes through
 * joystick.sender on touch-down, along with vibration and a pressed background, and the release
 * goes on up or cancel.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

public class JoystickTiroTouchListener3 implements OnTouchListener{
	
	public final JoystickTiro joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public JoystickTiroTouchListener3(JoystickTiro joystick,Vibrator v,long pattern[])
	{
		this.joystick = joystick;
		this.vibrator = v;
		this.vibrationPattern = pattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			vibrator.vibrate(vibrationPattern,-1);
			CommandSender.sendPress(CommandSender.buildCommand("a"), joystick.values[4], joystick.sender);
			joystick.buttonW.setBackgroundResource(R.drawable.fundo_pressionado_2);

		}
		break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		{
			// The release names the same entry as the press, so the two indices must be changed
			// together for press and release to match.
			CommandSender.sendSecondRelease(CommandSender.buildCommand("b"), joystick.values[4], joystick.sender);
			joystick.buttonW.setBackgroundResource(0);
		}
		}
		return true;
	}
	
}
