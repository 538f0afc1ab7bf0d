/*
 * Handles touches on one JoystickCorridab button. On finger down it vibrates, sends a press for
 * entry 8 of the command array over the joystick's connection, and shows a pressed background on
 * touchButton9. On lift or cancel it sends the release for the same entry and removes the
 * background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class JoystickCorridabTouchListener6 implements View.OnTouchListener {
    
    public final JoystickCorridab joystick;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public JoystickCorridabTouchListener6(JoystickCorridab joystickCorridab,
                                          Vibrator vibrator, long[] pattern) {
        this.joystick = joystickCorridab;
        this.vibrator = vibrator;
        this.vibratePattern = pattern;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Cancel is grouped with up so a gesture taken away by the system still sends the release.
        // Without it, the press would not be followed by a release from this listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                CommandSender.sendPress(CommandSender.newCommand("a"), joystick.commands[8], joystick.connection);
                joystick.touchButton9.setBackgroundResource(R.drawable.fundo_pressionado_b2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                CommandSender.sendRelease(CommandSender.newCommand("b"), joystick.commands[8], joystick.connection);
                // Resource 0 removes the background that was set on press.
                joystick.touchButton9.setBackgroundResource(0);
                break;
        }
        
        return true;
    }
}
