/*
 * Touch handler for the LowerLeftJoyBox view of JoystickPersonalizado, bound to
 * commandAlternates[15]. Touch down vibrates once, sends the "a"-prefixed press over the
 * joystick's comunica connection and shows the fundo_pressionado_seta background. Lift or cancel
 * sends the "b"-prefixed release for the same entry and clears the background. It returns true for
 * every action so the view receives the whole gesture.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.JoystickPersonalizado;
import com.fenrerio.maxremote.R;

public class PersonalizadoButtonTouchListener implements View.OnTouchListener {
    public final JoystickPersonalizado joystick;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PersonalizadoButtonTouchListener(JoystickPersonalizado joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    
    @Override 
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // This handler reads commandAlternates and sends through comunica, so the entry at
                // index 15 decides what is pressed and later released.
                CommandSender.sendPress(CommandSender.withPrefix("a"), joystick.commandAlternates[15], joystick.comunica);
                joystick.LowerLeftJoyBox.setBackgroundResource(R.drawable.fundo_pressionado_seta);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel shares the lift path so that an interrupted touch still releases the command.
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.withPrefix("b"), joystick.commandAlternates[15], joystick.comunica);
                // Resource 0 removes the pressed background.
                joystick.LowerLeftJoyBox.setBackgroundResource(0);
                return true;
            default:
                return true;
        }
    }
}
