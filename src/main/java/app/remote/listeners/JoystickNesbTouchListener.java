/*
 * Holds the key named by keyNames[6] of the JoystickNesb screen while buttonRight is touched. Down
 * vibrates and sends the press with prefix "a" through the screen's comunica connection, shown
 * with the fundo_pressionado_nesb background; up or cancel sends the release with prefix "b" and
 * clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickNesb;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickNesbTouchListener implements View.OnTouchListener {

    public final JoystickNesb joystickNesb;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickNesbTouchListener(JoystickNesb joystickNesb, Vibrator vibrator, long[] pattern) {
        this.joystickNesb = joystickNesb;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                this.vibrator.vibrate(pattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), this.joystickNesb.keyNames[6], this.joystickNesb.comunica);
                this.joystickNesb.buttonRight.setBackgroundResource(R.drawable.fundo_pressionado_nesb);
                break;

            case MotionEvent.ACTION_UP:
            // Cancel arrives when the touch is taken away, and it must still send the release.
            case MotionEvent.ACTION_CANCEL:

                CommandSender.sendRelease(CommandSender.commandPrefix("b"), this.joystickNesb.keyNames[6], this.joystickNesb.comunica);
                this.joystickNesb.buttonRight.setBackgroundResource(0);
                break;

            // Moves and any other action change nothing; the key stays held until up or cancel.
            default:
                break;
        }

        return true;
    }
}
