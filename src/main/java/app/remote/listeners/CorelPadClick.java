/*
 * Click handler for a CorelPad control: each click gives haptic feedback, then hands the fixed
 * command "e45" to the pad's connection as its first command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadClick implements View.OnClickListener {

    public final CorelPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public CorelPadClick(final CorelPad pCorelPad, final Vibrator pVibrator, long[] pPattern){
        pad = pCorelPad;
        vibrator = pVibrator;
        vibrationPattern = pPattern;
    }

    @Override
    public void onClick(View v) {

        // Repeat index -1 plays the pattern once instead of looping it; the vibration starts
        // before the command is set.
        vibrator.vibrate(vibrationPattern, -1);
        pad.connection.setFirstCommand("e45");
    }
}
