/*
 * Click handler for a Navegador screen. Each click plays the vibration pattern once and then
 * passes that screen instance to the static Navegador.launchVoiceRecognition.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

public class NavegadorClickListener implements View.OnClickListener {
    public final Navegador navegador;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NavegadorClickListener(Navegador navegador, Vibrator vibrator, long[] vibrationPattern) {
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        Navegador.launchVoiceRecognition(navegador);
    }
}
