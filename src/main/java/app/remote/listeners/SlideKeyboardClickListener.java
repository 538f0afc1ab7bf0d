/*
 * Click handler for the Slide screen that vibrates and then toggles the soft keyboard. It stores
 * the InputMethodManager on the screen's inputMethodManager field before using it.
 */
package app.remote.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.Slide;

public class SlideKeyboardClickListener implements View.OnClickListener {
    public final Slide slide;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public SlideKeyboardClickListener(Slide slide, Vibrator vibrator, long[] vibratePattern) {
        this.slide = slide;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // The manager is fetched again on every click and overwrites the field, so the field
        // always holds the most recent one.
        slide.inputMethodManager = (InputMethodManager) slide.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling flips the keyboard's visibility, so successive taps alternately show and hide
        // it.
        slide.inputMethodManager.toggleSoftInput(2, 0);
    }
}
