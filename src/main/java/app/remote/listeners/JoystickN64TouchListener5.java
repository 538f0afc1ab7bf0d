/*
 * Press-and-release handler for buttonB on the N64-style joystick screen. ACTION_DOWN vibrates,
 * sends a pressed command for buttonCodes[6] and sets the fundo_pressionado_b2 background.
 * ACTION_UP or ACTION_CANCEL sends the release for that code and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickN64b;
import com.fenrerio.maxremote.R;

public class JoystickN64TouchListener5 implements View.OnTouchListener {

	public final JoystickN64b joystickN64;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public JoystickN64TouchListener5(JoystickN64b joystickN64, Vibrator vibrator, long[] vibrationPattern) {
		this.joystickN64 = joystickN64;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(vibrationPattern, -1);
			vibrator.vibrate(vibrationPattern, -1);
			CommandSender.sendPressed(CommandSender.builderOf("a"), joystickN64.buttonCodes[6], joystickN64.connection);
			joystickN64.buttonB.setBackgroundResource(R.drawable.fundo_pressionado_b2);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL joins UP so the release is sent and the pressed look cleared even when the touch
		// is interrupted.
		case MotionEvent.ACTION_CANCEL:
			CommandSender.sendReleased(CommandSender.builderOf("b"), joystickN64.buttonCodes[6], joystickN64.connection);
			joystickN64.buttonB.setBackgroundResource(0);
			break;
		}
		
		// Returning true keeps the gesture's later events on this view so the release branch runs.
		return true;
	}

}
