/*
 * On click, vibrates once, gets the input method service from the Teclado activity, stores it in
 * the activity's inputMethodManager field and toggles the on-screen keyboard.
 */
package app.remote.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.Teclado;

public class KeyboardToggleClickListener implements View.OnClickListener {
    public final Teclado keyboard;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public KeyboardToggleClickListener(Teclado keyboard, Vibrator vibrator, long[] vibrationPattern) {
        this.keyboard = keyboard;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override 
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);

        // The manager is fetched again on every click and written to the activity's field,
        // replacing any earlier value.
        keyboard.inputMethodManager = (InputMethodManager) keyboard.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard if it is showing and otherwise shows it with
        // SHOW_FORCED; 0 means no hide flags.
        keyboard.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
