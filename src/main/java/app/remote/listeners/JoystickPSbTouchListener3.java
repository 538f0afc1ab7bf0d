/*
 * Treats one button on the JoystickPSb screen as a held key. A press vibrates, sends a key-down
 * for commandLabels[15] over joystick.connection and shows the pushed image on imageX. Release or
 * cancel sends the matching key-up and clears the image.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class JoystickPSbTouchListener3 implements View.OnTouchListener {
    public final JoystickPSb joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickPSbTouchListener3(JoystickPSb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 plays the pattern once.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendKeyDown(CommandSender.startCommand("a"), joystick.commandLabels[15], joystick.connection);
                joystick.imageX.setBackgroundResource(R.drawable.xpushedps);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.startCommand("b"), joystick.commandLabels[15], joystick.connection);
                // Resource id 0 removes the background, so no pushed image remains after release.
                joystick.imageX.setBackgroundResource(0);
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this listener.
        return true;
    }
}
