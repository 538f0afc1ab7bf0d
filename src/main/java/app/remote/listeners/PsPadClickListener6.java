/*
 * On each click, vibrates once and puts "e25" into the PsPad connection's first command slot.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadClickListener6 implements View.OnClickListener {

    private final PsPad pad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public PsPadClickListener6(PsPad pad, Vibrator vibrator, long[] vibratePattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Only the first slot is written; whatever is already in the connection's second slot is
        // left unchanged by this click.
        pad.connection.setFirstCommand("e25");
    }
}
