/*
 * Touch handler for the btn_triangulo button of the JoystickCorridab2 screen. On DOWN it vibrates,
 * calls CommandSender.press with prefix "a", commandCodes[13] and the comunica connection, and
 * shows the def3 background. On UP or CANCEL it calls CommandSender.release with prefix "b" and
 * the same code, then clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

public class JoystickCorridabButtonTouchListener implements View.OnTouchListener {
    public final JoystickCorridab2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickCorridabButtonTouchListener(JoystickCorridab2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the vibration pattern once instead of looping it.
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.press(CommandSender.prefix("a"), this.joystick.commandCodes[13], this.joystick.comunica);
                this.joystick.btn_triangulo.setBackgroundResource(R.drawable.def3);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.release(CommandSender.prefix("b"), this.joystick.commandCodes[13], this.joystick.comunica);
                this.joystick.btn_triangulo.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
