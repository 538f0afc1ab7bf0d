/*
 * Touch handler for one held button on the Joystick8Botoes2 screen. On finger down it vibrates,
 * sends a press of commandValues[7] over the screen's connection and highlights botaoA. On finger
 * up or cancel it sends the matching release and clears the highlight.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class Joystick8ButtonTouchListener implements View.OnTouchListener {
    public final Joystick8Botoes2 joystick8Botoes;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public Joystick8ButtonTouchListener(Joystick8Botoes2 joystick8Botoes, Vibrator vibrator, long[] vibratePattern) {
        this.joystick8Botoes = joystick8Botoes;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibratePattern, -1);
                // Down and up send the same commandValues[7] entry, with code "a" for the press
                // and "b" for the release, so each press gets a matching release.
                CommandSender.sendPress(CommandSender.commandCode("a"), joystick8Botoes.commandValues[7], joystick8Botoes.connection);
                joystick8Botoes.botaoA.setBackgroundResource(R.drawable.ipadbotoes);
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a gesture taken over by a parent view still sends the
            // release instead of leaving the key held.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.commandCode("b"), joystick8Botoes.commandValues[7], joystick8Botoes.connection);
                joystick8Botoes.botaoA.setBackgroundResource(0);
                return true;
            // Returning true for every other action keeps this view receiving the rest of the
            // gesture, including the later UP.
            default:
                return true;
        }
    }
}
