/*
 * On a tap, vibrates and toggles the soft keyboard on the Power screen, fetching the input method
 * service each time and keeping it in power.inputMethodManager.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.Power;

public class PowerKeyboardClickListener implements View.OnClickListener {

    public final Power power;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public PowerKeyboardClickListener(Power power, Vibrator vibrator, long[] vibratePattern){
        this.power = power;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View arg0) {
        vibrator.vibrate(vibratePattern, -1);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the cast to
        // InputMethodManager holds.
        power.inputMethodManager = (InputMethodManager) power.getSystemService("input_method");
        // toggleSoftInput shows the keyboard when hidden and hides it when shown, so repeated taps
        // alternate.
        power.inputMethodManager.toggleSoftInput(2, 0);
    }

}
