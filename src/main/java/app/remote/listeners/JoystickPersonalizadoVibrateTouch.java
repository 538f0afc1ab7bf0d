/*
 * Holds commandAlternates[16] while a finger is down and highlights AJoyBox meanwhile, using the
 * same JoystickPersonalizado, comunica channel and drawable as the listener for slot 14. DOWN
 * sends the "a" press and UP or CANCEL the "b" release, so each gesture yields exactly one press
 * and one release.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Pressing sends a press for commandAlternates[16] and highlights AJoyBox; lifting sends the
 * matching release and clears the highlight.
 */
public class JoystickPersonalizadoVibrateTouch implements View.OnTouchListener {

    public final JoystickPersonalizado joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickPersonalizadoVibrateTouch(JoystickPersonalizado joystickPersonalizado, Vibrator vibrator,
                                             long[] vibrationPattern) {
        joystick = joystickPersonalizado;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Because true is returned even for DOWN, the view routes the remaining events of the
        // gesture to this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pattern plays once, since -1 disables repeating.
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress((CommandSender.newCommand("a")), joystick.commandAlternates[16], joystick.comunica);
                joystick.AJoyBox.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                break;
            // Movement is deliberately ignored.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated like UP so a lost gesture still releases the command and clears
            // the highlight.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease((CommandSender.newCommand("b")), joystick.commandAlternates[16], joystick.comunica);
                joystick.AJoyBox.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
