/*
 * Buzzes once per tap and sets "a56" and "b56" as the first and second command on the owner's
 * comunica object.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadPairOneClick implements View.OnClickListener {
    public final Numpad owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public NumpadPairOneClick(Numpad owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the vibration pattern once without repeating.
        vibrator.vibrate(vibrationPattern, -1);
        owner.comunica.setFirstCommand("a56");
        owner.comunica.setSecondCommand("b56");
    }
}
