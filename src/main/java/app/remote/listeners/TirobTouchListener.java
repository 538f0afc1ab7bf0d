package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.JoystickTirob2;
import com.fenrerio.maxremote.R;

/**
 * Touch handler for btnButtonU of JoystickTirob2. It sends the press of commandNames[6] when the
 * finger goes down and the matching release when it goes up.
 */
public class TirobTouchListener implements View.OnTouchListener {
    public final JoystickTirob2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public TirobTouchListener(JoystickTirob2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only down and up send commands. Other actions are consumed without effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Aciona Vibração ao pressionar
                vibrator.vibrate(vibrationPattern, -1);

                // Enviar comandos para o dispositivo de conexão
                CommandSender.sendPress(CommandSender.begin("a"), joystick.commandNames[6], joystick.connection);
                joystick.btnButtonU.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.begin("b"), joystick.commandNames[6], joystick.connection);
                // Background 0 clears the highlight shown while the button is held.
                joystick.btnButtonU.setBackgroundResource(0);
                return true;
        }
        return true;
    }
}
