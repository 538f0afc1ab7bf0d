/*
 * Press-and-hold handler for JJoyBox on the JoystickPersonalizado screen. Touching down vibrates,
 * sends a press of commandAlternates[13] over the comunica connection and shows a pressed
 * background. UP or CANCEL sends the release of that same code and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickPersonalizadoTouchListener3 implements OnTouchListener {
	public final JoystickPersonalizado joystick;
	public final Vibrator vibrator;
    public final long[] vibrationPattern;

	public JoystickPersonalizadoTouchListener3(JoystickPersonalizado joystick,
			Vibrator vibrator, long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(vibrationPattern, -1);
			// The press and the release both read commandAlternates[13], so the key released is
			// always the one pressed.
			CommandSender.sendPress(CommandSender.startCommand("a"), joystick.commandAlternates[13], joystick.comunica);
			joystick.JJoyBox.setBackgroundResource(R.drawable.fundo_pressionado);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL is handled like UP, so a gesture taken over by a parent view still releases the
		// key.
		case MotionEvent.ACTION_CANCEL:
			CommandSender.sendReleaseKey(CommandSender.startCommand("b"), joystick.commandAlternates[13], joystick.comunica);
			joystick.JJoyBox.setBackgroundResource(0);
			break;
		}
		// Returning true consumes DOWN, which lets the closing UP or CANCEL reach this listener.
		return true;
	}
}
