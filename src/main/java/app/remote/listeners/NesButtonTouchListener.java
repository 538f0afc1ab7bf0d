/*
 * Touch handler for the JoystickNes buttonLeft view, bound to buttonCodes[7]. Touch down vibrates
 * once, sends the "a"-prefixed press over the joystick's connection and sets the pressed
 * background. Lift or cancel sends the "b"-prefixed release for the same code and clears the
 * background. All actions return true, so the gesture stays with this view.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickNes;
import com.fenrerio.maxremote.R;

public class NesButtonTouchListener implements View.OnTouchListener {
    public final JoystickNes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NesButtonTouchListener(JoystickNes joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    
    @Override 
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // Press and release both read buttonCodes[7] when the event arrives, so the pair
                // stays matched as long as that entry does not change mid-press.
                CommandSender.sendPress(CommandSender.withPrefix("a"), joystick.buttonCodes[7], joystick.connection);
                joystick.buttonLeft.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel behaves like a lift, so the release is not lost if the gesture is taken away.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.withPrefix("b"), joystick.buttonCodes[7], joystick.connection);
                // Background 0 removes the pressed drawable.
                joystick.buttonLeft.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
