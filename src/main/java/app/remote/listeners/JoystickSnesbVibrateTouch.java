/*
 * Makes buttonStart a hold control for commands[11] on joystick.comunica. A touch starting
 * vibrates once, sends an "a" press and applies fundo_pressionado_b2. The touch ending or being
 * cancelled sends the "b" release for the same slot and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickSnesbVibrateTouch implements View.OnTouchListener {

    public final JoystickSnesb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickSnesbVibrateTouch(JoystickSnesb joystickSnesb, Vibrator vibrator,
                                     long[] vibrationPattern) {
        this.joystick = joystickSnesb;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming every event, DOWN included, keeps the rest of the gesture flowing to this
        // listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // -1 plays the vibration pattern once.
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress((CommandSender.newCommand("a")), joystick.commands[11], joystick.comunica);
                joystick.buttonStart.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                break;
            // MOVE is ignored, so sliding does not repeat or drop the press.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also releases, so the command is never left held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease((CommandSender.newCommand("b")), joystick.commands[11], joystick.comunica);
                joystick.buttonStart.setBackgroundResource(0);
                break;
        }
        return true;
    }

}
