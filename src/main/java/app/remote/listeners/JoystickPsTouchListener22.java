/*
 * Drives the dpadUp view of JoystickPS as a held key. Touch down vibrates, sends the press for
 * commandKeys[17] over the screen's connection and shows the pressed arrow background. Up or
 * cancel sends the release and removes the background. All actions return true, so the view keeps
 * the gesture until it ends.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;

public class JoystickPsTouchListener22 implements View.OnTouchListener {
    public final JoystickPS joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickPsTouchListener22(JoystickPS joystickPS, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickPS;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                // The "a" prefix marks the press, and the "b"-prefixed release below pairs with
                // it.
                CommandSender.press(CommandSender.prefixFor("a"), this.joystick.commandKeys[17], this.joystick.connection);
                this.joystick.dpadUp.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release must name the same entry as the press. Only an up or cancel event
                // releases the key.
                CommandSender.releaseAlternate(CommandSender.prefixFor("b"), this.joystick.commandKeys[17], this.joystick.connection);
                this.joystick.dpadUp.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
