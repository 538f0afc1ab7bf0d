/*
 * Click handler on the Media screen. Every click vibrates once and passes the fixed code "e6" to
 * media.con.setFirstCommand. No second command is set, so only this single code is handed over per
 * tap.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaE6ClickListener implements View.OnClickListener {
    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    // Construtor para passar dependências
    public MediaE6ClickListener(Media media, Vibrator vibrator, long[] vibrationPattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Aciona a vibração
        vibrator.vibrate(vibrationPattern, -1);

        // Envia o comando "e6"
        media.con.setFirstCommand("e6");
    }
}
