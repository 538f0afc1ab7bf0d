/*
 * Drives control button C of the JoystickPS screen. Touch down vibrates, sends the press of
 * command key 7 through the screen's connection and shows the pressed background. Up or cancel
 * sends the release for the same key and clears the background, so the two always name the same
 * command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickPsTouchListener implements View.OnTouchListener {

    public final Vibrator vibrator;
    public final long[] vibrationPattern;
    public final JoystickPS ps;

    public JoystickPsTouchListener(JoystickPS ps, Vibrator vibrator, long[] vibrationPattern) {
        this.ps = ps;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Actions other than down, up and cancel, such as moves, change nothing but are still
        // consumed by the return below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.pressCommand(CommandSender.prefixFor("a"), this.ps.commandKeys[7], this.ps.connection);
                this.ps.controlButtonC.setBackgroundResource(R.drawable.bt_press);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.releaseCommand(CommandSender.prefixFor("b"), this.ps.commandKeys[7], this.ps.connection);
                this.ps.controlButtonC.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
