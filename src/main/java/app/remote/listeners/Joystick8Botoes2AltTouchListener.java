/*
 * Turns one touch gesture into a press and a matching release on the Joystick8Botoes2 connection.
 * DOWN vibrates, sends a press built from CommandSender.lookup("a") and highlights botaoU. UP or
 * CANCEL sends the release built from lookup("b") and clears the highlight. Both calls use the
 * same commandValues entry, so each press is paired with its release.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;

/**
 * Hold-style button for commandValues[12], highlighting botaoU while held. Index 14 belongs to
 * the other Joystick8Botoes2 listener.
 */
public class Joystick8Botoes2AltTouchListener implements View.OnTouchListener
{
	public final Joystick8Botoes2 joystick8Botoes2;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public Joystick8Botoes2AltTouchListener(final Joystick8Botoes2 joystick8Botoes2, final Vibrator vibrator, final long[] vibrationPattern)
	{
		this.joystick8Botoes2 = joystick8Botoes2;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// The vibration is only in the DOWN case, so a held button buzzes once, and -1
				// turns off repeating.
				vibrator.vibrate(vibrationPattern, -1);

				CommandSender.press(CommandSender.lookup("a"), joystick8Botoes2.commandValues[12], joystick8Botoes2.connection);
				joystick8Botoes2.botaoU.setBackgroundResource(R.drawable.fundo_pressionado);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:

				CommandSender.release(CommandSender.lookup("b"), joystick8Botoes2.commandValues[12], joystick8Botoes2.connection);
				joystick8Botoes2.botaoU.setBackgroundResource(0);
				break;
		}
		return true;
	}
}
