/*
 * Press-and-release handler for buttonDown on the SNES-style joystick screen. Finger-down
 * vibrates, sends a pressed command for commands[15] through the comunica connection and shows
 * fundo_pressionado_b. Lifting or cancelling sends the release for the same entry and removes the
 * background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.R;

public class JoystickSnesTouchListener3 implements View.OnTouchListener {

	public final JoystickSnesb joystickSnes;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public JoystickSnesTouchListener3(JoystickSnesb joystickSnes, Vibrator vibrator, long[] vibrationPattern) {
		this.joystickSnes = joystickSnes;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            vibrator.vibrate(vibrationPattern, -1);
            CommandSender.sendPressed(CommandSender.builderOf("a"), joystickSnes.commands[15], joystickSnes.comunica);
        	joystickSnes.buttonDown.setBackgroundResource(R.drawable.fundo_pressionado_b);
		    break;
        case MotionEvent.ACTION_UP:
        // Grouping CANCEL with UP means an aborted gesture still produces the release, so the
        // button is not left held.
        case MotionEvent.ACTION_CANCEL:
        	CommandSender.sendReleased(CommandSender.builderOf("b"), joystickSnes.commands[15], joystickSnes.comunica);
        	joystickSnes.buttonDown.setBackgroundResource(0);
		    break;
        }
		
		// The event is always consumed; without that the view would not get the UP that sends the
		// release.
		return true;
	}

}
