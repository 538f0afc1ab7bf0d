/*
 * Turns touches on one Joystick8Botoes button into a press and a release. Touch-down plays the
 * vibration pattern once, passes commands[9] with an "a" builder to CommandSender.sendFirst over
 * comunica, and sets fundo_pressionado on button15. Lift or cancel passes the same command with a
 * "b" builder to sendSecond.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

public class Joystick8ButtonsTouchListener3 implements View.OnTouchListener {
    public final Joystick8Botoes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8ButtonsTouchListener3(Joystick8Botoes activity, Vibrator vibrator, long[] pattern) {
        this.joystick = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendFirst(CommandSender.builder("a"), joystick.commands[9], joystick.comunica);
                joystick.button15.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release branch, so the "b" command still goes out and button15's
            // background is cleared when the gesture is cut short.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendSecond(CommandSender.builder("b"), joystick.commands[9], joystick.comunica);
                joystick.button15.setBackgroundResource(0);
                break;
        }
        // Returning true even for the down event makes this view the target for the rest of the
        // gesture.
        return true;
    }
}
