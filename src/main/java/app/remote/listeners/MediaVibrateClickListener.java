/*
 * On click, vibrates once and then sets the first command of the Media screen's con connection to
 * the fixed code "e9". Unlike the joystick buttons, no release is sent, so a click is a single
 * command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaVibrateClickListener implements View.OnClickListener
{
    public final Media media;
    public final Vibrator vibrator;
    public final long[] pattern;

    public MediaVibrateClickListener(Media media, Vibrator vibrator, long[] pattern)
    {
        this.media = media;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View v)
    {
        this.vibrator.vibrate(this.pattern, -1);
        media.con.setFirstCommand("e9");
    }
}
