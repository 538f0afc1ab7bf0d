/*
 * Touch handler for the btn_item1 button of the JoystickCorridab2 screen. A finger down vibrates,
 * calls CommandSender.press with prefix "a", commandCodes[7] and the comunica connection, and sets
 * the fundo_pressionado_b2 background. Lifting or cancelling calls CommandSender.release with
 * prefix "b" and the same code and resets the background to none.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

public class JoystickCorridabButtonTouchListener2 implements View.OnTouchListener {
    public final JoystickCorridab2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickCorridabButtonTouchListener2(JoystickCorridab2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.press(CommandSender.prefix("a"), this.joystick.commandCodes[7], this.joystick.comunica);
                this.joystick.btn_item1.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.release(CommandSender.prefix("b"), this.joystick.commandCodes[7], this.joystick.comunica);
                this.joystick.btn_item1.setBackgroundResource(0);
                break;
        }
        // Consuming every event keeps this view the target of the whole gesture, so each press can
        // be followed by its release.
        return true;
    }
}
