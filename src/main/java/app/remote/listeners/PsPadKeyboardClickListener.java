/*
 * Keyboard button on the PsPad screen. It vibrates once, fetches the input method service into
 * psPad.inputMethodManager and toggles the soft keyboard.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.PsPad;

public class PsPadKeyboardClickListener implements View.OnClickListener {
    public final PsPad psPad;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public PsPadKeyboardClickListener(PsPad psPad, Vibrator vibrator, long[] vibratePattern) {
        this.psPad = psPad;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibratePattern, -1);
        psPad.inputMethodManager = (InputMethodManager) psPad.getSystemService("input_method");
        // 2 is InputMethodManager.SHOW_FORCED and 0 means no hide flags, so the keyboard is shown
        // when hidden and hidden when shown.
        psPad.inputMethodManager.toggleSoftInput(2, 0);
    }
}
