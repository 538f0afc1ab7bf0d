/*
 * On click, vibrates once and sets a fixed pair of command strings on the Numpad's comunica
 * connection: the "a" string first, then the "b" string.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadClickListener5 implements View.OnClickListener {
    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NumpadClickListener5(Numpad numpad, Vibrator vibrator, long[] vibrationPattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);
        // Both slots are set on every click, so the pair always overwrites any commands stored
        // there earlier.
        numpad.comunica.setFirstCommand("a54");
        numpad.comunica.setSecondCommand("b54");
    }
}
