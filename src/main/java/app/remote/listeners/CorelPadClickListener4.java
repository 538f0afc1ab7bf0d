/*
 * On click, gives one short vibration and then stores two fixed command strings on the CorelPad's
 * connection: the "a" string as the first command and the "b" string as the second.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadClickListener4 implements View.OnClickListener {
    public final CorelPad corelPad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;
    public CorelPadClickListener4(CorelPad corelPad, Vibrator vibrator, long[] vibrationPattern) {
        this.corelPad = corelPad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    @Override
    public void onClick(View view) {
        // A repeat index of -1 plays the vibration pattern once instead of looping it.
        vibrator.vibrate(vibrationPattern, -1);
        corelPad.connection.setFirstCommand("a117");
        corelPad.connection.setSecondCommand("b117");
    }
}
