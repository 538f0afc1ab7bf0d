/*
 * Makes buttonZ on the N64 pad a held key: down sends a press of buttonCodes[13] over the
 * joystick's connection and shows set_z_pressed, and up or cancel sends the stop for the same code
 * and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickN64b;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class AltN64JoystickTouchListener implements View.OnTouchListener {
    public final JoystickN64b joystick;
    public final Vibrator vibrator;
    /**
     * Played with repeat index -1, so it runs once per vibrate call rather than looping.
     */
    public final long[] vibrationPattern;

    public AltN64JoystickTouchListener(JoystickN64b joystickN64b, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickN64b;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.buttonCodes[13], joystick.connection);
                joystick.buttonZ.setBackgroundResource(R.drawable.set_z_pressed);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is treated as a lift so the stop still goes out when the gesture is aborted.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendStop(CommandSender.newCommand("b"), joystick.buttonCodes[13], joystick.connection);
                joystick.buttonZ.setBackgroundResource(0);
                break;
        }
        // True is returned for all actions so the listener keeps the gesture through to its end.
        return true;
    }
}
