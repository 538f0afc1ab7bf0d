/*
 * Drives the top button of the JoystickSaturn screen. Touch down vibrates, sends the a-prefixed
 * press of entry 15 of secondaryLabels over the keyboard connection and sets the pressed drawable.
 * Up or cancel sends the b-prefixed release of that entry and clears the drawable.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickSaturnTouchListener4 implements View.OnTouchListener {
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public final JoystickSaturn saturn;

	public JoystickSaturnTouchListener4(JoystickSaturn saturn, Vibrator vibrator, long[] vibrationPattern) {
		this.saturn = saturn;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.vibrator.vibrate(this.vibrationPattern, -1);
				// Press and release both read slot 15, so they name the same command.
				CommandSender.pressCommand(CommandSender.prefixFor("a"), this.saturn.secondaryLabels[15], this.saturn.keyboardConnection);
				this.saturn.buttonTop.setBackgroundResource(R.drawable.bt_press3);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				CommandSender.releaseCommand(CommandSender.prefixFor("b"), this.saturn.secondaryLabels[15], this.saturn.keyboardConnection);
				this.saturn.buttonTop.setBackgroundResource(0);
				break;
		}
		return true;
	}
}
