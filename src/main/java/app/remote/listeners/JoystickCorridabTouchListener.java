package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;

/**
 * Touch listener for a button on the Corridab joystick.
 * Sends the press command when touched and the release command when let go.
 * 
 * The button also provides visual feedback by highlighting while pressed.
 */
public class JoystickCorridabTouchListener implements View.OnTouchListener {
	/** Reference to the parent Corridab screen */
	public final JoystickCorridab joystickCorridab;
	
	/** Vibrator service for haptic feedback when button is pressed */
	public final Vibrator vibrator;
	
	/** Vibration pattern used for haptic feedback */
	public final long[] vibrationPattern;

	/**
	 * Class constructor
	 * 
	 * @param joystickCorridab Reference to the parent Corridab screen
	 * @param vibrator Vibrator service for haptic feedback
	 * @param vibrationPattern Pattern of vibration times in milliseconds
	 */
	public JoystickCorridabTouchListener(JoystickCorridab joystickCorridab, Vibrator vibrator, long[] vibrationPattern) {
		// All three are kept for the listener's lifetime. The screen supplies commands, connection
		// and touchButton11.
		this.joystickCorridab = joystickCorridab;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	/**
	 * Handles touch events on the button.
	 * When pressed, provides haptic feedback and sends the press command.
	 * When released, sends the release command and resets button appearance.
	 * 
	 * @param v The view that was touched
	 * @param event The motion event that occurred
	 * @return true to indicate the event was handled
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN and ACTION_UP act. Moves and other actions send nothing and leave the
		// highlight as it is.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Provide haptic feedback
			this.vibrator.vibrate(this.vibrationPattern, -1);
			
			// Send press command for the command at index 6
			CommandSender.press(CommandSender.lookup("a"), joystickCorridab.commands[6], joystickCorridab.connection);
			// Update button appearance to show it's pressed
			this.joystickCorridab.touchButton11.setBackgroundResource(R.drawable.fundo_pressionado_b2);
			break;

		// The release reuses commands[6], the same entry as the press, so the pair always matches.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Send release command
			CommandSender.release(CommandSender.lookup("b"), joystickCorridab.commands[6], joystickCorridab.connection);
			// Reset button appearance
			this.joystickCorridab.touchButton11.setBackgroundResource(0);
			break;
		}
		// Returning true consumes ACTION_DOWN. Without it Android would not deliver the following
		// ACTION_UP, and the command would never be released.
		return true;
	}
}
