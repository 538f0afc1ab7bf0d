/*
 * Click handler that plays the vibration pattern once and then sets "e34" as the first command on
 * the MediaVLC connection. It sends no paired release command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class VlcButtonClickListener implements View.OnClickListener {
    public final MediaVLC mediaVlc;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VlcButtonClickListener(MediaVLC activity, Vibrator vibrator, long[] pattern) {
        this.mediaVlc = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        mediaVlc.connection.setFirstCommand("e34");
    }
}
