/*
 * Holds commandNames[8] on the remote side while the btnButtonS view is touched. Down vibrates,
 * sends the press over joystick.connection and shows the fundo_pressionado_b2 background; up or
 * cancel sends the release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

public class JoystickTirob2TouchListener3 implements OnTouchListener{
	
	public final JoystickTirob2 joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public JoystickTirob2TouchListener3(JoystickTirob2 joystick,Vibrator v,long pattern[])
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
			// The pattern plays only on touch-down, since moves and releases pass through the
			// switch without vibrating.
			vibrator.vibrate(vibrationPattern,-1);
			CommandSender.sendPress(CommandSender.buildCommand("a"), joystick.commandNames[8], joystick.connection);
			joystick.btnButtonS.setBackgroundResource(R.drawable.fundo_pressionado_b2);

		}
		break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		{
			CommandSender.sendSecondRelease(CommandSender.buildCommand("b"), joystick.commandNames[8], joystick.connection);
			joystick.btnButtonS.setBackgroundResource(0);
		}
		}
		return true;
	}
	
}
