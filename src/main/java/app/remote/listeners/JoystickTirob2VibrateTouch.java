/*
 * Holds commandNames[4] down while btnButtonX is touched, on the same JoystickTirob2 and
 * connection as the stick listener. DOWN vibrates once, sends the "a" press and shows
 * fundo_pressionado_2; UP or CANCEL sends the "b" release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Pressing sends a press for commandNames[4] and highlights btnButtonX; lifting sends the release
 * and clears it.
 */
public class JoystickTirob2VibrateTouch implements View.OnTouchListener {

    public final JoystickTirob2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public JoystickTirob2VibrateTouch(JoystickTirob2 joystickTirob2, Vibrator vibrator,
                                      long[] vibrationPattern) {
        joystick = joystickTirob2;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every action returns true, which keeps DOWN consumed and the later events of the gesture
        // arriving here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 means a single run of the pattern.
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress((CommandSender.newCommand("a")), joystick.commandNames[4], joystick.connection);
                joystick.btnButtonX.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            // Moving the finger changes nothing, so the press stays held.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL goes through the release path as well.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease((CommandSender.newCommand("b")), joystick.commandNames[4], joystick.connection);
                joystick.btnButtonX.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
