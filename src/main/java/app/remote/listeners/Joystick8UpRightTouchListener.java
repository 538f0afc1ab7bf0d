/*
 * Touch handler for the buttonUpRight button of the Joystick8Botoesb screen. A press vibrates
 * once, sends commands[14] under the "a" action prefix over the comunica connection and shows the
 * pressed diagonal background. Release or cancel sends the same key under the "b" prefix and
 * clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

public class Joystick8UpRightTouchListener implements View.OnTouchListener {

	public final Joystick8Botoesb joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public Joystick8UpRightTouchListener(Joystick8Botoesb joystick, Vibrator vibrator, long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				vibrator.vibrate(vibrationPattern, -1);
				CommandSender.sendCommand(CommandSender.actionPrefix("a"), joystick.commands[14], joystick.comunica);
				// pressed background
				joystick.buttonUpRight.setBackgroundResource(R.drawable.fundo_pressionado_diagonal);
				return true;
			case MotionEvent.ACTION_UP:
			// Cancel shares the release branch, so the "b" message is also sent when the gesture
			// is taken from this view.
			case MotionEvent.ACTION_CANCEL:
				CommandSender.sendReleaseCommand(CommandSender.actionPrefix("b"), joystick.commands[14], joystick.comunica);
				joystick.buttonUpRight.setBackgroundResource(0);
				return true;
		}
		// Moves and other actions are consumed without sending anything.
		return true;
	}
}
