/*
 * Click handler for one key of a RemotePersonalizado screen. It plays the vibration pattern once,
 * then asks the screen to send key command 19.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoClickListener6 implements View.OnClickListener {
    public final RemotePersonalizado remote;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public RemotePersonalizadoClickListener6(RemotePersonalizado remote, Vibrator vibrator, long[] vibratePattern) {
        this.remote = remote;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibratePattern, -1);
        remote.sendKeyCommand(19);
    }
}
