/*
 * Sends joystick.commandCodes[14] through joystick.comunica as a press on touch-down and as a
 * release on lift or cancel. The press vibrates once, uses CommandSender.sendPress on a builder
 * started from "a" and shows fundo_pressionado_b on btn_acelerador. The release uses sendRelease
 * on a "b" builder and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

public class Corridab2ButtonTouch implements View.OnTouchListener {

    private final JoystickCorridab2 joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public Corridab2ButtonTouch(JoystickCorridab2 joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each branch returns true, so the view keeps getting the rest of the gesture after
        // ACTION_DOWN and the release branch is reached.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                Comunica aConn = joystick.comunica;
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.commandCodes[14], aConn);
                joystick.btn_acelerador.setBackgroundResource(R.drawable.fundo_pressionado_b);
                return true;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL takes the release path too; otherwise an interrupted touch would leave
            // the press active and btn_acelerador highlighted.
            case MotionEvent.ACTION_CANCEL:
                Comunica bConn = joystick.comunica;
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.commandCodes[14], bConn);
                joystick.btn_acelerador.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
