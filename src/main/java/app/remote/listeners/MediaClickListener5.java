/*
 * Each click vibrates once and sets "e8" as the first command on media.con. No second command is
 * set.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaClickListener5 implements View.OnClickListener {

    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MediaClickListener5(Media media, Vibrator vibrator, long[] vibrationPattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // -1 plays the pattern once.
        vibrator.vibrate(vibrationPattern, -1);
        media.con.setFirstCommand("e8");
    }
}
