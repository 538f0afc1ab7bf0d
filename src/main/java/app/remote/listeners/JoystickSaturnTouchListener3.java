/*
 * Makes the buttonR view hold secondaryLabels[4] on the remote side. Touch-down vibrates, sends
 * the press over keyboardConnection and shows the pressed background; up or cancel sends the
 * release and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

public class JoystickSaturnTouchListener3 implements OnTouchListener{
	
	public final JoystickSaturn joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public JoystickSaturnTouchListener3(JoystickSaturn joystick,Vibrator v,long pattern[])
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
			CommandSender.sendPress(CommandSender.buildCommand("a"), joystick.secondaryLabels[4], joystick.keyboardConnection);
			joystick.buttonR.setBackgroundResource(R.drawable.fundo_pressionado_2);

		}
		break;
		case MotionEvent.ACTION_UP:
		// Moves match no case and change nothing, so sliding within the button keeps the key held
		// until the finger lifts.
		case MotionEvent.ACTION_CANCEL:
		{
			CommandSender.sendSecondRelease(CommandSender.buildCommand("b"), joystick.secondaryLabels[4], joystick.keyboardConnection);
			joystick.buttonR.setBackgroundResource(0);
		}
		}
		return true;
	}
	
}
