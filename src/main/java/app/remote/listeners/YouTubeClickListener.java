/*
 * Click handler for a MediaYouTube button. It vibrates once, then sets "a38" and "b38" as
 * comunica's first and second commands.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class YouTubeClickListener implements View.OnClickListener {
    
    public final MediaYouTube youtube;
    public final Vibrator vibrator;
    public final long[] vibratePattern;
    
    public YouTubeClickListener(MediaYouTube youtube, Vibrator vibrator, long[] vibratePattern) {
        this.youtube = youtube;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibratePattern, -1);
        // Both strings carry the same 38, with the "a" and "b" prefixes that the touch listeners
        // pass to sendPress and sendRelease.
        youtube.comunica.setFirstCommand("a38");
        youtube.comunica.setSecondCommand("b38");
    }
}
