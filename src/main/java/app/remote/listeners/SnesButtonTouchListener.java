/*
 * Holds the key named by keyNames[12] down over the JoystickSnes screen's connection while the
 * view is touched. Press sends key-down with a command built from "a" and shows the pressed
 * background on buttonSelect. Lift or cancel sends key-up with a command built from "b" and
 * removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSnes;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class SnesButtonTouchListener implements View.OnTouchListener {
    private final JoystickSnes joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public SnesButtonTouchListener(JoystickSnes snes, Vibrator vibrator, long[] pattern) {
        this.joystick = snes;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newCommand("a"), joystick.keyNames[12], joystick.connection);
                joystick.buttonSelect.setBackgroundResource(R.drawable.btn_personalizar_pres);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like a lift, so the key is released even if the touch is taken
                // away.
                CommandSender.sendKeyUp(CommandSender.newCommand("b"), joystick.keyNames[12], joystick.connection);
                joystick.buttonSelect.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
