/*
 * On each tap, buzzes once and then passes the key number 10 to the owner's sendKeyCommand.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoKeyTenClick implements View.OnClickListener {
    public final RemotePersonalizado owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public RemotePersonalizadoKeyTenClick(RemotePersonalizado owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // The vibration starts before the key is handed on, and -1 makes the pattern play once.
        vibrator.vibrate(vibrationPattern, -1);
        owner.sendKeyCommand(10);
    }
}
