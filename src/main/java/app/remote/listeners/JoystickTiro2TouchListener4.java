/*
 * Turns btnY on the JoystickTiro2 pad into a held key. Down vibrates, sends a press of commands[8]
 * through the joystick's connection and shows the botao_unselected background. Up or cancel
 * releases the same code and sets the background resource to 0, which removes it.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.JoystickTiro2;
import com.fenrerio.maxremote.R;

public class JoystickTiro2TouchListener4 implements View.OnTouchListener
{
    public final JoystickTiro2 joystick;
    public final Vibrator vibrator;
    public final long[] pattern;

    public JoystickTiro2TouchListener4(JoystickTiro2 joystick, Vibrator vibrator, long[] pattern)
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
                Comunica connection = joystick.connection;
                // The a-prefixed press here and the b-prefixed release below both use index 8;
                // changing one without the other would leave the pressed code without its release.
                CommandSender.pressKey(CommandSender.prefix("a"), joystick.commands[8], connection);
                joystick.btnY.setBackgroundResource(R.drawable.botao_unselected);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                connection = joystick.connection;
                CommandSender.sendRelease(CommandSender.prefix("b"), joystick.commands[8], connection);
                joystick.btnY.setBackgroundResource(0);
        }
        return true;
    }
}
