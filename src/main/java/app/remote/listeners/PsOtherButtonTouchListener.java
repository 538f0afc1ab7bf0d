/*
 * Maps touches on the dpadLeft view of a JoystickPS screen to press and release messages for
 * commandKeys[14] over its connection. It vibrates once and shows fundo_pressionado_seta while
 * held.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;

public class PsOtherButtonTouchListener implements View.OnTouchListener
{
	public final JoystickPS buttons;

	public final Vibrator vibrate;
	public final long[] vibrationPattern;

	public PsOtherButtonTouchListener(final JoystickPS buttons, final Vibrator vibrate, final long[] vibrationPattern)
	{
		this.buttons = buttons;
		this.vibrate = vibrate;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				vibrate.vibrate(vibrationPattern, -1);
				CommandSender.sendPress(CommandSender.newBuilder("a"), buttons.commandKeys[14], buttons.connection);
				buttons.dpadLeft.setBackgroundResource(R.drawable.fundo_pressionado_seta);
			break;
			case MotionEvent.ACTION_UP:
			// Treating cancel like up keeps the key from staying pressed when the system takes the
			// gesture away.
			case MotionEvent.ACTION_CANCEL:
				CommandSender.sendRelease(CommandSender.newBuilder("b"), buttons.commandKeys[14], buttons.connection);
				buttons.dpadLeft.setBackgroundResource(0);
			break;
			// Returning true for unhandled actions keeps the gesture with this view.
			default: return true;
		}

		return true;
	}
}
