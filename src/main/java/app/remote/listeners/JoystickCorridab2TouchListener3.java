/*
 * Makes one button of the JoystickCorridab2 layout act as a held key. Down vibrates, sends a press
 * of commandCodes[10] through the joystick's comunica connection and shows a pressed background on
 * btn_item4. Up or cancel sends the release of the same code and removes the background.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickCorridab2;
import com.fenrerio.maxremote.R;

public class JoystickCorridab2TouchListener3 implements View.OnTouchListener
{
    public final JoystickCorridab2 joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickCorridab2TouchListener3(JoystickCorridab2 joystick, Vibrator vibrator, long[] pattern)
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
                Comunica connection = joystick.comunica;
                CommandSender.pressKey(CommandSender.prefix("a"), joystick.commandCodes[10], connection);
                joystick.btn_item4.setBackgroundResource(R.drawable.fundo_pressionado_b);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The connection is read again at release instead of being kept from the press, so
                // the release goes over whatever comunica holds at that moment.
                connection = joystick.comunica;
                CommandSender.sendRelease(CommandSender.prefix("b"), joystick.commandCodes[10], connection);
                joystick.btn_item4.setBackgroundResource(0);
        }
        return true;
    }
}
