/*
 * On click, vibrates once and asks the RemotePersonalizado activity to send its key command at
 * index 15.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemotePersonalizadoClickListener2 implements View.OnClickListener {
    public final RemotePersonalizado remote;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public RemotePersonalizadoClickListener2(RemotePersonalizado remote, Vibrator vibrator, long[] vibrationPattern) {
        this.remote = remote;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }
    @Override 
    public void onClick(View view) {
        vibrator.vibrate(vibrationPattern, -1);
        // The index 15 is passed to sendKeyCommand unchanged; that method chooses what is actually
        // sent.
        remote.sendKeyCommand(15); 
    }
}
