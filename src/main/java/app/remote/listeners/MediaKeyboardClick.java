/*
 * Click handler that vibrates and then shows or hides the soft keyboard for a Media screen,
 * storing the InputMethodManager it looks up on media.
 */
package app.remote.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.Media;

public class MediaKeyboardClick implements View.OnClickListener {

    public final Media media;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MediaKeyboardClick(Media pMedia, Vibrator pVibrator, long[] pVibrationPattern) {
        media = pMedia;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);

        media.inputMethodManager = (InputMethodManager) media.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard if it is showing and shows it otherwise. SHOW_FORCED
        // keeps a shown keyboard up until it is closed explicitly.
        media.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
