package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.RemotePersonalizado;

/**
 * Click listener for another button on a RemotePersonalizado.
 * Sends key command 14 with vibration feedback.
 */
public class RemotePersonalizadoAltVibrateClickListener implements View.OnClickListener {
    /** Reference to the parent screen */
    public final RemotePersonalizado remotePersonalizado;
    
    /** Vibrator service for haptic feedback when button is pressed */
    public final Vibrator vibrator;
    
    /** Vibration pattern used for haptic feedback */
    public final long[] vibrationPattern;

    /**
     * Constructor for RemotePersonalizadoAltVibrateClickListener.
     * 
     * @param remotePersonalizado Reference to the parent RemotePersonalizado screen
     * @param vibrator Vibrator service for haptic feedback
     * @param vibrationPattern Pattern of vibration times in milliseconds
     */
    public RemotePersonalizadoAltVibrateClickListener(
            RemotePersonalizado remotePersonalizado, 
            Vibrator vibrator, 
            long[] vibrationPattern) {
        this.remotePersonalizado = remotePersonalizado;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    /**
     * Handles click events on the button.
     * Provides haptic feedback and sends key command 14.
     * 
     * @param v The view that was clicked
     */
    @Override
    public void onClick(View v) {
        // Provide haptic feedback
        vibrator.vibrate(vibrationPattern, -1);
        // Vibrate with repeat index -1 plays the pattern once, before the command is sent. Key
        // number 14 is what separates this button from the other listener, which sends 13.
        remotePersonalizado.sendKeyCommand(14);
    }
}
