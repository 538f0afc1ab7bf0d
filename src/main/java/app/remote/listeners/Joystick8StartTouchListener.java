/*
 * Drives the Start button of the Joystick8Botoesb screen. A touch down vibrates, sends the
 * a-prefixed press of command slot 7 and highlights the button. Up or cancel sends the b-prefixed
 * release of that slot and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class Joystick8StartTouchListener implements View.OnTouchListener {
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public final Joystick8Botoesb botoesb;

	public Joystick8StartTouchListener(Joystick8Botoesb botoesb, Vibrator vibrator, long[] vibrationPattern) {
		this.botoesb = botoesb;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.vibrator.vibrate(this.vibrationPattern, -1);
				CommandSender.pressCommand(CommandSender.prefixFor("a"), this.botoesb.commands[7], this.botoesb.comunica);
				this.botoesb.buttonStart.setBackgroundResource(R.drawable.fundo_pressionado_b2);
				break;
			case MotionEvent.ACTION_UP:
			// Cancel is treated like up, so a gesture taken over by the system still sends the
			// release and clears the highlight.
			case MotionEvent.ACTION_CANCEL:
				CommandSender.releaseCommand(CommandSender.prefixFor("b"), this.botoesb.commands[7], this.botoesb.comunica);
				this.botoesb.buttonStart.setBackgroundResource(0);
				break;
		}
		return true;
	}
}
