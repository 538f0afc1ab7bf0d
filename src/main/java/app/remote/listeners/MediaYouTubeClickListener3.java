/*
 * On click, vibrates once and then calls the static MediaYouTube.startRecognition, passing in the
 * MediaYouTube instance held by this listener.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class MediaYouTubeClickListener3 implements View.OnClickListener {
    public final MediaYouTube mediaYouTube;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;
    public MediaYouTubeClickListener3(MediaYouTube mediaYouTube, Vibrator vibrator, long[] vibrationPattern) {
        this.mediaYouTube = mediaYouTube;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);
        // startRecognition is static, so the instance to act on is passed explicitly instead of
        // being the receiver.
        MediaYouTube.startRecognition(mediaYouTube);
    }
}
