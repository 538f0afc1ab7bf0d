/*
 * Opens the EntradaBasica activity from the PsPad screen after one vibration, using an explicit
 * Intent built on the pad's base context.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.PsPad;

public class PsPadEntradaClickListener implements View.OnClickListener {
    public final PsPad pad;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public PsPadEntradaClickListener(PsPad pad, Vibrator vibrator, long[] vibratePattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);
        // The Intent names the target class directly, so no intent filter is needed to resolve it.
        pad.startActivity(new Intent(pad.getBaseContext(), EntradaBasica.class));

    }
}
