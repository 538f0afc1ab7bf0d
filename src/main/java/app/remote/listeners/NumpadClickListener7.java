/*
 * Numpad key handler that plays the vibration pattern once and then sets "a107" as the first
 * command and "b107" as the second on numpad.comunica. This is the same a/b prefix pairing that
 * the touch listeners use for press and release.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadClickListener7 implements View.OnClickListener {
    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NumpadClickListener7(Numpad activity, Vibrator vibrator, long[] pattern) {
        this.numpad = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        numpad.comunica.setFirstCommand("a107");
        numpad.comunica.setSecondCommand("b107");
    }
}
