/*
 * On click, vibrates and stores a fixed pair of command strings as the first and second commands
 * of the screen's shared connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcButtonsClickListener implements View.OnClickListener {
    private final MediaVLC vlc;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public MediaVlcButtonsClickListener(MediaVLC vlc, Vibrator vibrator, long[] vibrationPattern) {
        this.vlc = vlc;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        // Both strings are only stored here; nothing is sent from this method directly.
        vlc.connection.setFirstCommand("a77");
        vlc.connection.setSecondCommand("b77");
    }
}
