/*
 * Press-and-release handler for btnButtonT on the shooting joystick screen. ACTION_DOWN vibrates,
 * sends a pressed command for commandNames[7] and shows fundo_pressionado_b2. ACTION_UP or
 * ACTION_CANCEL sends the matching release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

public class JoystickTirobTouchListener4 implements View.OnTouchListener {

	public final JoystickTirob2 joystickTirob;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public JoystickTirobTouchListener4(JoystickTirob2 joystickTirob, Vibrator vibrator, long[] vibrationPattern) {
		this.joystickTirob = joystickTirob;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(vibrationPattern, -1);
			CommandSender.sendPressed(CommandSender.builderOf("a"), joystickTirob.commandNames[7], joystickTirob.connection);
			joystickTirob.btnButtonT.setBackgroundResource(R.drawable.fundo_pressionado_b2);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL falls through to the release code so an interrupted press still releases the
		// command.
		case MotionEvent.ACTION_CANCEL:
			CommandSender.sendReleased(CommandSender.builderOf("b"), joystickTirob.commandNames[7], joystickTirob.connection);
			joystickTirob.btnButtonT.setBackgroundResource(0);
			break;
		}
		
		// True keeps the rest of the gesture on this view, which is what lets the release case
		// run.
		return true;
	}

}
