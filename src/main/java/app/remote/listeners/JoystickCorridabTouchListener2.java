/*
 * Holds the key at commands[4] of the JoystickCorridab screen while touchButton13 is touched: down
 * vibrates, sends the "a"-prefixed press through the screen's connection and sets the
 * fundo_pressionado_2 background; up or cancel sends the "b"-prefixed release for the same entry
 * and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.fenrerio.maxremote.JoystickCorridab;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class JoystickCorridabTouchListener2 implements View.OnTouchListener {

    public final JoystickCorridab joystickCorridab;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickCorridabTouchListener2(JoystickCorridab joystickCorridab, Vibrator vibrator, long[] pattern) {
        this.joystickCorridab = joystickCorridab;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction())  {
            case MotionEvent.ACTION_DOWN: {
                vibrator.vibrate(pattern, -1);
                CommandSender.sendPress(CommandSender.commandPrefix("a"), this.joystickCorridab.commands[4], this.joystickCorridab.connection);
                this.joystickCorridab.touchButton13.setBackgroundResource(R.drawable.fundo_pressionado_2);
                break;
            }

            // Cancel is handled as a release so an interrupted touch does not leave a press
            // without its release.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:{
                CommandSender.sendRelease(CommandSender.commandPrefix("b"), this.joystickCorridab.commands[4], this.joystickCorridab.connection);
                this.joystickCorridab.touchButton13.setBackgroundResource(0);
                break;
            }
        }

        // Returning true claims the gesture so the release events reach this listener.
        return true;
    }
}
