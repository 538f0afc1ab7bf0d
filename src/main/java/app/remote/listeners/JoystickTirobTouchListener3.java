/*
 * Press-and-hold handler for directionButton5 on the JoystickTirob screen. ACTION_DOWN vibrates,
 * sends a press of secondaryCommands[12] over comunica and sets a pressed background. UP or CANCEL
 * sends the release of that same code and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.JoystickTirob;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickTirobTouchListener3 implements OnTouchListener {
	public final JoystickTirob joystick;
	public final Vibrator vibrator;
    public final long[] vibrationPattern;
	
	public JoystickTirobTouchListener3(JoystickTirob joystick,
			Vibrator vibrator, long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// -1 plays the vibration pattern once.
			vibrator.vibrate(vibrationPattern, -1);
			CommandSender.sendPress(CommandSender.startCommand("a"), joystick.secondaryCommands[12], joystick.comunica);
			joystick.directionButton5.setBackgroundResource(R.drawable.fundo_pressionado_b);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL is handled like UP, so an interrupted touch still releases the key.
		case MotionEvent.ACTION_CANCEL:
			CommandSender.sendReleaseKey(CommandSender.startCommand("b"), joystick.secondaryCommands[12], joystick.comunica);
			joystick.directionButton5.setBackgroundResource(0);
			break;
		}
		// Consuming DOWN keeps the rest of the gesture, including the releasing UP, coming to this
		// listener.
		return true;
	}
}
