/*
 * Click handler that vibrates once and opens a dialog asking for a number of minutes. The typed
 * value is left to ShutdownTimerListener on Ok, and Cancel only closes the dialog.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;

import com.fenrerio.maxremote.Power;
import com.fenrerio.maxremote.R;

public class PowerInputDialogClickListener implements View.OnClickListener {
    public final Power power;
    public final Vibrator vibrator;
    public final long[] pattern;

    public PowerInputDialogClickListener(Power power, Vibrator vibrator, long[] jArr) {
        this.power = power;
        this.vibrator = vibrator;
        this.pattern = jArr;
    }

    @Override
    public void onClick(View view) {
        this.vibrator.vibrate(this.pattern, -1);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.power);
        final EditText editText = new EditText(this.power);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, which limits the field to digits.
        editText.setInputType(2);
        builder.setTitle(R.string.desligar_em_minutos);
        builder.setView(editText);


        // The Ok handler gets the EditText itself rather than its text, since the text is typed
        // only after show().
        builder.setPositiveButton("Ok", new ShutdownTimerListener(this, editText));
        builder.setNegativeButton(R.string.botao_cancelar, new CancelDialogListener5(this));
        builder.show();
    }
}
