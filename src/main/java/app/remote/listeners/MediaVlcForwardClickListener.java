/*
 * Sends a fixed command pair on click: after one vibration, "a32" goes to the MediaVLC connection
 * as its first command and "b32" as its second.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcForwardClickListener implements View.OnClickListener {
    public final MediaVLC player;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MediaVlcForwardClickListener(MediaVLC player, Vibrator vibrator, long[] vibrationPattern) {
        this.player = player;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        this.player.connection.setFirstCommand("a32");
        this.player.connection.setSecondCommand("b32");
    }
}
