/*
 * Turns touches on one JoystickPSb button into a press and a release. Touch-down plays the
 * vibration pattern once, passes commandLabels[4] with an "a" builder to CommandSender.sendFirst,
 * and highlights buttonG with fundo_pressionado_2. Lift or cancel passes the same label with a "b"
 * builder to sendSecond.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class PsJoystickButtonListener implements View.OnTouchListener {
    public final JoystickPSb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PsJoystickButtonListener(JoystickPSb activity, Vibrator vibrator, long[] pattern) {
        this.joystick = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendFirst(CommandSender.builder("a"), joystick.commandLabels[4], joystick.connection);
                joystick.buttonG.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated as a release, so an interrupted touch still sends the "b" command
            // and clears the highlight.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendSecond(CommandSender.builder("b"), joystick.commandLabels[4], joystick.connection);
                joystick.buttonG.setBackgroundResource(0);
                break;
        }
        // Consuming the down event keeps the lift event coming to this listener, and the release
        // depends on it.
        return true;
    }
}
