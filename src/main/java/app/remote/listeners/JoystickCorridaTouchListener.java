/*
 * Pairs two CommandSender calls around one touch on a racing-pad button: a press on ACTION_DOWN
 * and a release on ACTION_UP or ACTION_CANCEL, both through the joystick's connection field. The
 * button's look follows the same cycle, set to the pressed drawable on down and removed with
 * resource 0 on up.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;

/**
 * Holds botaoE: finger down sends the press for commandCodes[7] and finger up sends the release,
 * with a background shown only while held.
 */
public class JoystickCorridaTouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickCorridaTouchListener(JoystickCorrida2 joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any other action, such as a move, is consumed without sending anything.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), joystick.commandCodes[7], joystick.connection);
                joystick.botaoE.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release reuses commandCodes[7] so it matches the press sent on down.
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), joystick.commandCodes[7], joystick.connection);
                joystick.botaoE.setBackgroundResource(0);
                return true;
        }
        // Returning true for every action keeps the gesture, and so its UP, routed to this
        // listener.
        return true;
    }
}
