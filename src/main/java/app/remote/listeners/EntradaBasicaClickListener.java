/*
 * Click handler for an EntradaBasica screen. Each click first plays the vibration pattern once,
 * then passes that screen instance to the static EntradaBasica.launchVoiceRecognition. The screen,
 * vibrator and pattern are all fixed at construction.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;

public class EntradaBasicaClickListener implements View.OnClickListener {
    public final EntradaBasica basica;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public EntradaBasicaClickListener(EntradaBasica basica, Vibrator vibrator, long[] vibrationPattern) {
        this.basica = basica;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);

        EntradaBasica.launchVoiceRecognition(basica);
    }

}
