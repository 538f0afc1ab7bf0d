/*
 * A touch-down vibrates, sends a press built from CommandSender.lookup("a") and the entry through
 * the JoystickTirob2 connection, and sets the pressed drawable. UP or CANCEL sends the release
 * built from lookup("b") for the same entry and sets background 0. MOVE and other actions change
 * nothing.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

/**
 * Hold-style button for commandNames[16], highlighting btnUp while held. Index 15 belongs to the
 * other Tirob2 listener.
 */
public class JoystickTirob2AltTouchListener implements View.OnTouchListener 
{

	public final JoystickTirob2 joystickTirob2;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public JoystickTirob2AltTouchListener(JoystickTirob2 joystickTirob2, Vibrator vibrator, long[] vibrationPattern) 
	{
		this.joystickTirob2 = joystickTirob2;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) 
	{
		switch (arg1.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(vibrationPattern, -1);
			
			CommandSender.press(CommandSender.lookup("a"), this.joystickTirob2.commandNames[16], joystickTirob2.connection);
			joystickTirob2.btnUp.setBackgroundResource(R.drawable.fundo_pressionado_b);
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:

			// The release reads commandNames[16] again instead of keeping the pressed value, so an
			// entry changed mid-hold releases a different command.
			CommandSender.release(CommandSender.lookup("b"), this.joystickTirob2.commandNames[16], joystickTirob2.connection);
			joystickTirob2.btnUp.setBackgroundResource(0);
			break;
		}
		return true;
	}
}
