/*
 * Touch handler for buttonP on the JoystickTiro screen. On DOWN it vibrates, calls
 * CommandSender.press with prefix "a", values[10] and the joystick's sender, and sets the
 * botaoverd background. On UP or CANCEL it calls CommandSender.release with prefix "b" and the
 * same value, then clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

public class JoystickTiroButtonTouchListener3 implements View.OnTouchListener {
    public final JoystickTiro joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickTiroButtonTouchListener3(JoystickTiro joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.press(CommandSender.prefix("a"), this.joystick.values[10], this.joystick.sender);
                this.joystick.buttonP.setBackgroundResource(R.drawable.botaoverd);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the UP branch so an interrupted gesture still releases the button.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.release(CommandSender.prefix("b"), this.joystick.values[10], this.joystick.sender);
                this.joystick.buttonP.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
