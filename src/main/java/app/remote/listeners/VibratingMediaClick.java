/*
 * Click handler for a Media screen that vibrates and then sets "e14" as the first command on
 * media.con.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class VibratingMediaClick implements View.OnClickListener {

    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingMediaClick(Media pMedia, Vibrator pVibrator, long[] pVibrationPattern) {
        media = pMedia;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // Repeat index -1 plays the vibration pattern once.
        vibrator.vibrate(vibrationPattern, -1);

        media.con.setFirstCommand("e14");
    }
}
