/*
 * Click handler for the MediaYouTube screen. It vibrates, then sets "a39" as the first command and
 * "b39" as the second on the screen's comunica object, in that order.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class MediaYouTubeClickListener implements View.OnClickListener {
    public final MediaYouTube mediaYouTube;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MediaYouTubeClickListener(MediaYouTube mediaYouTube, Vibrator vibrator, long[] vibratePattern) {
        this.mediaYouTube = mediaYouTube;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Both fields are set in one click. Unlike the single-key handlers, this one also writes
        // the second command.
        mediaYouTube.comunica.setFirstCommand("a39");
        mediaYouTube.comunica.setSecondCommand("b39");
    }
}
