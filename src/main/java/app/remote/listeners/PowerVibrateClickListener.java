/*
 * Each click vibrates once without repeating, then calls the static Power.launchSpeech with the
 * owning Power screen.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Power;

public class PowerVibrateClickListener implements View.OnClickListener
{
    public final Power power;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PowerVibrateClickListener(Power power, Vibrator vibrator, long[] vibrationPattern)
    {
        this.power = power;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view)
    {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        // The vibration comes first, so the feedback plays before launchSpeech runs.
        Power.launchSpeech(this.power);
    }
}
