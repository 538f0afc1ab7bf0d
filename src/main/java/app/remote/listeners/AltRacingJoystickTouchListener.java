/*
 * Makes botaoCima on the racing joystick a held key, with one buzz on touch and the pressed circle
 * shown only until the touch ends.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Holds commandCodes[17] on the connection while botaoCima is touched: a press goes out on down, a
 * stop on up, and the pressed drawable shows in between.
 */
public class AltRacingJoystickTouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    /**
     * Given repeat index -1, so the pattern plays once rather than repeating.
     */
    public final long[] vibrationPattern;

    public AltRacingJoystickTouchListener(JoystickCorrida2 joystickCorrida, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickCorrida;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commandCodes[17], joystick.connection);
                joystick.botaoCima.setBackgroundResource(R.drawable.circle_pressed);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel goes through the same release as a lift, so an aborted gesture still sends
            // the stop and clears the pressed circle.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendStop(CommandSender.newCommand("b"), joystick.commandCodes[17], joystick.connection);
                joystick.botaoCima.setBackgroundResource(0);
                break;
        }
        // Returning true for every action, down included, keeps the remaining events of the
        // gesture coming to this listener.
        return true;
    }
}
