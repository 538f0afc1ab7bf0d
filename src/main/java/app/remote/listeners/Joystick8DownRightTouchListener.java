/*
 * Sends a press and a release for entry 11 of a Joystick8Botoesb screen's commands over its
 * comunica link. buttonDownRight is highlighted with fundo_pressionado_b2 while the finger stays
 * down.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

public class Joystick8DownRightTouchListener implements View.OnTouchListener
{
	public final Joystick8Botoesb buttons;

	public final Vibrator vibrate;
	public final long[] vibrationPattern;

	public Joystick8DownRightTouchListener(final Joystick8Botoesb buttons, final Vibrator vibrate,
			final long[] vibrationPattern)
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
				// One-shot vibration: a repeat index of -1 stops the pattern from looping.
				vibrate.vibrate(vibrationPattern, -1);
				CommandSender.sendPress(CommandSender.newBuilder("a"), buttons.commands[11], buttons.comunica);
				buttons.buttonDownRight.setBackgroundResource(R.drawable.fundo_pressionado_b2);
			break;

			case MotionEvent.ACTION_UP:
			// Cancel is handled like up, so an interrupted gesture still sends the release.
			case MotionEvent.ACTION_CANCEL:
				CommandSender.sendRelease(CommandSender.newBuilder("b"), buttons.commands[11], buttons.comunica);
				buttons.buttonDownRight.setBackgroundResource(0);
			break;

			// Moves and other actions are consumed without sending a command.
			default: return true;
		}

		return true;
	}
}
