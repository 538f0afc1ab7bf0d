/*
 * Tap handler on the Media screen that vibrates once and stores "e10" as the connection's first
 * command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaVibrateClickListener2 implements View.OnClickListener {
    public final Media media;
    public final Vibrator vibrator;
    public final long[] pattern;

    public MediaVibrateClickListener2(Media media, Vibrator vibrator, long[] pattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        this.vibrator.vibrate(this.pattern, -1);
        // Only the first command is set; no second command accompanies it, unlike the Numpad
        // handlers.
        this.media.con.setFirstCommand("e10");
    }
}
