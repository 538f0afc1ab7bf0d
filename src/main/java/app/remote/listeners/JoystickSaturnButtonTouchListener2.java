/*
 * Handles touches on one Saturn-layout button. On finger down it vibrates once, sends a press for
 * entry 11 of secondaryLabels over keyboardConnection, and shows a pressed background on
 * buttonBottomLeft. On lift or cancel it sends the matching release and removes that background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickSaturn;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickSaturnButtonTouchListener2 implements View.OnTouchListener {
    
    public final JoystickSaturn joystick;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public JoystickSaturnButtonTouchListener2(JoystickSaturn joystickSaturn, Vibrator vibrator,
                                              long[] pattern) {
        this.joystick = joystickSaturn;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Each press is answered by a release for the same entry, whether the finger lifts or the
        // gesture is cancelled. Other actions are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 makes the pattern play a single time.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.secondaryLabels[11], joystick.keyboardConnection);
                joystick.buttonBottomLeft.setBackgroundResource(R.drawable.fundo_pressionado);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.secondaryLabels[11], joystick.keyboardConnection);
                joystick.buttonBottomLeft.setBackgroundResource(0);
                break;
        }
        
        return true;
    }
}
