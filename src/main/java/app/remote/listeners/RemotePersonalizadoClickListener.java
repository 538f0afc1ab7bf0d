/*
 * Click handler on RemotePersonalizado that vibrates once and then calls
 * personalizado.sendKeyCommand(8). That method, not this listener, decides which command index 8
 * maps to and how it is sent, so this class holds no code of its own.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoClickListener implements View.OnClickListener {
    public final RemotePersonalizado personalizado;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public RemotePersonalizadoClickListener(RemotePersonalizado personalizado, Vibrator vibrator, long[] vibrationPattern) {
        this.personalizado = personalizado;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Aciona a vibração
        vibrator.vibrate(vibrationPattern, -1);

        personalizado.sendKeyCommand(8);
    }
}
