/*
 * On click, vibrates once and queues "a40" as the first command and "b40" as the second on the
 * MediaYouTube screen's comunica connection, pairing the "a" and "b" forms of one value the way
 * the touch listeners pair press and release.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class MediaYouTubeClickListener4 implements View.OnClickListener {

    public final MediaYouTube mediaYouTube;
    public final Vibrator vibrator;
    public final long[] pattern;

    public MediaYouTubeClickListener4(MediaYouTube mediaYouTube, Vibrator vibrator, long[] pattern) {
        this.mediaYouTube = mediaYouTube;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.pattern, -1);
        this.mediaYouTube.comunica.setFirstCommand("a40");
        this.mediaYouTube.comunica.setSecondCommand("b40");
    }
}
