/*
 * Makes touchButton7 on the JoystickSaturnb pad act as a held key. Down vibrates once, sends a
 * press of secondaryCommands[13] through the joystick's sender and sets the boletao background. Up
 * or cancel sends the release of the same code and clears the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickSaturnb;
import com.fenrerio.maxremote.R;

public class JoystickSaturnbTouchListener4 implements View.OnTouchListener
{
    public final JoystickSaturnb joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickSaturnbTouchListener4(JoystickSaturnb joystick, Vibrator vibrator, long[] pattern)
    {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(pattern, -1);
                Comunica sender = joystick.sender;
                CommandSender.pressKey(CommandSender.prefix("a"), joystick.secondaryCommands[13], sender);
                joystick.touchButton7.setBackgroundResource(R.drawable.boletao);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel shares the up path, so a cancelled gesture still sends the release for
                // the code pressed at down.
                sender = joystick.sender;
                CommandSender.sendRelease(CommandSender.prefix("b"), joystick.secondaryCommands[13], sender);
                joystick.touchButton7.setBackgroundResource(0);
        }
        return true;
    }
}
