/*
 * A touch-down vibrates once and sends the press through joystick.comunica with
 * CommandSender.sendPress, on a builder started from "a", then shows fundo_pressionado_b. Lifting
 * the finger, or a cancelled gesture, sends the release through sendRelease on a "b" builder and
 * sets the background to resource 0.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

/**
 * Touch handler that sends commandCodes[12] as a press and a release and highlights btn_x
 * while it is held.
 */
public class Corridab2ReleaseTouch implements View.OnTouchListener {

    private final JoystickCorridab2 joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public Corridab2ReleaseTouch(JoystickCorridab2 joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every action keeps the rest of the gesture on this view, which is
        // needed for the release branch to run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                Comunica aConn = joystick.comunica;
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commandCodes[12], aConn);
                joystick.btn_x.setBackgroundResource(R.drawable.fundo_pressionado_b);
                return true;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL shares the release branch; without it an interrupted touch would leave
            // the press active and btn_x highlighted.
            case MotionEvent.ACTION_CANCEL:
                Comunica bConn = joystick.comunica;
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commandCodes[12], bConn);
                joystick.btn_x.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
