/*
 * Handles touches on one JoystickPS button. On finger down it vibrates once, sends a press for
 * command key 4 over the joystick's connection, and gives controlButtonG a pressed background. On
 * lift or cancel it sends the release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickPsButtonTouchListener implements View.OnTouchListener {
    
    public final JoystickPS joystick;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public JoystickPsButtonTouchListener(JoystickPS joystickPS, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickPS;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Down and up/cancel are the only cases. The press and the release use the same key index,
        // so they stay paired.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commandKeys[4], joystick.connection);
                joystick.controlButtonG.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commandKeys[4], joystick.connection);
                joystick.controlButtonG.setBackgroundResource(0);
                break;
        }
        
        // True consumes the event, so later events of this gesture come back to this listener.
        return true;
    }
}
