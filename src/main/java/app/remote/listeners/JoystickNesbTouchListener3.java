/*
 * Hold-to-press handler for buttonFire on a JoystickNesb screen. DOWN vibrates, sends a press of
 * joystick.keyNames[4] through comunica, and shows a pressed background. UP or CANCEL sends the
 * release of that same key and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickNesb;
import com.fenrerio.maxremote.R;

public class JoystickNesbTouchListener3 implements View.OnTouchListener {
    public final JoystickNesb joystick;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickNesbTouchListener3(JoystickNesb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Only exact DOWN, UP and CANCEL values act. MOVE and pointer actions reach the last
        // return and are consumed silently.
        switch(action) {
            case MotionEvent.ACTION_DOWN:
            vibrator.vibrate(vibratePattern, -1);
            CommandSender.sendPress(CommandSender.newCommand("a"), joystick.keyNames[4], joystick.comunica);
            // The pressed look lasts until UP or CANCEL sets resource 0.
            joystick.buttonFire.setBackgroundResource(R.drawable.fundo_pressionado_2);
            return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.keyNames[4], joystick.comunica);
            joystick.buttonFire.setBackgroundResource(0);
            return true;
        }
        return true;
    }
}
