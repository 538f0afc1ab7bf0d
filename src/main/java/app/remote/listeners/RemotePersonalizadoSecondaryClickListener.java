/*
 * On a tap, vibrates once and asks the RemotePersonalizado screen to send key command 11;
 * sendKeyCommand decides what is sent for that number.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoSecondaryClickListener implements View.OnClickListener {

    public final RemotePersonalizado remote;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public RemotePersonalizadoSecondaryClickListener(RemotePersonalizado remote, Vibrator vibrator, long[] vibratePattern){
        this.remote = remote;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        // Because the repeat index is -1, the pattern is not looped.
        vibrator.vibrate(vibratePattern, -1);
        remote.sendKeyCommand(11);
    }

}
