/*
 * On click, buzzes once and stores "e20" as the first command on the PsPad's connection, leaving
 * the second command untouched.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadClickListener3 implements View.OnClickListener {
    public final PsPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PsPadClickListener3(PsPad psPad, Vibrator vibrator, long[] vibrationPattern) {
        this.pad = psPad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        pad.connection.setFirstCommand("e20");
    }
}
