/*
 * Tap handler that vibrates once and then hands two command strings to the VLC screen's
 * connection, one as its first command and one as its second.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcStopClickListener implements View.OnClickListener {
    public final MediaVLC vlc;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MediaVlcStopClickListener(MediaVLC vlc, Vibrator vibrator, long[] vibratePattern) {
        this.vlc = vlc;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        // The two strings differ only in their leading letter, a then b.
        vlc.connection.setFirstCommand("a80");
        vlc.connection.setSecondCommand("b80");
    }
}
