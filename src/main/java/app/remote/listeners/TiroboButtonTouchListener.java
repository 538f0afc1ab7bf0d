/*
 * Touch handler for the btnButtonW view of JoystickTirob2, bound to commandNames[5]. Touch down
 * vibrates once, sends the "a"-prefixed press over the joystick's connection and shows the
 * fundo_pressionado_2 background. Lift or cancel sends the "b"-prefixed release for the same name
 * and removes the background. Returning true for every action keeps all later events of the
 * gesture on this view.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

public class TiroboButtonTouchListener implements View.OnTouchListener {
    public final JoystickTirob2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public TiroboButtonTouchListener(JoystickTirob2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    
    @Override 
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // The vibration and the press both happen only on down, not while the finger is
                // held.
                CommandSender.sendPress(CommandSender.withPrefix("a"), joystick.commandNames[5], joystick.connection);
                joystick.btnButtonW.setBackgroundResource(R.drawable.fundo_pressionado_2);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel shares the lift branch, so a gesture ended by the system still releases the
            // command.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.withPrefix("b"), joystick.commandNames[5], joystick.connection);
                // Background 0 removes the highlight.
                joystick.btnButtonW.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
