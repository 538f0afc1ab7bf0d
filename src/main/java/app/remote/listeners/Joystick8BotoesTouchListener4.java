package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;

/**
 * Touch handler for botaoD of Joystick8Botoes2. It sends the press of commandValues[5] when the
 * finger goes down and the release of the same code when it goes up.
 */
public class Joystick8BotoesTouchListener4 implements View.OnTouchListener {
    public final Joystick8Botoes2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8BotoesTouchListener4(Joystick8Botoes2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Moves send nothing. Returning true still keeps the gesture on this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Aciona Vibração ao pressionar
                vibrator.vibrate(vibrationPattern, -1);

                // Pressiona
                CommandSender.sendPress(CommandSender.begin("a"), joystick.commandValues[5], joystick.connection);

                joystick.botaoD.setBackgroundResource(R.drawable.fundo_pressionado_2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Solta
                CommandSender.sendRelease(CommandSender.begin("b"), joystick.commandValues[5], joystick.connection);
                // Background 0 clears the highlight set on ACTION_DOWN.
                joystick.botaoD.setBackgroundResource(0);
                return true;
        }
        return true;
    }
}
