/*
 * While the view is touched, keeps the key named by keyNames[14] held on the JoystickSnes
 * connection and gives buttonRight the zz_ff0000_1 background. Lifting or cancelling releases the
 * same key and sets the background to 0, removing it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class SnesJoystickTouchListener2 implements View.OnTouchListener {
    private final JoystickSnes joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public SnesJoystickTouchListener2(JoystickSnes snes, Vibrator vibrator, long[] pattern) {
        this.joystick = snes;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The key name is read at press and again at release, so keyNames[14] must not change
        // while the finger is down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newCommand("a"), joystick.keyNames[14], joystick.connection);
                joystick.buttonRight.setBackgroundResource(R.drawable.zz_ff0000_1);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newCommand("b"), joystick.keyNames[14], joystick.connection);
                joystick.buttonRight.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
