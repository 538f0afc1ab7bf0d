/*
 * Turns touches on one JoystickSaturnb button into a press and a release. Touch-down plays the
 * vibration pattern once, passes secondaryCommands[11] with an "a" builder to
 * CommandSender.sendFirst through sender, and highlights touchButton6 with fundo_pressionado_b2.
 * Lift or cancel passes the same command with a "b" builder to sendSecond.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.R;

public class SaturnJoystickButtonListener implements View.OnTouchListener {
    public final JoystickSaturnb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public SaturnJoystickButtonListener(JoystickSaturnb activity, Vibrator vibrator, long[] pattern) {
        this.joystick = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendFirst(CommandSender.builder("a"), joystick.secondaryCommands[11], joystick.sender);
                joystick.touchButton6.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so an interrupted gesture still sends the release and
            // clears touchButton6's highlight.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendSecond(CommandSender.builder("b"), joystick.secondaryCommands[11], joystick.sender);
                joystick.touchButton6.setBackgroundResource(0);
                break;
        }
        // Consuming the down event ensures the lift event reaches this listener.
        return true;
    }
}
