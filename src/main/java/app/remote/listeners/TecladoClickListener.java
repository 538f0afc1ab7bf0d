/*
 * Click handler on the Teclado screen that vibrates once and opens the EntradaBasica activity; it
 * sends no command.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.Teclado;

public class TecladoClickListener implements View.OnClickListener {
    public final Teclado teclado;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public TecladoClickListener(Teclado teclado, Vibrator vibrator, long[] vibrationPattern) {
        this.teclado = teclado;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        // Aciona a vibração
        vibrator.vibrate(vibrationPattern, -1);

        // Navega para a classe EntradaBasica
        Intent intent = new Intent(teclado.getBaseContext(), EntradaBasica.class);
        // Starting from the Teclado activity places EntradaBasica in the current task. The base
        // context only serves to build the intent, so no FLAG_ACTIVITY_NEW_TASK is needed.
        teclado.startActivity(intent);
    }
}
