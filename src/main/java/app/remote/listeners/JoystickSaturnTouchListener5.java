/*
 * Handles touches on one Saturn-layout button using entry 12 of secondaryLabels and buttonRight.
 * Finger down vibrates, sends a press over keyboardConnection and shows the pressed background.
 * Lift or cancel sends the release and clears it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickSaturnTouchListener5 implements View.OnTouchListener {
    
    public final JoystickSaturn joystick;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public JoystickSaturnTouchListener5(JoystickSaturn joystickSaturn, Vibrator vibrator, long[] duration) {
        this.joystick = joystickSaturn;
        this.vibrator = vibrator;
        this.vibratePattern = duration;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Cancel shares the up branch, so an interrupted touch still sends the release for entry
        // 12.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.secondaryLabels[12], joystick.keyboardConnection);
                joystick.buttonRight.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.secondaryLabels[12], joystick.keyboardConnection);
                joystick.buttonRight.setBackgroundResource(0);
                break;
        }
        
        // Returning true consumes the event, so the view keeps receiving this gesture's events,
        // including the final up.
        return true;
    }
}
