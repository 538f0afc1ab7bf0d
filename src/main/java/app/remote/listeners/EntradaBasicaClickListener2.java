/*
 * Opens the mode picker for EntradaBasica: a click vibrates, reloads the modes_value string array
 * into the activity's entries and shows a dialog listing them. Choosing an entry goes to
 * ModeSelectDialogAltListener, and the button labelled with R.string.no goes to
 * EntradaModeDismissListener. Both get this listener so they can reach the same activity.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

/**
 * Listener do botão de modo na EntradaBasica.
 */
public class EntradaBasicaClickListener2 implements View.OnClickListener {
    public final EntradaBasica activity;
    public final Vibrator vibrator;
    public final long[] pattern;

    public EntradaBasicaClickListener2(EntradaBasica entrada, Vibrator vibrator, long[] pattern) {
        this.activity = entrada;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the pattern once, without looping.
        vibrator.vibrate(pattern, -1);
        EntradaBasica.setResources(activity, activity.getApplicationContext().getResources());
        EntradaBasica.setEntries(activity, EntradaBasica.getResources(activity).getStringArray(R.array.modes_value));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.selectmode);
        builder.setItems(
            EntradaBasica.getEntries(activity),
            new ModeSelectDialogAltListener(this)
        ).setPositiveButton(CommandSender.getText(activity, R.string.no), new EntradaModeDismissListener(this));
        builder.create().show();
    }
}
