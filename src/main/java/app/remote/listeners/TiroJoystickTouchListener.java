/*
 * Touch handler for the btnR button of the JoystickTiro2 screen. A press vibrates once, sends
 * commands[6] under the "a" action prefix over the screen's connection and shows the pressed
 * background. Release or cancel sends the same key under the "b" prefix and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class TiroJoystickTouchListener implements View.OnTouchListener {

	public final JoystickTiro2 tiroJoystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public TiroJoystickTouchListener(JoystickTiro2 tiroJoystick, Vibrator vibrator, long[] vibrationPattern) {
		this.tiroJoystick = tiroJoystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				vibrator.vibrate(vibrationPattern, -1);
				CommandSender.sendCommand(CommandSender.actionPrefix("a"), this.tiroJoystick.commands[6], this.tiroJoystick.connection);
				// pressed background
				this.tiroJoystick.btnR.setBackgroundResource(R.drawable.fundo_pressionado);
				return true;
			case MotionEvent.ACTION_UP:
			// Cancel shares the release branch, so the "b" message is also sent when the gesture
			// is taken from this view.
			case MotionEvent.ACTION_CANCEL:
				CommandSender.sendReleaseCommand(CommandSender.actionPrefix("b"), this.tiroJoystick.commands[6], this.tiroJoystick.connection);
				// Resource id 0 removes the background instead of setting another drawable.
				this.tiroJoystick.btnR.setBackgroundResource(0);
				return true;
		}
		// Moves and other actions are consumed without sending anything.
		return true;
	}
}
