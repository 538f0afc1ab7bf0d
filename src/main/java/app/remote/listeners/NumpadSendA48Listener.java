/*
 * On tap, vibrates once and stores "a48" and "b48" as the first and second commands on the
 * numpad's comunica; this listener sends nothing itself, and the second value repeats the number
 * with the "b" prefix that the touch listeners use for release.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadSendA48Listener implements View.OnClickListener {

    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NumpadSendA48Listener(Numpad numpad, Vibrator vibrator, long[] vibrationPattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);

        // Define o primeiro comando como "a48"
        this.numpad.comunica.setFirstCommand("a48");

        // Define o segundo comando como "b48"
        this.numpad.comunica.setSecondCommand("b48");
    }
}
