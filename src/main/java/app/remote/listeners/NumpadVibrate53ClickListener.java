/*
 * On tap, vibrates once and gives the Numpad connection the "a53" first command and "b53" second
 * command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadVibrate53ClickListener implements View.OnClickListener {
    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] pattern;

    public NumpadVibrate53ClickListener(Numpad numpad, Vibrator vibrator, long[] pattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        this.vibrator.vibrate(this.pattern, -1);
        this.numpad.comunica.setFirstCommand("a53");
        // Both commands are set on every tap, matching the "a" press and "b" release prefixes used
        // by the joystick handlers.
        this.numpad.comunica.setSecondCommand("b53");
    }
}
