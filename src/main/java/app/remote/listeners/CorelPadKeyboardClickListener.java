/*
 * Toggles the soft keyboard over the CorelPad screen each time a view is clicked, after a short
 * vibration.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadKeyboardClickListener implements View.OnClickListener {
    private final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public CorelPadKeyboardClickListener(CorelPad pad, Vibrator vibrator, long[] vibrationPattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the pattern once.
        vibrator.vibrate(vibrationPattern, -1);
        // Fetched anew on each click and kept in the pad's public field before the toggle reads
        // it.
        pad.inputMethodManager = (InputMethodManager) pad.getSystemService("input_method");
        pad.inputMethodManager.toggleSoftInput(2, 0);
    }
}
