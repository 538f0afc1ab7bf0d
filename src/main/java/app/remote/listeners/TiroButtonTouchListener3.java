/*
 * Turns touches on btnZ of a JoystickTiro2 screen into a press and a release of commands[5] over
 * its connection. It vibrates once on touch down and shows fundo_pressionado_2 until touch up or
 * cancel.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class TiroButtonTouchListener3 implements View.OnTouchListener
{
	public final Vibrator vibrate;
	public final JoystickTiro2 buttons;
	public final long[] vibrationPattern;
	
	public TiroButtonTouchListener3(final JoystickTiro2 buttons, final Vibrator vibrate, final long[] vibrationPattern)
	{
		this.buttons = buttons;
		this.vibrate = vibrate;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				vibrate.vibrate(vibrationPattern, -1);
				// The press uses a builder seeded with "a" and the release one seeded with "b",
				// both with index 5.
				CommandSender.sendPress(CommandSender.newBuilder("a"), buttons.commands[5], buttons.connection);
				buttons.btnZ.setBackgroundResource(R.drawable.fundo_pressionado_2);
			break;			
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				CommandSender.sendRelease(CommandSender.newBuilder("b"), buttons.commands[5], buttons.connection);
				buttons.btnZ.setBackgroundResource(0);
			break;
			// Anything else is consumed without sending a command.
			default: return true;
		}
		
		return true;
	}
}
