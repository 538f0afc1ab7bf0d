/*
 * Runs the btnX button of JoystickTiro2 as a held key for commands[13]. Touch down vibrates, sends
 * the press over the screen's connection and shows the pressed background. Lifting or cancelling
 * sends the release and clears the background. All actions return true, so this view keeps the
 * gesture.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class JoystickTiro2TouchListener implements View.OnTouchListener {
    public final JoystickTiro2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickTiro2TouchListener(JoystickTiro2 joystickTiro2, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickTiro2;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                // The press carries the "a" prefix and the release below carries the "b" prefix.
                CommandSender.press(CommandSender.prefixFor("a"), this.joystick.commands[13], this.joystick.connection);
                this.joystick.btnX.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Must use the same entry as the press. Only up and cancel send the release.
                CommandSender.releaseAlternate(CommandSender.prefixFor("b"), this.joystick.commands[13], this.joystick.connection);
                this.joystick.btnX.setBackgroundResource(0);
                return true;
            default:
                // Move and other actions send nothing but are still consumed.
                return true;
        }
    }
}
