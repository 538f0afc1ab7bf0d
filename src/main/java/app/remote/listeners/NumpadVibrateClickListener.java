/*
 * On click, vibrates once and then sets the Numpad connection's first command to "a51" and its
 * second to "b51". One tap thus queues both the a-prefixed press and the b-prefixed release of
 * code 51, the same a/b pairing the joystick listeners use.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadVibrateClickListener implements View.OnClickListener
{
    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] pattern;

    public NumpadVibrateClickListener(Numpad numpad, Vibrator vibrator, long[] pattern)
    {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View v)
    {
        this.vibrator.vibrate(this.pattern, -1);
        numpad.comunica.setFirstCommand("a51");
        numpad.comunica.setSecondCommand("b51");
    }
}
