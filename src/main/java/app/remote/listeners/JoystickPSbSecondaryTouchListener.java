/*
 * Makes buttonD of a JoystickPSb act as a held key. DOWN vibrates, sends a press of
 * commandLabels[6] on the joystick's connection and shows the b2 pressed background. UP or CANCEL
 * sends the release of the same entry and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class JoystickPSbSecondaryTouchListener implements View.OnTouchListener {

    public final JoystickPSb joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickPSbSecondaryTouchListener(JoystickPSb ponto, Vibrator vibrator, long[] pattern) {
        this.joystick = ponto;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 means the pattern runs a single time.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commandLabels[6], joystick.connection);
                joystick.buttonD.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                return true;
            case MotionEvent.ACTION_UP:
            // Handling CANCEL here keeps a stolen gesture from leaving the key pressed on the
            // remote side.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commandLabels[6], joystick.connection);
                joystick.buttonD.setBackgroundResource(0);
                return true;
        }
        // Actions other than DOWN, UP and CANCEL land here and are still consumed, so the view
        // keeps routing the gesture to this listener.
        return true;
    }

}
