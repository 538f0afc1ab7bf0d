/*
 * Links touches on one view to the JoystickCorrida2 screen's connection and botaoC. The listener
 * keeps no state of its own and reads the screen's fields on every event.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Press-and-hold button. Finger down sends key-down for commandCodes[13] and highlights botaoC.
 * Lifting sends the matching key-up.
 */
public class CorridaJoystickTouchListener2 implements View.OnTouchListener {
    private final JoystickCorrida2 joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public CorridaJoystickTouchListener2(JoystickCorrida2 corrida, Vibrator vibrator, long[] pattern) {
        this.joystick = corrida;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // commandCodes[13] is read again on release, so changing it mid-press would release a
        // different key from the one pressed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newCommand("a"), joystick.commandCodes[13], joystick.connection);
                joystick.botaoC.setBackgroundResource(R.drawable.btn_personalizar_pres);
                break;

            case MotionEvent.ACTION_UP:
            // Cancel is treated like a lift, so the key is not left held when the gesture is taken
            // from the view.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newCommand("b"), joystick.commandCodes[13], joystick.connection);
                joystick.botaoC.setBackgroundResource(0);
                break;
        }
        // Returning true consumes the down event, which is what makes the later up or cancel
        // arrive here.
        return true;
    }
}
