/*
 * Sends joystick.commands[16] through joystick.connection as a press on touch-down and as a
 * release on lift or cancel. The press vibrates once, uses CommandSender.sendPress on an "a"
 * builder and highlights btnLeft with fundo_pressionado. The release uses sendRelease on a "b"
 * builder and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class Tiro2ButtonTouch implements View.OnTouchListener {

    private final JoystickTiro2 joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public Tiro2ButtonTouch(JoystickTiro2 joystick, Vibrator vibrator, long[] vibratePattern) {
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
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commands[16], aConn);
                joystick.btnLeft.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is treated like a lift so that an interrupted touch still sends the release
            // and clears btnLeft.
            case MotionEvent.ACTION_CANCEL:
                Comunica bConn = joystick.connection;
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commands[16], bConn);
                joystick.btnLeft.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
