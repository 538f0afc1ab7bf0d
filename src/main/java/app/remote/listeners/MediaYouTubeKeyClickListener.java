/*
 * Click handler for a key on the MediaYouTube screen. It vibrates once and then sets "e36" as the
 * first command on comunica, leaving the second command unchanged.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class MediaYouTubeKeyClickListener implements View.OnClickListener {
    public final MediaYouTube mediaYouTube;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MediaYouTubeKeyClickListener(MediaYouTube mediaYouTube, Vibrator vibrator, long[] vibratePattern) {
        this.mediaYouTube = mediaYouTube;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Only the first command is written here.
        mediaYouTube.comunica.setFirstCommand("e36");
    }
}
