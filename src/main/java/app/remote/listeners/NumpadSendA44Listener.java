/*
 * On tap, vibrates once and stores "a44" and "b44" as the first and second commands on the
 * numpad's comunica; this listener sends nothing itself, and the second value repeats the number
 * with the "b" prefix that the touch listeners use for release.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadSendA44Listener implements View.OnClickListener {

    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NumpadSendA44Listener(Numpad numpad, Vibrator vibrator, long[] vibrationPattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);

        // Define o primeiro comando como "a44"
        this.numpad.comunica.setFirstCommand("a44");

        // Define o segundo comando como "b44"
        this.numpad.comunica.setSecondCommand("b44");
    }
}
