/*
 * A tap vibrates once and then calls startSpeechRecognition on the CorelPad activity it was built
 * with; no command is sent from here.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class PadVibrateClickListener implements View.OnClickListener {
    public final CorelPad pad;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public PadVibrateClickListener(CorelPad activity, Vibrator vibrator, long[] vibratePattern) {
        this.pad = activity;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        pad.startSpeechRecognition();
    }
}
