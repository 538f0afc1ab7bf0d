/*
 * Touch handler for botaoA of a JoystickCorrida2 screen, tied to commandCodes[12]. A finger-down
 * vibrates once, passes the code to CommandSender.sendPress with a builder begun from "a", and
 * shows the pressed background. Up or cancel passes the same code to sendRelease with a builder
 * begun from "b" and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;

public class CorridaButton12TouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorridaButton12TouchListener(JoystickCorrida2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Aciona Vibração ao pressionar
                vibrator.vibrate(vibrationPattern, -1);

                // Enviar comandos para o dispositivo de conexão
                CommandSender.sendPress(CommandSender.begin("a"), joystick.commandCodes[12], joystick.connection);

                joystick.botaoA.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            // Cancel shares the release branch, so the release for commandCodes[12] is still sent
            // when a parent view takes the gesture away.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.begin("b"), joystick.commandCodes[12], joystick.connection);
                joystick.botaoA.setBackgroundResource(0);
                return true;
        }
        // Moves and other actions send nothing, but returning true keeps the rest of the gesture
        // on this view.
        return true;
    }
}
