/*
 * Touch handler for one held button on the JoystickN64b screen. On finger down it vibrates, sends
 * a press of buttonCodes[7] over the screen's connection and shows the n64gg background on
 * buttonA. On up or cancel it sends the release for the same code and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickN64b;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickN64TouchListener4 implements View.OnTouchListener {
    public final JoystickN64b joystickN64;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickN64TouchListener4(JoystickN64b joystickN64, Vibrator vibrator, long[] vibratePattern) {
        this.joystickN64 = joystickN64;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                this.vibrator.vibrate(this.vibratePattern, -1);
                // The press sends code "a" and the release sends "b" for the same buttonCodes[7]
                // entry, so the release always names the key that was pressed.
                CommandSender.sendPress(CommandSender.commandCode("a"), joystickN64.buttonCodes[7], joystickN64.connection);
                joystickN64.buttonA.setBackgroundResource(R.drawable.n64gg);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL shares the UP path so that an aborted gesture still releases the key.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandCode("b"), joystickN64.buttonCodes[7], joystickN64.connection);
                joystickN64.buttonA.setBackgroundResource(0);
                return true;
            // Other actions are consumed so that this view keeps getting the gesture until it
            // ends.
            default:
                return true;
        }
    }
}
