/*
 * Press-and-release handler for botaoEsquerda on the racing joystick screen. Finger-down vibrates,
 * sends a pressed command for commandCodes[16] over the screen's connection and shows the pressed
 * background. Finger-up or cancel sends the release for the same code and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;

public class JoystickCorridaTouchListener4 implements View.OnTouchListener {

	public final JoystickCorrida2 joystickCorrida;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public JoystickCorridaTouchListener4(JoystickCorrida2 joystickCorrida, Vibrator vibrator, long[] vibrationPattern) {
		this.joystickCorrida = joystickCorrida;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(vibrationPattern, -1);
			CommandSender.sendPressed(CommandSender.builderOf("a"), joystickCorrida.commandCodes[16], joystickCorrida.connection);
			joystickCorrida.botaoEsquerda.setBackgroundResource(R.drawable.fundo_pressionado);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL is handled like UP so a gesture taken away by the system still releases the code
		// on the connection.
		case MotionEvent.ACTION_CANCEL:
			CommandSender.sendReleased(CommandSender.builderOf("b"), joystickCorrida.commandCodes[16], joystickCorrida.connection);
			joystickCorrida.botaoEsquerda.setBackgroundResource(0);
			break;
		}
		
		// Consuming every event keeps the rest of the gesture on this view; otherwise the release
		// case would not be reached.
		return true;
	}

}
