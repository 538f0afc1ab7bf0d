/*
 * On a tap, vibrates and queues the command "e48" for the Navegador screen in its second slot,
 * choosing the fast connection or the regular one by fastConnectionEnabled.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

public class NavegadorClickListener4 implements View.OnClickListener {

    public final Navegador navegador;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public NavegadorClickListener4(Navegador navegador, Vibrator vibrator, long[] vibratePattern){
        super();
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        // Only the second slot is written on either path, so the first slot keeps whatever it
        // already held.
        if (this.navegador.fastConnectionEnabled) {
            this.navegador.fastConnection.pendingMessage2 = "e48";
        } else {
            this.navegador.connection.setSecondCommand("e48");
        }
    }

}
