/*
 * Touch handler for buttonRight of a JoystickSnesb screen, tied to commands[14] and sent through
 * joystick.comunica. A finger-down vibrates once, calls CommandSender.sendPress with a builder
 * begun from "a", and sets the pressed background. Up or cancel calls sendRelease with a builder
 * begun from "b" and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickSnesb;
import com.fenrerio.maxremote.R;

public class SnesButton14TouchListener implements View.OnTouchListener {
    public final JoystickSnesb joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public SnesButton14TouchListener(JoystickSnesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Aciona a vibração ao pressionar
                vibrator.vibrate(vibrationPattern, -1);

                // Pressiona
                CommandSender.sendPress(CommandSender.begin("a"), joystick.commands[14], joystick.comunica);

                joystick.buttonRight.setBackgroundResource(R.drawable.fundo_pressionado_b);
                return true;
            // Cancel shares the release branch, so the release for commands[14] is still sent when
            // the gesture is taken away.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Solta
                CommandSender.sendRelease(CommandSender.begin("b"), joystick.commands[14], joystick.comunica);

                joystick.buttonRight.setBackgroundResource(0);
                return true;
        }
        // Moves send nothing, but returning true keeps the gesture on this view.
        return true;
    }
}
