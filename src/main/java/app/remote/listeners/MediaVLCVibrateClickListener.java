/*
 * On click, vibrates once with the supplied pattern and then calls MediaVLC.launchSpeech with the
 * screen this listener was built for, so the feedback comes before launchSpeech runs.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVLCVibrateClickListener implements View.OnClickListener
{
    public final MediaVLC vlc;
    public final Vibrator vibrator;
    public final long[] pattern;

    public MediaVLCVibrateClickListener(MediaVLC vlc, Vibrator vibrator, long[] pattern)
    {
        this.vlc = vlc;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View v)
    {
        this.vibrator.vibrate(this.pattern, -1);
        MediaVLC.launchSpeech(this.vlc);
    }
}
