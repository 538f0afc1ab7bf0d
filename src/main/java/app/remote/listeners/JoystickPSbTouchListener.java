/*
 * Makes buttonC of a JoystickPSb act as a held key. DOWN vibrates, sends a press of
 * commandLabels[7] on the joystick's connection and shows the b2 pressed background. UP or CANCEL
 * releases the same entry and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class JoystickPSbTouchListener implements View.OnTouchListener {

    public final JoystickPSb joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickPSbTouchListener(JoystickPSb ponto, Vibrator vibrator, long[] pattern) {
        this.joystick = ponto;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pattern plays once because the repeat index is -1.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commandLabels[7], joystick.connection);
                joystick.buttonC.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL is grouped with UP so the release is sent even when the gesture is
            // interrupted.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commandLabels[7], joystick.connection);
                joystick.buttonC.setBackgroundResource(0);
                return true;
        }
        // Other actions, such as MOVE, reach this line and are consumed without sending anything.
        return true;
    }

}
