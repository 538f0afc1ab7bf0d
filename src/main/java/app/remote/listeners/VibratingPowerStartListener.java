/*
 * Vibrates and opens the EntradaBasica touchpad screen from the Power screen.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.Power;

public class VibratingPowerStartListener implements View.OnClickListener {

    public final Power power;

    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingPowerStartListener(Power power, Vibrator vibrator, long[] vibrationPattern) {
        this.power = power;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        // Power is not finished, so it stays on the back stack and Back returns to it.
        this.power.startActivity(new Intent(this.power.getBaseContext(), EntradaBasica.class));
    }
}
