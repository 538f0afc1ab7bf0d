/*
 * Makes one on-screen button hold a key on the remote side. A touch-down vibrates, sends a press
 * of joystick.commands[17] over joystick.connection and shows the pressed background; lifting or
 * cancelling sends the matching release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;

public class JoystickCorridabSideTouchListener implements OnTouchListener{

	public final JoystickCorridab joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public JoystickCorridabSideTouchListener(JoystickCorridab joystick,Vibrator vibrator, long[] pattern)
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
			// Repeat index -1 plays the pattern once rather than looping.
			vibrator.vibrate(vibrationPattern,-1);
			CommandSender.sendPress(CommandSender.buildCommand("a"), joystick.commands[17], joystick.connection);
			joystick.touchButton1.setBackgroundResource(R.drawable.fundo_pressionado_b);

		}
		break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		{
			CommandSender.sendSecondRelease(CommandSender.buildCommand("b"), joystick.commands[17], joystick.connection);
			joystick.touchButton1.setBackgroundResource(0);
		}
		break;
		}

		// Returning true keeps this view receiving the rest of the gesture; without it the up
		// event that carries the release would not arrive.
		return true;
	}

	}
