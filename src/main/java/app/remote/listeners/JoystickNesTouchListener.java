/*
 * Treats the NES joystick's buttonSelect as a held key. DOWN vibrates, sends a press for
 * buttonCodes[4] with CommandSender.lookup("a") and shows the pressed drawable. UP or CANCEL sends
 * the matching release with lookup("b") and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickNes;
import com.fenrerio.maxremote.R;

public class JoystickNesTouchListener implements View.OnTouchListener
{
	public final JoystickNes joystickNes;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public JoystickNesTouchListener(final JoystickNes joystickNes, final Vibrator vibrator, final long[] vibrationPattern)
	{
		this.joystickNes = joystickNes;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				vibrator.vibrate(vibrationPattern, -1);

				CommandSender.press(CommandSender.lookup("a"), joystickNes.buttonCodes[4], joystickNes.connection);
				joystickNes.buttonSelect.setBackgroundResource(R.drawable.fundo_pressionado_2);
				break;

			case MotionEvent.ACTION_UP:
			// CANCEL shares the release path, so an interrupted gesture still sends the release
			// and clears the highlight.
			case MotionEvent.ACTION_CANCEL:
				CommandSender.release(CommandSender.lookup("b"), joystickNes.buttonCodes[4], joystickNes.connection);
				// Resource 0 removes the background instead of loading a drawable.
				joystickNes.buttonSelect.setBackgroundResource(0);
				break;
		}

		return true;
	}
}
