/*
 * On click, vibrates once and stores a fixed command string as the first command of the Media
 * activity's con connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaClickListener4 implements View.OnClickListener {
    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;
    public MediaClickListener4(Media media, Vibrator vibrator, long[] vibrationPattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);
        // Only the first command slot is written; the shown code never touches the second slot of
        // con.
        media.con.setFirstCommand("e7");
    }
}
