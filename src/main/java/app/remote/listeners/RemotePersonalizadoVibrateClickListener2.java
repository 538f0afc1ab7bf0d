/*
 * Click handler that vibrates once with the given pattern, then has the RemotePersonalizado screen
 * send key command 17; RemotePersonalizadoVibrateSecondClickListener does the same with 18.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoVibrateClickListener2 implements View.OnClickListener {

    public final RemotePersonalizado remote;
    public final Vibrator vibrator;
    public final long[] pattern;

    public RemotePersonalizadoVibrateClickListener2(RemotePersonalizado remote, Vibrator vibrator, long[] pattern) {
        this.remote = remote;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        // Repeat index -1 plays the pattern once.
        vibrator.vibrate(pattern, -1);
        remote.sendKeyCommand(17);
    }
}
