/*
 * On click, vibrates once and calls the static Teclado.launchSpeech with the Teclado instance held
 * by this listener.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Teclado;

public class TecladoClickListener2 implements View.OnClickListener {
    public final Teclado keyboard;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;
    public TecladoClickListener2(Teclado keyboard, Vibrator vibrator, long[] vibrationPattern) {
        this.keyboard = keyboard;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    @Override 
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);
        // launchSpeech is static, so the activity to act on is passed in as the argument.
        Teclado.launchSpeech(keyboard);
    }
}
