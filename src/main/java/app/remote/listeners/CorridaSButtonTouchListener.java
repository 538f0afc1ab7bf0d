/*
 * Touch handler for a second JoystickCorrida2 button, using commandCodes[8] and the botaoD view.
 * Touch down vibrates once, sends the "a"-prefixed press over the joystick's connection and
 * highlights botaoD. Lift or cancel sends the "b"-prefixed release for the same code and clears
 * the highlight. Returning true for every action keeps the whole gesture on this view.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;

public class CorridaSButtonTouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorridaSButtonTouchListener(JoystickCorrida2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    
    @Override 
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The vibration comes only on the down event, so holding the button does not buzz
                // again.
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.withPrefix("a"), joystick.commandCodes[8], joystick.connection);
                joystick.botaoD.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel shares the lift branch, so the release is still sent when the system ends the
            // gesture.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.withPrefix("b"), joystick.commandCodes[8], joystick.connection);
                // Background resource 0 clears the pressed drawable set on touch down.
                joystick.botaoD.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
