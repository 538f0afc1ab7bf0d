/*
 * Serves one view of the JoystickPersonalizado screen. It reads commandAlternates, comunica and
 * FJoyBox from that screen on every event and holds only the vibration settings itself.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Press-and-hold button. Finger down sends key-down for commandAlternates[6] and highlights
 * FJoyBox. Lifting sends the matching key-up and clears the highlight.
 */
public class PersonalJoystickSecondTouchListener implements View.OnTouchListener {
    private final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public PersonalJoystickSecondTouchListener(JoystickPersonalizado personalizado, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = personalizado;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only down, up and cancel are handled; move events pass through the switch untouched, so
        // sliding the finger keeps the key held.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendKeyDown(CommandSender.newCommand("a"), joystick.commandAlternates[6], joystick.comunica);
                joystick.FJoyBox.setBackgroundResource(R.drawable.btn_personalizar_pres);
                break;

            case MotionEvent.ACTION_UP:
            // Cancel shares the release path, so a gesture taken by a parent view still sends the
            // key-up and clears FJoyBox.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendKeyUp(CommandSender.newCommand("b"), joystick.commandAlternates[6], joystick.comunica);
                joystick.FJoyBox.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
