package app.remote.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.RemotePersonalizado;

/**
 * Toggles the soft keyboard on the custom remote after a one-shot vibration.
 */
public class VibratingRemoteKeyboardListener implements View.OnClickListener {

    public final RemotePersonalizado remote;

    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingRemoteKeyboardListener(RemotePersonalizado remote, Vibrator vibrator, long[] vibrationPattern) {
        this.remote = remote;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);

        this.remote.inputMethodManager = (InputMethodManager) remote.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard when hidden and hides it when shown; SHOW_FORCED keeps it up
        // until it is hidden explicitly.
        this.remote.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
