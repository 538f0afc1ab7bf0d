/*
 * Touch handler for buttonBottomRight on the JoystickSaturn screen. DOWN vibrates once, calls
 * CommandSender.press with prefix "a", secondaryLabels[13] and keyboardConnection, and shows the
 * botaoverd background. UP or CANCEL calls CommandSender.release with prefix "b" and the same
 * entry, then clears the background so the button looks idle again.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

public class JoystickSaturnButtonTouchListener3 implements View.OnTouchListener {
    public final JoystickSaturn joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickSaturnButtonTouchListener3(JoystickSaturn joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.press(CommandSender.prefix("a"), this.joystick.secondaryLabels[13], this.joystick.keyboardConnection);
                this.joystick.buttonBottomRight.setBackgroundResource(R.drawable.botaoverd);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.release(CommandSender.prefix("b"), this.joystick.secondaryLabels[13], this.joystick.keyboardConnection);
                this.joystick.buttonBottomRight.setBackgroundResource(0);
                break;
        }
        // Returning true takes the whole gesture, so this listener also receives the UP or CANCEL
        // that sends the release.
        return true;
    }
}
