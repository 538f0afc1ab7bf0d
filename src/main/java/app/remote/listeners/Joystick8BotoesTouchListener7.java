/*
 * Makes one on-screen joystick button act as a held key. Touching down vibrates once, sends a
 * press of commands[13] over the joystick's connection and highlights button13. Lifting or
 * cancelling sends the matching release and clears the highlight. The listener keeps no state of
 * its own; the code, connection and view all come from the Joystick8Botoes it was built with.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.Joystick8Botoes;
import com.fenrerio.maxremote.R;

public class Joystick8BotoesTouchListener7 implements View.OnTouchListener
{
    public final Joystick8Botoes joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public Joystick8BotoesTouchListener7(Joystick8Botoes joystick, Vibrator vibrator, long[] pattern)
    {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // Action 0 is down and 1 is up; other actions do nothing. Down presses commands[13]
        // with the "a" prefix and highlights button13. Up releases the same code with "b" and
        // clears the background.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
            // Cancel takes the same path as up, so a gesture taken over by a parent view still
            // releases the key instead of leaving it held.
            case MotionEvent.ACTION_CANCEL:
                Comunica connection = this.joystick.comunica;
                CommandSender.sendRelease(CommandSender.prefix("b"), this.joystick.commands[13], connection);
                this.joystick.button13.setBackgroundResource(0);
                break;
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the vibration pattern once.
                this.vibrator.vibrate(this.pattern, -1);
                Comunica connection0 = this.joystick.comunica;
                CommandSender.pressKey(CommandSender.prefix("a"), this.joystick.commands[13], connection0);
                this.joystick.button13.setBackgroundResource(R.drawable.botao_unselected);
        }
        // Returning true consumes the down, so the rest of the gesture, including the up, keeps
        // arriving here.
        return true;
    }
}
