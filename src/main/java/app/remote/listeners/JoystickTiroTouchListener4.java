/*
 * Drives button K of the JoystickTiro screen. Touch down vibrates, sends the a-prefixed press of
 * values slot 15 through the screen's sender and highlights the button. Up or cancel sends the
 * b-prefixed release of that slot and clears the highlight.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickTiroTouchListener4 implements View.OnTouchListener {
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public final JoystickTiro tiro;

	public JoystickTiroTouchListener4(JoystickTiro tiro, Vibrator vibrator, long[] vibrationPattern) {
		this.tiro = tiro;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.vibrator.vibrate(this.vibrationPattern, -1);
				CommandSender.pressCommand(CommandSender.prefixFor("a"), this.tiro.values[15], this.tiro.sender);
				this.tiro.buttonK.setBackgroundResource(R.drawable.bt_press);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				CommandSender.releaseCommand(CommandSender.prefixFor("b"), this.tiro.values[15], this.tiro.sender);
				this.tiro.buttonK.setBackgroundResource(0);
				break;
		}
		// Consuming every event keeps the up of this gesture coming here.
		return true;
	}
}
