/*
 * Keeps one command held on the remote side for as long as a finger stays on the button. The press
 * and release both use commandValues[17] and joystick.connection, and only the "a" and "b"
 * prefixes differ, so each release matches the press before it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

/**
 * Pressing sends a press for commandValues[17] and highlights botaoQ; lifting sends the release
 * and clears it.
 */
public class Joystick8Botoes2Touch implements View.OnTouchListener {

    public final Joystick8Botoes2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8Botoes2Touch(Joystick8Botoes2 joystick8Botoes2, Vibrator vibrator,
                                 long[] vibrationPattern) {
        this.joystick = joystick8Botoes2;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent s) {
        // Returning true at the end consumes ACTION_DOWN, which is what makes the view deliver the
        // later MOVE and UP events of the same gesture.
        switch (s.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The -1 repeat index plays the pattern only once.
                vibrator.vibrate(vibrationPattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commandValues[17], joystick.connection);
                joystick.botaoQ.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                break;
            // Moves are ignored, so sliding a finger over the button neither resends the press nor
            // releases it.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP so the command is not left held when the system takes the
            // gesture away.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commandValues[17], joystick.connection);
                // A resource id of 0 removes the pressed background that ACTION_DOWN set.
                joystick.botaoQ.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
