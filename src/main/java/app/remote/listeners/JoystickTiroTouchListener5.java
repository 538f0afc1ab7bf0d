/*
 * Handles touches on one JoystickTiro button, using values entry 12 and buttonN. Finger down
 * vibrates, sends a press through the joystick's sender and shows the pressed background. Lift or
 * cancel sends the release and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickTiroTouchListener5 implements View.OnTouchListener {
    
    public final JoystickTiro joystick;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public JoystickTiroTouchListener5(JoystickTiro joystickTiro, Vibrator vibrator, long[] duration) {
        this.joystick = joystickTiro;
        this.vibrator = vibrator;
        this.vibratePattern = duration;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only down, up and cancel are handled. Cancel counts as a lift, so an interrupted gesture
        // still releases entry 12.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.values[12], joystick.sender);
                joystick.buttonN.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.values[12], joystick.sender);
                joystick.buttonN.setBackgroundResource(0);
                break;
        }
        
        return true;
    }
}
