/*
 * Press-and-release handler for botaoB on the eight-button joystick screen. Finger-down vibrates,
 * sends a pressed command built from "a" and commandValues[6], and shows the pressed background.
 * Lifting or cancelling sends the matching release built from "b" and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;

public class Joystick8BotoesTouchListener3 implements View.OnTouchListener {

	public final Joystick8Botoes2 joystick;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public Joystick8BotoesTouchListener3(Joystick8Botoes2 joystick, Vibrator vibrator, long[] vibrationPattern) {
		this.joystick = joystick;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(vibrationPattern, -1);
			CommandSender.sendPressed(CommandSender.builderOf("a"), joystick.commandValues[6], joystick.connection);
			joystick.botaoB.setBackgroundResource(R.drawable.fundo_pressionado);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL shares the release path, so an interrupted gesture still sends the release and
		// resets botaoB's look instead of leaving it pressed.
		case MotionEvent.ACTION_CANCEL:
			CommandSender.sendReleased(CommandSender.builderOf("b"), joystick.commandValues[6], joystick.connection);
			joystick.botaoB.setBackgroundResource(0);
			break;
		}
		
		// True is returned for every action so the view keeps receiving this gesture through to
		// its UP or CANCEL.
		return true;
	}

}
