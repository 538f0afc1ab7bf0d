/*
 * On tap, vibrates once and sets the second command of the Power screen's connection to the text
 * "dshutdown -l -f"; the first command is not touched here.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Power;

public class PowerShutdownClickListener implements View.OnClickListener {
    public final Power power;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PowerShutdownClickListener(Power power, Vibrator vibrator, long[] pattern) {
        this.power = power;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        this.power.connection.setSecondCommand("dshutdown -l -f");
    }
}
