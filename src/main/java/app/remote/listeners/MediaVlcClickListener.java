/*
 * On click, buzzes once and sets both commands on the VLC screen's connection, "a84" first and
 * "b84" second, the same a and b prefixes the touch listeners use for press and stop.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcClickListener implements View.OnClickListener {
    public final MediaVLC mediaVlc;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MediaVlcClickListener(MediaVLC mediaVLC, Vibrator vibrator, long[] vibrationPattern) {
        this.mediaVlc = mediaVLC;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        mediaVlc.connection.setFirstCommand("a84");
        mediaVlc.connection.setSecondCommand("b84");
    }
}
