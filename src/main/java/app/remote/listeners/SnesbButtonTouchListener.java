/*
 * Touch handler for one held button on the JoystickSnesb screen. Finger down vibrates, sends a
 * press of commands[17] over comunica and shows the tirobao background on buttonUp. Up or cancel
 * sends the release for the same entry and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class SnesbButtonTouchListener implements View.OnTouchListener {
    public final JoystickSnesb joystickSnesb;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public SnesbButtonTouchListener(JoystickSnesb joystickSnesb, Vibrator vibrator, long[] vibratePattern) {
        this.joystickSnesb = joystickSnesb;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                // The press uses code "a" and the release uses "b" with the same commands[17]
                // value, so each press is matched by a release.
                CommandSender.sendPress(CommandSender.commandCode("a"), joystickSnesb.commands[17], joystickSnesb.comunica);
                joystickSnesb.buttonUp.setBackgroundResource(R.drawable.tirobao);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the UP path, so an aborted gesture still releases the key.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandCode("b"), joystickSnesb.commands[17], joystickSnesb.comunica);
                joystickSnesb.buttonUp.setBackgroundResource(0);
                return true;
            // All other actions are consumed, which keeps the gesture's later events coming here.
            default:
                return true;
        }
    }
}
