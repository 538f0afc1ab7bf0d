/*
 * Click handler for another media key. It vibrates once and then sets "e3" as the first command on
 * the Media screen's con object; the second command is left unchanged.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

/**
 * A repeated click writes the same value again.
 */
public class MediaKeyThreeClickListener implements View.OnClickListener {
    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MediaKeyThreeClickListener(Media media, Vibrator vibrator, long[] vibratePattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        media.con.setFirstCommand("e3");
    }
}
