/*
 * A touch-down vibrates once with the given pattern and sends the press through joystick.comunica
 * with CommandSender.sendPress, on a builder started from "a". Lifting the finger, or a cancelled
 * gesture, sends the release with sendRelease on a "b" builder and sets the background to resource
 * 0, which removes the highlight.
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
 * Touch handler that sends commandCodes[11] as a press and a release and highlights btn_quadrado
 * while it is held.
 */
public class Corridab2ButtonTouch2 implements View.OnTouchListener {

    private final JoystickCorridab2 joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public Corridab2ButtonTouch2(JoystickCorridab2 joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every action returns true, so this view keeps the gesture after ACTION_DOWN and is the
        // one that receives the matching up or cancel event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                Comunica aConn = joystick.comunica;
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commandCodes[11], aConn);
                joystick.btn_quadrado.setBackgroundResource(R.drawable.fundo_pressionado_b);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a lift so that each press sent is followed by a release,
            // even when the gesture is interrupted.
            case MotionEvent.ACTION_CANCEL:
                Comunica bConn = joystick.comunica;
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commandCodes[11], bConn);
                joystick.btn_quadrado.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
