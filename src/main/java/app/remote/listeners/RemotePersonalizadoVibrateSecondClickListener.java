/*
 * Click handler that vibrates once with the given pattern, then has the RemotePersonalizado screen
 * send key command 18, the value after the one RemotePersonalizadoVibrateClickListener2 sends.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoVibrateSecondClickListener implements View.OnClickListener {

    public final RemotePersonalizado remote;
    public final Vibrator vibrator;
    public final long[] pattern;

    public RemotePersonalizadoVibrateSecondClickListener(RemotePersonalizado remote, Vibrator vibrator, long[] pattern) {

        this.remote = remote;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        // -1 means the pattern plays once without repeating.
        vibrator.vibrate(pattern, -1);
        remote.sendKeyCommand(18);
    }
}
