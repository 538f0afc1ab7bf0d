/*
 * On click, vibrates and stores one fixed command string as the first command of the screen's
 * connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class VlcCommandClickListener implements View.OnClickListener {
    private final MediaVLC vlc;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public VlcCommandClickListener(MediaVLC vlc, Vibrator vibrator, long[] vibrationPattern) {
        this.vlc = vlc;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        // The second command is left as it was, unlike MediaVlcButtonsClickListener, which sets
        // both.
        vlc.connection.setFirstCommand("e31");
    }
}
