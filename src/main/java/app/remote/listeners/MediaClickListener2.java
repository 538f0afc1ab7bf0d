/*
 * On click, buzzes once and stores "e1" as the first command on the Media screen's con; the second
 * command is left as it was.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaClickListener2 implements View.OnClickListener {
    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MediaClickListener2(Media media, Vibrator vibrator, long[] vibrationPattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        media.con.setFirstCommand("e1");
    }
}
