/*
 * When clicked, it vibrates once and then sets the first and second commands of the YouTube
 * screen's connection object to a27 and b27. It sends nothing itself.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class MediaYouTubeClickListener6 implements View.OnClickListener {
    
    public final MediaYouTube mediaYouTube;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public MediaYouTubeClickListener6(MediaYouTube mediaYouTube, Vibrator vibrator, long[] duration) {
        this.mediaYouTube = mediaYouTube;
        this.vibrator = vibrator;
        this.vibratePattern = duration;
    }
    
    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibratePattern, -1);
        mediaYouTube.comunica.setFirstCommand("a27");
        mediaYouTube.comunica.setSecondCommand("b27");
    }
}
