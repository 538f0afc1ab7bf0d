/*
 * Vibrates and toggles the soft keyboard for the Navegador screen. Each click stores a freshly
 * fetched input manager on that screen, overwriting the earlier one.
 */
package app.remote.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.Navegador;

public class VibratingKeyboardListener implements View.OnClickListener {

    public final Vibrator vibrator;
    public final long[] vibrationPattern;
    public final Navegador navegador;

    public VibratingKeyboardListener(Navegador navegador, Vibrator vibrator, long[] vibrationPattern) {
        this.navegador = navegador;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);

        navegador.inputMethodManager = (InputMethodManager) navegador.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling means one click shows a hidden keyboard and the next hides it; SHOW_FORCED
        // keeps it from closing by itself.
        navegador.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
