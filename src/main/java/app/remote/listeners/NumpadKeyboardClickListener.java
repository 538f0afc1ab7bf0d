/*
 * Shows or hides the soft keyboard over the Numpad screen on each click, vibrating first.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.Numpad;

public class NumpadKeyboardClickListener implements View.OnClickListener {
    private final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public NumpadKeyboardClickListener(Numpad numpad, Vibrator vibrator, long[] vibrationPattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);
        // The service named "input_method" is fetched on every click and saved in Numpad's public
        // inputMethodManager field before the toggle uses it.
        numpad.inputMethodManager = (InputMethodManager) numpad.getSystemService("input_method");
        numpad.inputMethodManager.toggleSoftInput(2, 0);
    }
}
