/*
 * Buzzes once per tap and sets "a57" and "b57" as the first and second command on the owner's
 * comunica object.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadPairTwoClick implements View.OnClickListener {
    public final Numpad owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NumpadPairTwoClick(Numpad owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the vibration pattern once without repeating.
        vibrator.vibrate(vibrationPattern, -1);
        owner.comunica.setFirstCommand("a57");
        owner.comunica.setSecondCommand("b57");
    }
}
