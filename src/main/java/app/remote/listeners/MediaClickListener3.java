/*
 * Click handler on the Media screen. Every click plays the vibration pattern once and passes the
 * fixed code "e5" to media.con.setFirstCommand. No second command is set, unlike the Numpad
 * handlers, which set a pair.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaClickListener3 implements View.OnClickListener {
    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    // Construtor para passar dependências específicas
    public MediaClickListener3(Media media, Vibrator vibrator, long[] vibrationPattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Aciona a vibração
        vibrator.vibrate(vibrationPattern, -1);

        // Envia o comando correspondente
        media.con.setFirstCommand("e5");
    }
}
