package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

/**
 * Click handler that sends code "e47" by whichever connection mode is active.
 */
public class NavegadorClickListener47 implements View.OnClickListener {

    private final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    public NavegadorClickListener47(Navegador navegador, Vibrator vibrator, long[] vibratePattern) {
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibratePattern, -1);

        // With fast connection on, the code is stored in pendingMessage2. Otherwise it goes into
        // the normal connection's second command slot.
        if (navegador.fastConnectionEnabled) {
            navegador.fastConnection.pendingMessage2 = "e47";
        } else {
            navegador.connection.setSecondCommand("e47");
        }
    }
}
