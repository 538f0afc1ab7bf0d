/*
 * Click handler for a MediaYouTube screen. Each click vibrates once, then sets "a37" as the first
 * command and "b37" as the second on the screen's comunica object, in that order. The vibration
 * comes before any command is set.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class YouTubeA37ClickListener implements View.OnClickListener {
    public final MediaYouTube tube;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public YouTubeA37ClickListener(MediaYouTube tube, Vibrator vibrator, long[] vibrationPattern) {
        this.tube = tube;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        tube.comunica.setFirstCommand("a37");
        tube.comunica.setSecondCommand("b37");
    }

}
