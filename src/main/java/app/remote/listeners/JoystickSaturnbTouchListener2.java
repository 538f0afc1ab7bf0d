/*
 * Handles touchButton10 of JoystickSaturnb as a held key for secondaryCommands[6]. Down vibrates
 * once, sends the "a"-prefixed press through the screen's sender and shows the pressed background.
 * Up or cancel sends the "b"-prefixed release and removes the background. Returning true for every
 * action keeps the gesture with this view until it ends.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.R;

public class JoystickSaturnbTouchListener2 implements View.OnTouchListener {
    public final JoystickSaturnb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickSaturnbTouchListener2(JoystickSaturnb joystickSaturnb, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickSaturnb;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 makes the pattern play once rather than loop.
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.press(CommandSender.prefixFor("a"), this.joystick.secondaryCommands[6], this.joystick.sender);
                this.joystick.touchButton10.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release must name the same entry as the press. Move is consumed without sending
                // anything.
                CommandSender.releaseAlternate(CommandSender.prefixFor("b"), this.joystick.secondaryCommands[6], this.joystick.sender);
                this.joystick.touchButton10.setBackgroundResource(0);
                return true;
            // Other actions, including a second finger's pointer events, are also claimed here.
            default:
                return true;
        }
    }
}
