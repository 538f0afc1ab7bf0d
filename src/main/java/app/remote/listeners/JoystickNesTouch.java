/*
 * Binds buttonRight to buttonCodes[6] as a press-and-hold control. The finger going down vibrates
 * once, sends an "a" press over joystick.connection and shows the pressed drawable. Lifting or
 * cancelling sends the matching "b" release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickNes;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickNesTouch implements View.OnTouchListener {

    public final JoystickNes joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickNesTouch(JoystickNes joystickNes, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickNes;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only DOWN, UP and CANCEL do anything; MOVE is swallowed. Returning true keeps the
        // gesture coming to this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 means the pattern runs once per press.
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress((CommandSender.newCommand("a")), joystick.buttonCodes[6], joystick.connection);
                joystick.buttonRight.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // Handling CANCEL like UP guarantees a release follows every press that started here.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease((CommandSender.newCommand("b")), joystick.buttonCodes[6], joystick.connection);
                joystick.buttonRight.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
