/*
 * Opens the EntradaBasica screen from the Numpad screen when a view is clicked, after a vibration.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.Numpad;

public class NumpadEntryClickListener implements View.OnClickListener {
    private final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public NumpadEntryClickListener(Numpad numpad, Vibrator vibrator, long[] vibrationPattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        // No flags are set and Numpad is not finished here, so the default transition plays.
        numpad.startActivity(new Intent(numpad.getBaseContext(), EntradaBasica.class));
    }
}
