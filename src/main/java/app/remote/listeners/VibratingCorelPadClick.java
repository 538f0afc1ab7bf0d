/*
 * Click handler for a CorelPad button that vibrates, then sets the connection's first command to
 * "a122" and its second to "b122", in that order.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class VibratingCorelPadClick implements View.OnClickListener{

    public final CorelPad pad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingCorelPadClick(final CorelPad pCorelPad, final Vibrator pVibrator, long[] pPattern){
        pad = pCorelPad;
        vibrator = pVibrator;
        vibrationPattern = pPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);

        // The a and b prefixes on one code are the same letters the touch listeners pass to
        // startCommand for sendPress and sendRelease.
        pad.connection.setFirstCommand("a122");
        pad.connection.setSecondCommand("b122");
    }
}
