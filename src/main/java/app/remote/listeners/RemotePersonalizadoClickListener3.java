/*
 * Each click vibrates once and asks the remote to send key command 9, so the button's meaning is
 * fixed by that index rather than by the clicked view.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoClickListener3 implements View.OnClickListener {

    public final RemotePersonalizado remote;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public RemotePersonalizadoClickListener3(RemotePersonalizado remote, Vibrator vibrator,
                                             long[] vibrationPattern) {
        this.remote = remote;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 means the pattern runs once per click.
        vibrator.vibrate(vibrationPattern, -1);
        // The view argument is not used; every click sends the same key index.
        remote.sendKeyCommand(9);
    }
}
