/*
 * Click handler that vibrates once with the given pattern and then calls sendKeyCommand(16) on
 * RemotePersonalizado; each click sends the command once.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoClickListener4 implements View.OnClickListener {
    private final RemotePersonalizado remote;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public RemotePersonalizadoClickListener4(RemotePersonalizado remote, Vibrator vibrator, long[] vibrationPattern) {
        this.remote = remote;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Repeat index -1 plays the pattern a single time.
        vibrator.vibrate(this.vibrationPattern, -1);
        remote.sendKeyCommand(16);
    }
}
