/*
 * Numpad click handler that vibrates once and then sets numpad.comunica's first command to "a49"
 * and its second to "b49". Both commands share the code 49 and differ only in the a and b prefix.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadClickListener9 implements View.OnClickListener {
    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public NumpadClickListener9(Numpad numpad, Vibrator vibrator, long[] vibratePattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        numpad.comunica.setFirstCommand("a49");
        numpad.comunica.setSecondCommand("b49");
    }
}
