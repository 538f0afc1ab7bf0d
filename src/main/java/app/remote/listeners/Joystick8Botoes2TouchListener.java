/*
 * Makes one button on the Joystick8Botoes2 screen a hold control. A touch-down vibrates and sends
 * a press built from CommandSender.lookup("a") and commandValues[14]. Lifting or cancelling sends
 * the release for the same entry through lookup("b"). Other actions, such as MOVE, fall through
 * and do nothing.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;

public class Joystick8Botoes2TouchListener implements View.OnTouchListener
{
	public final Joystick8Botoes2 joystick8Botoes2;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public Joystick8Botoes2TouchListener(final Joystick8Botoes2 joystick8Botoes2, final Vibrator vibrator, final long[] vibrationPattern)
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
				vibrator.vibrate(vibrationPattern, -1);

				// The press also highlights botaoT until the release resets it to resource 0.
				CommandSender.press(CommandSender.lookup("a"), joystick8Botoes2.commandValues[14], joystick8Botoes2.connection);
				joystick8Botoes2.botaoT.setBackgroundResource(R.drawable.fundo_pressionado_seta);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				CommandSender.release(CommandSender.lookup("b"), joystick8Botoes2.commandValues[14], joystick8Botoes2.connection);
				joystick8Botoes2.botaoT.setBackgroundResource(0);
				break;
		}
		// Returning true for every action keeps the gesture's later events coming to this
		// listener, including the UP or CANCEL that sends the release.
		return true;
	}
}
