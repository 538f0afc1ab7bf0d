/*
 * Press-and-hold handler for botaoI on the JoystickCorrida2 screen. Touching down vibrates, sends
 * a press of commandCodes[4] over the connection and shows a pressed background; lifting or
 * cancelling sends the matching release and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickCorridaTouchListener2 implements OnTouchListener {
	public final JoystickCorrida2 joystick;
	public final Vibrator vibrator;
    public final long[] vibrationPattern;

	public JoystickCorridaTouchListener2(JoystickCorrida2 joystick,
			Vibrator vibrator, long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// A repeat index of -1 plays the vibration pattern a single time.
			vibrator.vibrate(vibrationPattern, -1);
			CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commandCodes[4], joystick.connection);
			joystick.botaoI.setBackgroundResource(R.drawable.fundo_pressionado_2);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL shares the UP path, so an interrupted gesture never leaves the key held.
		case MotionEvent.ACTION_CANCEL:
			CommandSender.sendReleaseKey(CommandSender.startCommand("b"), joystick.commandCodes[4], joystick.connection);
			joystick.botaoI.setBackgroundResource(0);
			break;
		}
		// Consuming every event, ACTION_DOWN included, keeps the rest of the gesture flowing to
		// this listener.
		return true;
	}
}
