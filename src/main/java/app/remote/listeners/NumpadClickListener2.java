/*
 * Tap handler on the numpad screen that vibrates once and then calls Numpad's static
 * launchSpeechRecognition with the numpad activity.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadClickListener2 implements View.OnClickListener {
    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public NumpadClickListener2(Numpad numpad, Vibrator vibrator, long[] vibratePattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        Numpad.launchSpeechRecognition(numpad);
    }
}
