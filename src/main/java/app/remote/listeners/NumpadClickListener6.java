/*
 * Each click vibrates once and stores a matching command pair on numpad.comunica: "a55" as the
 * first command and "b55" as the second.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadClickListener6 implements View.OnClickListener {

    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NumpadClickListener6(Numpad numpad, Vibrator vibrator, long[] vibrationPattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // The -1 repeat index means the pattern plays a single time.
        vibrator.vibrate(vibrationPattern, -1);
        numpad.comunica.setFirstCommand("a55");
        numpad.comunica.setSecondCommand("b55");
    }
}
