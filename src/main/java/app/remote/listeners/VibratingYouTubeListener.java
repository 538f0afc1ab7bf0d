/*
 * Vibrates and sets a08 and b08 as the first and second commands on the YouTube screen's
 * connection on each click. This is an a-press, b-release pair like the one the joystick listeners
 * send.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class VibratingYouTubeListener implements View.OnClickListener {

    public final Vibrator vibrator;
    public final long[] vibrationPattern;
    public final MediaYouTube youtube;

    public VibratingYouTubeListener(MediaYouTube mediaYouTube, Vibrator vibrator, long[] vibrationPattern) {
        this.youtube = mediaYouTube;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        youtube.comunica.setFirstCommand("a08");
        youtube.comunica.setSecondCommand("b08");
    }
}
