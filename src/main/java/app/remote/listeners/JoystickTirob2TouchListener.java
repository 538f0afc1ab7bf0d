package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

/**
 * Touch listener for a button on the JoystickTirob2 screen.
 * Sends the press command when touched and the release command when let go.
 *
 * The button also gives visual feedback by highlighting while it is pressed.
 */
public class JoystickTirob2TouchListener implements View.OnTouchListener {
    /** The joystick screen that owns the button */
    public final JoystickTirob2 joystick;
    
    /** Vibrator service for haptic feedback when button is pressed */
    public final Vibrator vibrator;
    
    /** Vibration pattern used for haptic feedback */
    public final long[] vibrationPattern;
    
    /**
     * Constructor for JoystickTirob2TouchListener.
     * 
     * @param joystick The joystick screen that owns the button
     * @param vibrator Vibrator service for haptic feedback
     * @param vibrationPattern Pattern of vibration times in milliseconds
     */
    public JoystickTirob2TouchListener(JoystickTirob2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        // The owner screen supplies the command table, the connection and the button view that
        // this listener highlights.
        this.joystick = joystick;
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
        // Only ACTION_DOWN and ACTION_UP do anything. Moves and other actions fall through without
        // sending a command.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Provide haptic feedback
                vibrator.vibrate(vibrationPattern, -1);
                
                // Send press command and update button appearance
                CommandSender.press(CommandSender.lookup("a"), 
                        joystick.commandNames[15],
                        joystick.connection);
                // The button is highlighted while held and cleared on ACTION_UP by setting
                // resource 0.
                joystick.btnRight.setBackgroundResource(R.drawable.fundo_pressionado_b);
                break;
                
            // The release uses the same commandNames[15] entry as the press, so every press is
            // answered by a matching release.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Send release command and reset button appearance
                CommandSender.release(CommandSender.lookup("b"), 
                        joystick.commandNames[15],
                        joystick.connection);
                joystick.btnRight.setBackgroundResource(0);
                break;
        }
        // Returning true consumes ACTION_DOWN. Android needs this to deliver the later ACTION_UP
        // to this listener.
        return true;
    }
}
