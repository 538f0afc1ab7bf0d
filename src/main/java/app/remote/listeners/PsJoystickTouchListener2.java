/*
 * Touch handler for the dpadRight button of the JoystickPS screen. A press vibrates once, sends
 * commandKeys[15] under the "a" action prefix over the screen's connection and shows the pressed
 * arrow background. Release or cancel sends the same key under the "b" prefix and clears the
 * background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;

public class PsJoystickTouchListener2 implements View.OnTouchListener {

	public final JoystickPS psJoystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public PsJoystickTouchListener2(JoystickPS psJoystick, Vibrator vibrator, long[] vibrationPattern) {
		this.psJoystick = psJoystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				vibrator.vibrate(vibrationPattern, -1);
				CommandSender.sendCommand(CommandSender.actionPrefix("a"), this.psJoystick.commandKeys[15], this.psJoystick.connection);
				// pressed background
				this.psJoystick.dpadRight.setBackgroundResource(R.drawable.fundo_pressionado_seta);
				return true;
			case MotionEvent.ACTION_UP:
			// Cancel shares the release branch, so the "b" message is also sent when the gesture
			// is taken from this view.
			case MotionEvent.ACTION_CANCEL:
				CommandSender.sendReleaseCommand(CommandSender.actionPrefix("b"), this.psJoystick.commandKeys[15], this.psJoystick.connection);
				// Resource id 0 removes the background instead of setting another drawable.
				this.psJoystick.dpadRight.setBackgroundResource(0);
				return true;
		}
		// Moves and other actions are consumed without sending anything.
		return true;
	}
}
