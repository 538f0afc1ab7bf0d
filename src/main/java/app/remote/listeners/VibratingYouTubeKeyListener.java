/*
 * On click, vibrates and sets a32 then b32 as the first and second commands of the YouTube
 * screen's connection. This follows the same a-for-press, b-for-release pairing the joystick
 * listeners use.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class VibratingYouTubeKeyListener implements View.OnClickListener {

    public final MediaYouTube youtube;

    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingYouTubeKeyListener(MediaYouTube youtube, Vibrator vibrator, long[] vibrationPattern) {
        this.youtube = youtube;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        youtube.comunica.setFirstCommand("a32");
        youtube.comunica.setSecondCommand("b32");
    }
}
