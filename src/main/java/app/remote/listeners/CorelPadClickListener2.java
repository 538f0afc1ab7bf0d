/*
 * Click handler that vibrates once with the shared pattern and then opens the EntradaBasica
 * screen, using the CorelPad activity both as the source of the launch context and as the caller
 * of startActivity.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;
import com.fenrerio.maxremote.EntradaBasica;

public class CorelPadClickListener2 implements View.OnClickListener {
    public final CorelPad corelPad;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public CorelPadClickListener2(CorelPad corelPad, Vibrator vibrator, long[] vibratePattern) {
        this.corelPad = corelPad;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View view) {
        // A repeat index of -1 plays the pattern a single time instead of looping it.
        this.vibrator.vibrate(this.vibratePattern, -1);
        this.corelPad.startActivity(new Intent(this.corelPad.getBaseContext(), EntradaBasica.class));
    }
}
