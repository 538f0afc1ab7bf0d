/*
 * On a tap, vibrates and queues the pair "a122" and "b122" on whichever link Navegador has active:
 * the fast connection when fastConnectionEnabled is set, otherwise the regular connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

public class NavegadorSecondaryClickListener implements View.OnClickListener {

    public final Navegador navegador;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public NavegadorSecondaryClickListener(Navegador navegador, Vibrator vibrator, long[] vibratePattern){
        super();
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        if (this.navegador.fastConnectionEnabled) {
            // On the fast path the strings go straight into pendingMessage1 and pendingMessage2,
            // and the early return keeps the regular connection from receiving them as well.
            this.navegador.fastConnection.pendingMessage1 = "a122";
            this.navegador.fastConnection.pendingMessage2 = "b122";
            return;
        }
        this.navegador.connection.setFirstCommand("a122");
        this.navegador.connection.setSecondCommand("b122");
    }

}
