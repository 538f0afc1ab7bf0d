/*
 * Touch handler for button botaoE of Joystick8Botoes2, sending commandValues[4]. A down event
 * vibrates once, sends the press with the "a" prefix over the joystick's connection and sets the
 * fundo_pressionado_2 background. Up or cancel sends the "b" release for the same value and
 * removes the background. The handler returns true for all actions so it receives every later
 * event of the gesture.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.Joystick8Botoes2;
import com.fenrerio.maxremote.R;

public class Joystick8ButtonTouchListener2 implements View.OnTouchListener {
    public final Joystick8Botoes2 joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public Joystick8ButtonTouchListener2(Joystick8Botoes2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    
    @Override 
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // The same commandValues entry is read again on release, so changing that entry
                // while the button is held changes which value is released.
                CommandSender.sendPress(CommandSender.withPrefix("a"), joystick.commandValues[4], joystick.connection);
                joystick.botaoE.setBackgroundResource(R.drawable.fundo_pressionado_2);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is grouped with up so that an interrupted touch still releases the command.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.withPrefix("b"), joystick.commandValues[4], joystick.connection);
                // Passing 0 removes the background.
                joystick.botaoE.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
