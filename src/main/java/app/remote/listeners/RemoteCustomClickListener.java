/*
 * Click handler that plays the vibration pattern once and then asks the RemotePersonalizado
 * activity to send key command 7 through its own sendKeyCommand.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemoteCustomClickListener implements View.OnClickListener {
    public final RemotePersonalizado remote;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public RemoteCustomClickListener(RemotePersonalizado activity, Vibrator vibrator, long[] pattern) {
        this.remote = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        remote.sendKeyCommand(7);
    }
}
