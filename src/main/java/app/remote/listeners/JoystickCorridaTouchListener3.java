/*
 * Touch handler for a single held button on the JoystickCorrida2 screen. Finger down vibrates,
 * sends a press of commandCodes[15] over the screen's connection and highlights botaoBaixo. Up or
 * cancel sends the release for the same entry and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorrida2;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickCorridaTouchListener3 implements View.OnTouchListener {
    public final JoystickCorrida2 joystickCorrida;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public JoystickCorridaTouchListener3(JoystickCorrida2 joystickCorrida, Vibrator vibrator, long[] vibratePattern) {
        this.joystickCorrida = joystickCorrida;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                // The press uses code "a" and the release uses "b" with the same commandCodes[15]
                // value, so every press is followed by its own release.
                CommandSender.sendPress(CommandSender.commandCode("a"), joystickCorrida.commandCodes[15], joystickCorrida.connection);
                joystickCorrida.botaoBaixo.setBackgroundResource(R.drawable.ipadbotoes);
                return true;
            case MotionEvent.ACTION_UP:
            // Treating CANCEL like UP still sends the release when the system aborts the gesture.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandCode("b"), joystickCorrida.commandCodes[15], joystickCorrida.connection);
                joystickCorrida.botaoBaixo.setBackgroundResource(0);
                return true;
            // Consuming all other actions keeps the UP for this gesture coming to this listener.
            default:
                return true;
        }
    }
}
