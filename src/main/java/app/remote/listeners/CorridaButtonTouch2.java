/*
 * Sends joystick.commands[5] as a press on touch-down and as a release on lift or cancel. The
 * press vibrates once, goes through CommandSender.sendPress on a builder started from "a" and
 * highlights buttonH with fundo_pressionado_2. The release goes through sendRelease on a "b"
 * builder and sets the background to resource 0 to remove the highlight.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickCorrida;
import com.fenrerio.maxremote.R;

public class CorridaButtonTouch2 implements View.OnTouchListener {

    private final JoystickCorrida joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public CorridaButtonTouch2(JoystickCorrida joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for each action keeps the whole gesture on this view, so the matching up
        // or cancel event arrives here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                Comunica aConn = joystick.connection;
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commands[5], aConn);
                joystick.buttonH.setBackgroundResource(R.drawable.fundo_pressionado_2);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is treated like a lift so the release is always sent after a
            // press and buttonH never stays highlighted.
            case MotionEvent.ACTION_CANCEL:
                Comunica bConn = joystick.connection;
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commands[5], bConn);
                joystick.buttonH.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
