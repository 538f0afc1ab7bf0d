/*
 * Click handler for a RemotePersonalizado screen. Each click plays the vibration pattern once,
 * then passes that screen instance to the static RemotePersonalizado.launchSpeechRecognition.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoClickListener7 implements View.OnClickListener {
    public final RemotePersonalizado personalizado;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public RemotePersonalizadoClickListener7(RemotePersonalizado personalizado, Vibrator vibrator, long[] vibrationPattern) {
        this.personalizado = personalizado;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);

        RemotePersonalizado.launchSpeechRecognition(personalizado);
    }
}
