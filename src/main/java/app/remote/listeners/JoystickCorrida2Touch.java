/*
 * Holds commandCodes[10] down while a finger rests on botaoB. ACTION_DOWN vibrates once and sends
 * the press with an "a" command, and ACTION_UP or ACTION_CANCEL sends the release with a "b"
 * command, both over joystick.connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Pressing sends a press for commandCodes[10] and highlights botaoB; lifting sends the release
 * and clears it.
 */
public class JoystickCorrida2Touch implements View.OnTouchListener {

    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickCorrida2Touch(JoystickCorrida2 joystickCorrida2, Vibrator vibrator,
                                 long[] vibrationPattern) {
        this.joystick = joystickCorrida2;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent s) {
        // The listener returns true for every action, including DOWN, so the rest of the gesture
        // keeps arriving here.
        switch (s.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress((CommandSender.newCommand("a")), joystick.commandCodes[10], joystick.connection);
                joystick.botaoB.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            // Movement is ignored, so the held state lasts from the first contact until the finger
            // lifts, whatever path it takes.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the release path, so an interrupted touch still sends the release and
            // clears the highlight.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease((CommandSender.newCommand("b")), joystick.commandCodes[10], joystick.connection);
                // 0 clears the background rather than choosing another drawable.
                joystick.botaoB.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
