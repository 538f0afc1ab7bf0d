/*
 * On tap, vibrates once and loads the Numpad connection with the "a52" and "b52" command pair.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadVibrate52ClickListener implements View.OnClickListener {
    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] pattern;

    public NumpadVibrate52ClickListener(Numpad numpad, Vibrator vibrator, long[] pattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        this.vibrator.vibrate(this.pattern, -1);
        this.numpad.comunica.setFirstCommand("a52");
        // First is set before second, pairing the "a" and "b" prefixes that the joystick handlers
        // here use for press and release.
        this.numpad.comunica.setSecondCommand("b52");
    }
}
