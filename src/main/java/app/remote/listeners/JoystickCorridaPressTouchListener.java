/*
 * Sends a held button to the remote side in two halves: the press when the finger lands and the
 * release when it lifts or the gesture is cancelled. Both halves use the same entry of the
 * joystick's commandCodes and its connection field, with prefixes built from "a" and "b" by
 * CommandSender.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;

/**
 * Hold handler for botaoF that sends commandCodes[6]: down sends the press and up sends the
 * release.
 */
public class JoystickCorridaPressTouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickCorridaPressTouchListener(JoystickCorrida2 joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // -1 plays the vibration pattern once without repeating.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.commandCodes[6], joystick.connection);
                joystick.botaoF.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled as UP so the command is not left pressed when the view loses the
            // gesture.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.commandCodes[6], joystick.connection);
                joystick.botaoF.setBackgroundResource(0);
                return true;
        }
        // True is returned for all actions so the view keeps receiving the rest of the gesture.
        return true;
    }
}
