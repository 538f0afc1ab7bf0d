/*
 * Click handler for a PsPad button. Each click plays the vibration pattern once and passes the
 * fixed code "e24" to pad.connection.setFirstCommand.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadClickListener5 implements View.OnClickListener {
    public final PsPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PsPadClickListener5(PsPad pad, Vibrator vibrator, long[] vibrationPattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Aciona a vibração
        vibrator.vibrate(vibrationPattern, -1);

        // Envia o comando E24
        pad.connection.setFirstCommand("e24");
    }
}
