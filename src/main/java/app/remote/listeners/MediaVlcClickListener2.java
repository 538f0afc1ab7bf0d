/*
 * Click handler that vibrates once and hands the fixed code "e33" to the MediaVLC screen's
 * connection through setFirstCommand. It sets no second command, unlike the handlers that send an
 * "a"/"b" pair.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcClickListener2 implements View.OnClickListener {
    public final MediaVLC player;
    public final Vibrator vibrator;
    public final long[] pattern;

    public MediaVlcClickListener2(MediaVLC mediaVLC, Vibrator vibrator, long[] jArr) {
        this.player = mediaVLC;
        this.vibrator = vibrator;
        this.pattern = jArr;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.pattern, -1);
        this.player.connection.setFirstCommand("e33");
    }
}
