/*
 * Turns touches on one JoystickTiro2 button into a press and a release. Touch-down plays the
 * vibration pattern once, passes commands[11] with an "a" builder to CommandSender.sendFirst over
 * connection, and sets fundo_pressionado on btnA. Lift or cancel passes the same command with a
 * "b" builder to sendSecond.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class TiroButtonTouchListener4 implements View.OnTouchListener {
    public final JoystickTiro2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public TiroButtonTouchListener4(JoystickTiro2 activity, Vibrator vibrator, long[] pattern) {
        this.joystick = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendFirst(CommandSender.builder("a"), joystick.commands[11], joystick.connection);
                joystick.btnA.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL counts as a release, so the "b" command is sent and btnA's background is
            // cleared even when the gesture is interrupted.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendSecond(CommandSender.builder("b"), joystick.commands[11], joystick.connection);
                joystick.btnA.setBackgroundResource(0);
                break;
        }
        // Returning true for the down event keeps the lift event coming to this listener.
        return true;
    }
}
