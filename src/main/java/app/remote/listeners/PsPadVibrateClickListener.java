/*
 * On click, vibrates once and then sets the first command of the PsPad connection to the fixed
 * code "e27"; no second command or release is sent.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadVibrateClickListener implements View.OnClickListener
{
    public final PsPad pad;
    public final Vibrator vibrator;
    public final long[] pattern;

    public PsPadVibrateClickListener(PsPad pad, Vibrator vibrator, long[] pattern)
    {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View v)
    {
        this.vibrator.vibrate(this.pattern, -1);
        pad.connection.setFirstCommand("e27");
    }
}
