/*
 * Handles a tap on a CorelPad button by buzzing once and setting "e44" as the first command of the
 * owner's connection; the second command is not touched here.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadSingleClick implements View.OnClickListener {
    public final CorelPad owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorelPadSingleClick(CorelPad owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        owner.connection.setFirstCommand("e44");
    }
}
