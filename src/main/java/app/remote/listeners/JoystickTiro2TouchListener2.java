/*
 * Handles btnL of JoystickTiro2 as a held key for commands[7]. Touch down vibrates, sends the
 * press over the screen's connection and sets the pressed background. Up or cancel sends the
 * release and clears the background. Cancel is treated like up, so a gesture taken by a parent
 * view still lets the key go.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class JoystickTiro2TouchListener2 implements View.OnTouchListener {
    public final JoystickTiro2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickTiro2TouchListener2(JoystickTiro2 joystickTiro2, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickTiro2;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                // The "a" prefix marks the press; the release sends the same commands entry with
                // the "b" prefix.
                CommandSender.press(CommandSender.prefixFor("a"), this.joystick.commands[7], this.joystick.connection);
                this.joystick.btnL.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release must name the same entry as the press. Only an up or cancel event
                // releases the key.
                CommandSender.releaseAlternate(CommandSender.prefixFor("b"), this.joystick.commands[7], this.joystick.connection);
                this.joystick.btnL.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
