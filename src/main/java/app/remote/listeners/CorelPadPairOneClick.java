/*
 * Handles a tap on a CorelPad button by buzzing once and then giving the owner's connection the
 * pair "a88" and "b88" as its first and second command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadPairOneClick implements View.OnClickListener {
    public final CorelPad owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorelPadPairOneClick(CorelPad owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the vibration pattern once instead of looping it.
        vibrator.vibrate(vibrationPattern, -1);
        owner.connection.setFirstCommand("a88");
        owner.connection.setSecondCommand("b88");
    }
}
