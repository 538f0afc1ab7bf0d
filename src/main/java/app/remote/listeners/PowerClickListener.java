/*
 * On click, vibrates once, loads the R.array.telas names into the Power activity and shows them as
 * a selection dialog. A picked row goes to MenuItemClickListener, which receives this listener to
 * reach the Power activity; the cancel button gets DismissDialogClickListener.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Power;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class PowerClickListener implements View.OnClickListener {

    public final Power power;
    public final Vibrator vibrator;
    public final long[] pattern;

    public PowerClickListener(Power power, Vibrator vibrator, long[] pattern) {
        this.power = power;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {


        vibrator.vibrate(pattern, -1);

        Resources r = this.power.getApplicationContext().getResources();

        Power.setResources(this.power, r);

        // The names are read from the resources that setResources has just stored on the activity.
        Power.setOptions(this.power, Power.getStoredResources(this.power).getStringArray(R.array.telas));

        AlertDialog.Builder builder = new AlertDialog.Builder(this.power);

        builder.setTitle(R.string.selecione_opcao);
        builder.setItems(Power.getOptions(this.power), new MenuItemClickListener(this))
                .setPositiveButton(CommandSender.getString(this.power, R.string.botao_cancelar), new DismissDialogClickListener(this));

        AlertDialog alert11 = builder.create();
        alert11.show();
    }
}
