/*
 * Click handler that vibrates once and sends the "a116"/"b116" pair for the browser screen. When
 * fastConnectionEnabled is set, the pair is left on the fast connection object as its two pending
 * messages. Otherwise it goes through the regular connection as first and second command. Both
 * paths carry the same pair.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;

public class NavegadorClickListener3 implements View.OnClickListener {
    public final Navegador navegador;
    public final Vibrator vibrator;
    public final long[] pattern;

    public NavegadorClickListener3(Navegador navegador, Vibrator vibrator, long[] jArr) {
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.pattern = jArr;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.pattern, -1);
        Navegador current = navegador;
        if (current.fastConnectionEnabled) {
            UdpClientActivity fastConnection = current.fastConnection;
            fastConnection.pendingMessage1 = "a116";
            fastConnection.pendingMessage2 = "b116";
            // Returning here keeps the regular connection from also receiving the pair.
            return;
        }

        current.connection.setFirstCommand("a116");
        this.navegador.connection.setSecondCommand("b116");
    }

}
