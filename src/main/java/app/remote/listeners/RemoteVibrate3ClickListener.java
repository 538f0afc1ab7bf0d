/*
 * Click handler for the custom remote that vibrates once and then calls sendKeyCommand with 3.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

public class RemoteVibrate3ClickListener implements View.OnClickListener {
    public final RemotePersonalizado remote;
    public final Vibrator vibrator;
    public final long[] pattern;

    public RemoteVibrate3ClickListener(RemotePersonalizado remotePersonalizado, Vibrator vibrator, long[] jArr) {
        this.remote = remotePersonalizado;
        this.vibrator = vibrator;
        this.pattern = jArr;
    }

    @Override
    public void onClick(View view) {
        // The -1 repeat index stops the vibration from looping.
        this.vibrator.vibrate(this.pattern, -1);
        // Only the index differs from the neighbouring handler that passes 2.
        this.remote.sendKeyCommand(3);
    }
}
