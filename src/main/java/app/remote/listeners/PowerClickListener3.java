/*
 * Click handler on the Power screen that vibrates once and opens a confirmation dialog titled with
 * R.string.reinicializar. "Ok" is wired to RebootClickListener and the cancel button to
 * PowerCancelListener, so onClick itself sends nothing and any action runs from the dialog's
 * positive button.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Power;
import com.fenrerio.maxremote.R;

public class PowerClickListener3 implements View.OnClickListener {
    public final Power power;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public PowerClickListener3(Power power, Vibrator vibrator, long[] vibrationPattern) {
        this.power = power;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.vibrationPattern, -1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.power);
        builder.setTitle(R.string.reinicializar).setMessage(R.string.message_reinicializar);
        builder.setPositiveButton("Ok", new RebootClickListener(this));
        builder.setNegativeButton(R.string.cancel, new PowerCancelListener(this));
        builder.show();
    }
}
