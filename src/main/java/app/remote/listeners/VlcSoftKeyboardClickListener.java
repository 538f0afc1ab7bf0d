/*
 * Click handler that plays the vibration pattern once and then looks up the system input method
 * service by its name "input_method".
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.MediaVLC;

public class VlcSoftKeyboardClickListener implements View.OnClickListener {
    public final MediaVLC mediaVlc;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VlcSoftKeyboardClickListener(MediaVLC activity, Vibrator vibrator, long[] pattern) {
        this.mediaVlc = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        // The manager is stored on the activity rather than in a local variable, so
        // mediaVlc.inputMethodManager holds the most recent lookup after each click.
        mediaVlc.inputMethodManager = (InputMethodManager) mediaVlc.getSystemService("input_method");
        // Toggling flips the keyboard between shown and hidden, so repeated clicks alternate its
        // state; 2 and 0 are passed as the show and hide flags.
        mediaVlc.inputMethodManager.toggleSoftInput(2, 0);
    }
}
