/*
 * Each click vibrates once and loads a fixed pair of commands into the pad's connection: "a118" as
 * the first and "b118" as the second.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadClickListener5 implements View.OnClickListener {

    public final CorelPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorelPadClickListener5(CorelPad pad, Vibrator vibrator, long[] vibrationPattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 makes the pattern play once instead of looping.
        vibrator.vibrate(vibrationPattern, -1);
        pad.connection.setFirstCommand("a118");
        pad.connection.setSecondCommand("b118");
    }
}
