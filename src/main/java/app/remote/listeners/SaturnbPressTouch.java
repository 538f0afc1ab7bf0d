/*
 * Sends joystick.secondaryCommands[12] through joystick.sender as a press on touch-down and as a
 * release on lift or cancel. The press vibrates once, uses CommandSender.sendPress on an "a"
 * builder and shows fundo_pressionado_b2 on touchButton5. The release uses sendRelease on a "b"
 * builder and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.R;

public class SaturnbPressTouch implements View.OnTouchListener {

    private final JoystickSaturnb joystick;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public SaturnbPressTouch(JoystickSaturnb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every branch returns true, so the view keeps the gesture after ACTION_DOWN and receives
        // the matching up or cancel event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                Comunica aConn = joystick.sender;
                CommandSender.sendPress(CommandSender.newBuilder("a"), joystick.secondaryCommands[12], aConn);
                joystick.touchButton5.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel follows the release path; otherwise an interrupted touch would leave the
            // key pressed and touchButton5 highlighted.
            case MotionEvent.ACTION_CANCEL:
                Comunica bConn = joystick.sender;
                CommandSender.sendRelease(CommandSender.newBuilder("b"), joystick.secondaryCommands[12], bConn);
                joystick.touchButton5.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
