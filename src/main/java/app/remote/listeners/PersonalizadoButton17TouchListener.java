/*
 * Press-and-release handler on the JoystickPersonalizado screen. Unlike the fixed-button handlers,
 * it reads its code from joystick.commandAlternates and sends it through joystick.comunica.
 * Between down and up, UpperRightJoyBox carries the arrow's pressed background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;

/**
 * Touch handler for UpperRightJoyBox of JoystickPersonalizado. It sends the press of
 * commandAlternates[17] when the finger goes down and the release when it goes up.
 */
public class PersonalizadoButton17TouchListener implements View.OnTouchListener {
    public final JoystickPersonalizado joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PersonalizadoButton17TouchListener(JoystickPersonalizado joystick, Vibrator vibrator, long[] vibrationPattern) {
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

                // Index 17 is read on every touch, so a change to commandAlternates made after
                // setup takes effect on the next press.
                CommandSender.sendPress(CommandSender.begin("a"), joystick.commandAlternates[17], joystick.comunica);

                joystick.UpperRightJoyBox.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                return true;

            // Cancel shares the release branch, so the release code is still sent when the gesture
            // is taken away from this view.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                CommandSender.sendRelease(CommandSender.begin("b"), joystick.commandAlternates[17], joystick.comunica);

                // Passing 0 clears the arrow background that was set on down.
                joystick.UpperRightJoyBox.setBackgroundResource(0);
                return true;
        }
        // Moves send nothing; returning true still keeps the gesture on this view.
        return true;
    }
}
