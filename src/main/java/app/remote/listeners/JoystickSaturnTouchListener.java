/*
 * Binds buttonStart on the Saturn joystick to secondaryLabels[7]. A touch-down vibrates, sends a
 * press through keyboardConnection using CommandSender.lookup("a") and shows the pressed drawable.
 * UP or CANCEL sends the release for the same entry using lookup("b") and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

public class JoystickSaturnTouchListener implements View.OnTouchListener
{

	public final JoystickSaturn joystickSaturn;

	public final Vibrator vibrator;

	public final long[] vibrationPattern;

	public JoystickSaturnTouchListener(JoystickSaturn joystickSaturn, Vibrator vibrator, long[] vibrationPattern)
	{
		this.joystickSaturn = joystickSaturn;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1)
	{
		switch (arg1.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// The vibration sits only in the DOWN case, so it plays once per touch, and -1
				// keeps it from repeating.
				vibrator.vibrate(vibrationPattern, -1);

				CommandSender.press(CommandSender.lookup("a"), joystickSaturn.secondaryLabels[7], joystickSaturn.keyboardConnection);
				joystickSaturn.buttonStart.setBackgroundResource(R.drawable.fundo_pressionado);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				CommandSender.release(CommandSender.lookup("b"), joystickSaturn.secondaryLabels[7], joystickSaturn.keyboardConnection);
				joystickSaturn.buttonStart.setBackgroundResource(0);
				break;
		}

		return true;
	}
}
