/*
 * Touch handler for the buttonSelect view of JoystickSnesb, bound to commands[12]. Touch down
 * vibrates once, sends the "a"-prefixed press over the joystick's comunica connection and sets the
 * fundo_pressionado_b2 background. Lift or cancel sends the "b"-prefixed release for the same
 * entry and clears the background. Every action returns true, keeping the gesture on this view.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.R;

public class SnesbButtonTouchListener2 implements View.OnTouchListener {
    public final JoystickSnesb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public SnesbButtonTouchListener2(JoystickSnesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    
    @Override 
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // commands[12] is read again on release, so the same entry is pressed and
                // released.
                CommandSender.sendPress(CommandSender.withPrefix("a"), joystick.commands[12], joystick.comunica);
                joystick.buttonSelect.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is grouped with up so that the release is always sent.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.withPrefix("b"), joystick.commands[12], joystick.comunica);
                // Resource 0 clears the background set on press.
                joystick.buttonSelect.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
