/*
 * On a tap, vibrates once and puts a command pair on the MediaVLC connection: "a76" as the first
 * command and "b76" as the second.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcSecondarySendClickListener implements View.OnClickListener {

    public final MediaVLC mediaVlc;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MediaVlcSecondarySendClickListener(MediaVLC mediaVlc, Vibrator vibrator, long[] vibratePattern){
        this.mediaVlc = mediaVlc;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        // The repeat index -1 plays the pattern once; both command slots are then written on every
        // tap, first before second.
        vibrator.vibrate(vibratePattern, -1);
        mediaVlc.connection.setFirstCommand("a76");
        mediaVlc.connection.setSecondCommand("b76");
    }

}
