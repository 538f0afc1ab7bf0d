/*
 * On each click, vibrates once and then loads the MediaVLC connection's two command slots with a
 * fixed pair of codes.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcClickListener70 implements View.OnClickListener {

    private final MediaVLC mediaVlc;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public MediaVlcClickListener70(MediaVLC mediaVlc, Vibrator vibrator, long[] vibratePattern) {
        this.mediaVlc = mediaVlc;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // The first slot gets "a70" and the second gets "b70", the same a and b prefixes that the
        // touch handlers use for press and release builders.
        mediaVlc.connection.setFirstCommand("a70");
        mediaVlc.connection.setSecondCommand("b70");
    }
}
