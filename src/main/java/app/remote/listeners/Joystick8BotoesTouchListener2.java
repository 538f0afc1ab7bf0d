/*
 * Drives button14 of the Joystick8Botoes screen. Each touch event becomes a CommandSender message
 * over the joystick's comunica connection, and the button's background shows the held state until
 * the finger lifts.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Hold-to-press button. DOWN sends a press of commands[10] and UP sends its release, so the
 * key stays held while touching.
 */
public class Joystick8BotoesTouchListener2 implements OnTouchListener {
	public final Joystick8Botoes joystick;
	public final Vibrator vibrator;
    public final long[] pattern;

	public Joystick8BotoesTouchListener2(Joystick8Botoes joystick,
			Vibrator vibrator, long[] pattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.pattern = pattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A repeat index of -1 plays the pattern once, without looping.
			vibrator.vibrate(pattern, -1);
			CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commands[10], joystick.comunica);
			joystick.button14.setBackgroundResource(R.drawable.fundo_pressionado);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL is handled like UP, so the key is released and the background cleared even when
		// the gesture is taken away from this view.
		case MotionEvent.ACTION_CANCEL:
			CommandSender.sendReleaseKey(CommandSender.startCommand("b"), joystick.commands[10], joystick.comunica);
			joystick.button14.setBackgroundResource(0);
			break;
		}
		// Returning true consumes ACTION_DOWN, which makes Android deliver the later UP or CANCEL
		// here so the release is always sent.
		return true;
	}
}
