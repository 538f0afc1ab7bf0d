/*
 * Touch handler for botaoDireita of a JoystickCorrida2 screen, tied to commandCodes[14]. On down
 * it vibrates once, passes the code to CommandSender.sendPress with a builder begun from "a", and
 * sets the pressed background. On up or cancel it calls sendRelease with a builder begun from "b"
 * and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;

public class CorridaTouchListener implements View.OnTouchListener {
    public final JoystickCorrida2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorridaTouchListener(JoystickCorrida2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_MOVE sends nothing. Returning true still consumes it, so this view keeps
        // receiving the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Aciona Vibração ao pressionar
                vibrator.vibrate(vibrationPattern, -1);

                // Enviar comandos para o dispositivo de conexão
                CommandSender.sendPress(CommandSender.begin("a"), joystick.commandCodes[14], joystick.connection);

                joystick.botaoDireita.setBackgroundResource(R.drawable.fundo_pressionado);
                return true;
            // Both end events share one branch, so a cancelled gesture still sends the release for
            // commandCodes[14].
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.begin("b"), joystick.commandCodes[14], joystick.connection);
                // Passing 0 removes the background that was set on down.
                joystick.botaoDireita.setBackgroundResource(0);
                return true;
        }
        return true;
    }
}
