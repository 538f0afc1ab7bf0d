/*
 * Click handler for a CorelPad button. Each click plays the vibration pattern once and passes the
 * fixed code "e42" to pad.connection.setFirstCommand.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadClickListener3 implements View.OnClickListener {
    public final CorelPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorelPadClickListener3(CorelPad pad, Vibrator vibrator, long[] vibrationPattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Aciona a vibração
        vibrator.vibrate(vibrationPattern, -1);

        // Envia o comando E42
        pad.connection.setFirstCommand("e42");
    }
}
