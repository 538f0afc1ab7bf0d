/*
 * Vibrates once, then asks the RemotePersonalizado screen to send key command 20, in that order on
 * every click.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class VibratingRemoteListener implements View.OnClickListener {
    public final RemotePersonalizado remote;

    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingRemoteListener(RemotePersonalizado remote, Vibrator vibrator, long[] vibrationPattern) {
        this.remote = remote;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // -1 plays the pattern once without repeating.
        this.vibrator.vibrate(this.vibrationPattern, -1);
        this.remote.sendKeyCommand(20);
    }
}
