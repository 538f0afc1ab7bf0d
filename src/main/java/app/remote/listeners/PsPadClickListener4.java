/*
 * Click handler for the PsPad screen: it vibrates once with the shared pattern and then sets "e21"
 * as the first command on the screen's connection object.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadClickListener4 implements View.OnClickListener {
    public final PsPad psPad;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public PsPadClickListener4(PsPad psPad, Vibrator vibrator, long[] vibratePattern) {
        this.psPad = psPad;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Only the first command field is set; the second is left as it was.
        psPad.connection.setFirstCommand("e21");
    }
}
