/*
 * Click handler on the MediaYouTube screen that vibrates once and toggles the soft keyboard; it
 * sends no command.
 */
package app.remote.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.MediaYouTube;

public class MediaYouTubeKeyboardClickListener implements View.OnClickListener {
    public final MediaYouTube tube;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MediaYouTubeKeyboardClickListener(MediaYouTube tube, Vibrator vibrator, long[] vibrationPattern) {
        this.tube = tube;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);
        // The InputMethodManager is fetched again on every click and stored on tube, replacing any
        // earlier value.
        tube.inputMethodManager = (InputMethodManager) tube.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard when it is hidden and hides it when it is shown.
        tube.inputMethodManager.toggleSoftInput(2, 0);
    }
}
