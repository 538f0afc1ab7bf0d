/*
 * Makes MJoyBox on the custom joystick screen act as a held key, with one buzz on touch and the
 * pressed background shown only while the finger stays down.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Holds commandAlternates[4] on comunica while MJoyBox is touched: press on down, stop on up.
 */
public class AltCustomJoystickTouchListener implements View.OnTouchListener {
    public final JoystickPersonalizado joystick;
    public final Vibrator vibrator;
    /**
     * Passed with repeat index -1, which plays the pattern once instead of looping it.
     */
    public final long[] vibrationPattern;

    public AltCustomJoystickTouchListener(JoystickPersonalizado joystickPersonalizado, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickPersonalizado;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commandAlternates[4], joystick.comunica);
                // pressed-state drawable
                joystick.MJoyBox.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel runs the same release as a lift, so a gesture taken over by a parent view
            // still sends the stop and clears the box.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendStop(CommandSender.newCommand("b"), joystick.commandAlternates[4], joystick.comunica);
                joystick.MJoyBox.setBackgroundResource(0);
                break;
        }
        // Returning true for every action, down included, keeps this listener receiving the
        // gesture, which is how the later up or cancel arrives here.
        return true;
    }
}
