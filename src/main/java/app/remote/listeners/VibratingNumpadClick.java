/*
 * Click handler for a Numpad key that vibrates, then sets "a10" as the first command and "b10" as
 * the second on numpad.comunica.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class VibratingNumpadClick implements View.OnClickListener {

    public final Numpad numpad;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public VibratingNumpadClick(final Numpad pNumpad, final Vibrator pVibrator, long[] pVibrationPattern){
        numpad = pNumpad;
        vibrator = pVibrator;
        vibrationPattern = pVibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);

        // The first command is set before the second, pairing the a and b prefixes on one code.
        numpad.comunica.setFirstCommand("a10");
        numpad.comunica.setSecondCommand("b10");
    }
}
