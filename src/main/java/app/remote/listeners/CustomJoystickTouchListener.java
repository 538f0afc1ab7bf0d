/*
 * Couples one view's touches to the JoystickPersonalizado screen. Its commandAlternates, comunica
 * and EJoyBox fields are read afresh on each event, and nothing is stored here beyond the
 * vibration settings.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Press-and-hold button. A finger down sends key-down for commandAlternates[7] and highlights
 * EJoyBox. Lifting the finger sends the matching key-up and clears the highlight.
 */
public class CustomJoystickTouchListener implements View.OnTouchListener {
    private final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public CustomJoystickTouchListener(JoystickPersonalizado joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the vibration pattern once rather than looping it.
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newCommand("a"), joystick.commandAlternates[7], joystick.comunica);
                joystick.EJoyBox.setBackgroundResource(R.drawable.btn_personalizar_pres);
                break;

            case MotionEvent.ACTION_UP:
            // A cancel releases the key just as a lift does, so the remote is not left with the
            // key held when the gesture is taken from this view.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newCommand("b"), joystick.commandAlternates[7], joystick.comunica);
                joystick.EJoyBox.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
