/*
 * Click handler that plays the vibration pattern once and then sets "e26" as the first command on
 * the PsPad's connection. Unlike the touch listeners, it sends no separate release.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PadClickListener implements View.OnClickListener {
    public final PsPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PadClickListener(PsPad activity, Vibrator vibrator, long[] pattern) {
        this.pad = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        pad.connection.setFirstCommand("e26");
    }
}
