/*
 * Opens the mode picker for Navegador: a click vibrates, reloads the modes_value string array into
 * the activity's entries and shows them in a dialog. A chosen entry goes to ModeSelectListener,
 * and the button labelled with R.string.no goes to NavegadorModeDismissListener; both receive this
 * listener to reach the activity.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

/**
 * Listener do botão de modo na Navegador.
 */
public class NavegadorClickListener2 implements View.OnClickListener {
    public final Navegador activity;
    public final Vibrator vibrator;
    public final long[] pattern;

    public NavegadorClickListener2(Navegador navegador, Vibrator vibrator, long[] pattern) {
        this.activity = navegador;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        // With -1 as the repeat index, the vibration pattern plays once.
        vibrator.vibrate(pattern, -1);
        Navegador.setResources(activity, activity.getApplicationContext().getResources());
        Navegador.setEntries(activity, Navegador.getResources(activity).getStringArray(R.array.modes_value));
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.selectmode);
        builder.setItems(
            Navegador.getEntries(activity),
            new ModeSelectListener(this)
        ).setPositiveButton(CommandSender.getText(activity, R.string.no), new NavegadorModeDismissListener(this));
        builder.create().show();
    }
}
