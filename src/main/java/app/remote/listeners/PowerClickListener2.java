/*
 * Handles a click on the power button: it vibrates once, then shows a confirmation dialog whose
 * title and message come from string resources.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Power;
import com.fenrerio.maxremote.R;

/**
 * Asks for confirmation first. Only "Ok" reaches ShutdownConfirmListener; the other button goes to
 * FlCancelListener.
 */
public class PowerClickListener2 implements View.OnClickListener {
    
    public final Power power;
    
    public final Vibrator vibrator;
    
    public final long[] vibratePattern;
    
    public PowerClickListener2(Power power, Vibrator vibrator, long[] duration) {
        this.power = power;
        this.vibrator = vibrator;
        this.vibratePattern = duration;
    }
    
    @Override
    public void onClick(View view) {
        // Vibration happens before the dialog, so the click is felt even if the user then cancels.
        vibrator.vibrate(vibratePattern, -1);
        AlertDialog.Builder builder = new AlertDialog.Builder(power);
        builder.setTitle(R.string.desligar);
        builder.setMessage(R.string.confirmar_desligar);
        // Both button listeners receive this listener and reach the power screen and vibration
        // settings through its public fields.
        builder.setPositiveButton("Ok", new ShutdownConfirmListener(this));
        builder.setNegativeButton(R.string.botao_cancelar, new FlCancelListener(this));
        builder.show();
    }
}
