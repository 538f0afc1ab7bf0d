/*
 * Handles touches on one JoystickPS button, working on command key 5 and controlButtonF. On finger
 * down it vibrates, sends a press over the joystick's connection and shows the pressed background.
 * On lift or cancel it sends the release and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickPS;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickPsTouchListener2 implements View.OnTouchListener {
    
    public final JoystickPS joystick;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public JoystickPsTouchListener2(JoystickPS joystickPS, Vibrator vibrator, long[] duration) {
        this.joystick = joystickPS;
        this.vibrator = vibrator;
        // The constructor argument is stored as the vibration pattern passed to vibrate below.
        this.vibratePattern = duration;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Cancel is handled like up, so the release is also sent when the gesture is interrupted.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commandKeys[5], joystick.connection);
                joystick.controlButtonF.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commandKeys[5], joystick.connection);
                joystick.controlButtonF.setBackgroundResource(0);
                break;
        }
        
        return true;
    }
}
