/*
 * Press-and-hold handler for directionButton6 on the JoystickTirob screen. Touching down vibrates,
 * sends a press of secondaryCommands[11] through comunica and shows a pressed background. Lifting
 * or cancelling sends the release of that code and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickTirobButtonTouchListener implements OnTouchListener {
	public final JoystickTirob joystick;
	public final Vibrator vibrator;
    public final long[] vibrationPattern;
	
	public JoystickTirobButtonTouchListener(JoystickTirob joystick,
			Vibrator vibrator, long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(vibrationPattern, -1);
			// The same secondaryCommands entry is used for the press and for the release below;
			// both must change together.
			CommandSender.sendPress(CommandSender.startCommand("a"), joystick.secondaryCommands[11], joystick.comunica);
			joystick.directionButton6.setBackgroundResource(R.drawable.fundo_pressionado_b);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL falls into the UP path, so the key is released even if the gesture is taken from
		// this view.
		case MotionEvent.ACTION_CANCEL:
			CommandSender.sendReleaseKey(CommandSender.startCommand("b"), joystick.secondaryCommands[11], joystick.comunica);
			joystick.directionButton6.setBackgroundResource(0);
			break;
		}
		// Returning true consumes DOWN so that Android delivers the matching UP or CANCEL here.
		return true;
	}
}
