/*
 * Handles touches on one JoystickTiro button. On finger down it vibrates, sends a press for values
 * entry 11 through the joystick's sender, and shows a pressed background on buttonO. On lift or
 * cancel it sends the release and removes that background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickTiro;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickTiroButtonTouchListener2 implements View.OnTouchListener {
    
    public final JoystickTiro joystick;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public JoystickTiroButtonTouchListener2(JoystickTiro joystickTiro, Vibrator vibrator, long[] pattern) {
        this.joystick = joystickTiro;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Press and release use the same values index, so each down is followed by a release on up
        // or cancel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.values[11], joystick.sender);
                joystick.buttonO.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.values[11], joystick.sender);
                joystick.buttonO.setBackgroundResource(0);
                break;
        }
        
        // True keeps the gesture's later events coming to this listener.
        return true;
    }
}
