/*
 * Vibrates and toggles the soft keyboard for the EntradaBasica screen on each click. The input
 * manager is fetched again each time and stored in the screen's field.
 */
package app.remote.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.EntradaBasica;

public class VibratingEntradaKeyboardListener implements View.OnClickListener {

    public final EntradaBasica entrada;

    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingEntradaKeyboardListener(EntradaBasica entrada, Vibrator vibrator, long[] vibrationPattern) {
        this.entrada = entrada;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);

        this.entrada.inputMethodManager = (InputMethodManager) entrada.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when hidden and hides it when shown, so repeated
        // clicks alternate; SHOW_FORCED keeps it up until it is hidden explicitly.
        this.entrada.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
