/*
 * Vibrates once on tap and sets "e18" as the first command on the PsPad connection; no second
 * command is set.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadVibrateClickListener22 implements View.OnClickListener {
    public final PsPad pad;
    public final Vibrator vibrator;
    public final long[] pattern;

    public PsPadVibrateClickListener22(PsPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        // Only the first command changes; the connection's second command is left as it was.
        this.vibrator.vibrate(this.pattern, -1);
        this.pad.connection.setFirstCommand("e18");
    }
}
