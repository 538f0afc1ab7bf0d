/*
 * Click handler on the MediaYouTube screen that vibrates once and passes the fixed code "e35" to
 * tube.comunica.setFirstCommand.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class MediaYouTubeClickListener2 implements View.OnClickListener {
    public final MediaYouTube tube;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MediaYouTubeClickListener2(MediaYouTube tube, Vibrator vibrator, long[] vibrationPattern) {
        this.tube = tube;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Repeat index -1 plays the pattern once rather than looping it.
        vibrator.vibrate(vibrationPattern, -1);
        tube.comunica.setFirstCommand("e35");
    }
}
