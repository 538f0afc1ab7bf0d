/*
 * Sends a press of secondaryCommands[5] through a JoystickSaturnb screen's sender on touch down,
 * and the matching release on touch up or cancel. touchButton11 shows fundo_pressionado_2 only
 * while held.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.R;

public class SaturnButtonTouchListener3 implements View.OnTouchListener
{
	public final JoystickSaturnb buttons;

	public final Vibrator vibrate;
	public final long[] vibrationPattern;

	public SaturnButtonTouchListener3(final JoystickSaturnb buttons, final Vibrator vibrate, final long[] vibrationPattern)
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
				// Only touch down vibrates, and repeat index -1 plays the pattern a single time.
				vibrate.vibrate(vibrationPattern, -1);
				CommandSender.sendPress(CommandSender.newBuilder("a"), buttons.secondaryCommands[5], buttons.sender);
				buttons.touchButton11.setBackgroundResource(R.drawable.fundo_pressionado_2);
			break;
			case MotionEvent.ACTION_UP:
			// Cancel is routed to the release, so nothing stays pressed after an interrupted
			// gesture.
			case MotionEvent.ACTION_CANCEL:
				CommandSender.sendRelease(CommandSender.newBuilder("b"), buttons.secondaryCommands[5], buttons.sender);
				buttons.touchButton11.setBackgroundResource(0);
			break;
			default: return true;
		}

		return true;
	}
}
