/*
 * On each click, vibrates once with the given pattern and then asks RemotePersonalizado to send
 * key command 5.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoClickListener11 implements View.OnClickListener {

    private final RemotePersonalizado remotePersonalizado;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public RemotePersonalizadoClickListener11(RemotePersonalizado remotePersonalizado, Vibrator vibrator, long[] vibratePattern) {
        this.remotePersonalizado = remotePersonalizado;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // The key index is fixed for each listener: this one always passes 5, while the listener
        // for the neighbouring button passes 6.
        remotePersonalizado.sendKeyCommand(5);
    }
}
