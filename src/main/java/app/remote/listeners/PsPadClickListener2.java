/*
 * On click, vibrates once and sets "e15" as the PsPad connection's first command; unlike the
 * paired listeners, it sets no second command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadClickListener2 implements View.OnClickListener {
    public final PsPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PsPadClickListener2(PsPad pad, Vibrator vibrator, long[] vibrationPattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        this.pad.connection.setFirstCommand("e15");
    }
}
