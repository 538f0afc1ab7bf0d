/*
 * Sends joystick.commandLabels[5] through joystick.connection as a press on touch-down and as a
 * release on lift or cancel. The press vibrates once, uses CommandSender.sendPress on an "a"
 * builder and highlights buttonF with fundo_pressionado_2. The release uses sendRelease on a "b"
 * builder and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickPSb;
import com.fenrerio.maxremote.R;

public class PSbButtonTouch implements View.OnTouchListener {

    private final JoystickPSb joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public PSbButtonTouch(JoystickPSb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every branch returns true, so the view keeps the gesture after ACTION_DOWN and receives
        // its up or cancel event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                Comunica aConn = joystick.connection;
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commandLabels[5], aConn);
                joystick.buttonF.setBackgroundResource(R.drawable.fundo_pressionado_2);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel follows the release path so that an interrupted touch still releases the
            // key and clears buttonF.
            case MotionEvent.ACTION_CANCEL:
                Comunica bConn = joystick.connection;
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commandLabels[5], bConn);
                joystick.buttonF.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
