/*
 * Tap handler for a VLC media screen that vibrates once and then sets a single command string as
 * the first command of the activity's connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcPlayClickListener implements View.OnClickListener {
    public final MediaVLC vlc;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MediaVlcPlayClickListener(MediaVLC vlc, Vibrator vibrator, long[] vibratePattern) {
        this.vlc = vlc;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        // Only the first command is set here, whereas the stop handler sets a second one too.
        vlc.connection.setFirstCommand("e30");
    }
}
