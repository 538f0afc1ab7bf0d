/*
 * Handles touches on one joystick button. On finger down it vibrates once, sends a press for entry
 * 4 of the joystick's command array over the joystick's connection, and shows a pressed background
 * on buttonY. On lift or cancel it sends the matching release and removes that background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.Joystick8Botoesb;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class Joystick8YTouchListener implements View.OnTouchListener {
    
    public final Joystick8Botoesb joystick;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public Joystick8YTouchListener(Joystick8Botoesb joystick8Botoesb, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick8Botoesb;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only down, up and cancel are acted on, so moves send nothing. Returning true consumes
        // the event, so the rest of the gesture keeps arriving here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the pattern once without looping.
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commands[4], joystick.comunica);
                joystick.buttonY.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commands[4], joystick.comunica);
                joystick.buttonY.setBackgroundResource(0);
                break;
        }
        
        return true;
    }
}
