/*
 * Makes buttonA a hold control for commands[7] on joystick.comunica. A touch starting vibrates
 * once, sends an "a" press and shows the fundo_pressionado_b2 highlight. Ending or cancelling
 * sends the "b" release for the same slot and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickSnesbTouch implements View.OnTouchListener {

    public final JoystickSnesb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickSnesbTouch(JoystickSnesb joystickSnesb, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickSnesb;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for DOWN is required to receive the UP that sends the release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress((CommandSender.newCommand("a")), joystick.commands[7], joystick.comunica);
                joystick.buttonA.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                break;
            // No action on MOVE; the press stays held while the finger slides.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // Merging CANCEL with UP keeps presses and releases paired.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease((CommandSender.newCommand("b")), joystick.commands[7], joystick.comunica);
                joystick.buttonA.setBackgroundResource(0);
                break;
        }
        return true;
    }

}
