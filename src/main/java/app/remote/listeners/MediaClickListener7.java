/*
 * Click handler for the Media screen that vibrates once and passes the fixed command string "e12"
 * to media.con through setFirstCommand.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaClickListener7 implements View.OnClickListener {
    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MediaClickListener7(Media media, Vibrator vibrator, long[] vibratePattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        // Repeat index -1 plays the pattern once without looping.
        vibrator.vibrate(vibratePattern, -1);
        media.con.setFirstCommand("e12");
    }
}
