/*
 * Turns touches on one joystick button into a press and release pair. A touch-down vibrates once,
 * sends joystick.commands[6] through CommandSender.sendPress on a builder started from "a" and
 * shows the pressed drawable on buttonG. Lifting the finger, or a cancelled gesture, sends the
 * same code through sendRelease on a "b" builder and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

public class CorridaButtonTouch implements View.OnTouchListener {

    private final JoystickCorrida joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public CorridaButtonTouch(JoystickCorrida joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every action returns true, so after ACTION_DOWN this view keeps receiving the rest of
        // the gesture, including the up or cancel event that sends the release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                Comunica aConn = joystick.connection;
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commands[6], aConn);
                joystick.buttonG.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL shares the release path so that a gesture taken away from the view
            // still sends the release; without it the press would stay active and buttonG would
            // stay highlighted.
            case MotionEvent.ACTION_CANCEL:
                Comunica bConn = joystick.connection;
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commands[6], bConn);
                joystick.buttonG.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
