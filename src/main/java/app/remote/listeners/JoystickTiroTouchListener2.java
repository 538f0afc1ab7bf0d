/*
 * Holds the key at values[5] of the JoystickTiro screen while buttonV is touched, using the
 * screen's sender for both messages. Down vibrates, sends the press with prefix "a" and sets the
 * pressed background; up or cancel sends the release with prefix "b" and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickTiroTouchListener2 implements View.OnTouchListener {

    public final JoystickTiro joystickTiro;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickTiroTouchListener2(JoystickTiro joystickTiro, Vibrator vibrator, long[] pattern) {
        this.joystickTiro = joystickTiro;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                vibrator.vibrate(pattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), this.joystickTiro.values[5], this.joystickTiro.sender);
                this.joystickTiro.buttonV.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;

            case MotionEvent.ACTION_UP:
            // Cancel is included so an interrupted touch still sends the release.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), this.joystickTiro.values[5], this.joystickTiro.sender);
                this.joystickTiro.buttonV.setBackgroundResource(0);
                break;

            default:
                break;
        }

        // Consuming each event keeps the up and cancel events arriving here.
        return true;
    }
}
