/*
 * Touch handler for one JoystickCorrida2 button. On touch down it vibrates once, sends a press for
 * commandCodes[11] over the joystick's connection and shows the pressed background on botaoJ. On
 * lift or cancel it sends the release for the same code and clears that background. Every action
 * returns true, so the view keeps getting the rest of the gesture after the down event.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;

public class CorridaPButtonTouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorridaPButtonTouchListener(JoystickCorrida2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    
    @Override 
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // The press uses the "a" prefix and the release below uses "b", both with the same
                // code, so each press has a matching release.
                CommandSender.sendPress(CommandSender.withPrefix("a"), joystick.commandCodes[11], joystick.connection);
                joystick.botaoJ.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like a lift, so a gesture taken over by a parent view still sends
            // the release and resets the look.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.withPrefix("b"), joystick.commandCodes[11], joystick.connection);
                // Resource id 0 removes the background and leaves the button unhighlighted.
                joystick.botaoJ.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
