/*
 * Opens a text-entry dialog from the main menu, creating the menu's connection first if it has
 * none. The connection is built from the address and port saved in the IDEndereco preferences and
 * run on a thread named envio; later clicks reuse it because the field is then set. Ok hands the
 * EditText to SaveTextDialogListener, and cancel closes the dialog through CancelDialogListener2.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Comunica;
import com.fenrerio.maxremote.MenuPrincipal;
import com.fenrerio.maxremote.R;

public class MenuConectarClickListener implements View.OnClickListener {
    public final MenuPrincipal menu;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MenuConectarClickListener(MenuPrincipal menu, Vibrator vibrator, long[] vibratePattern) {
        this.menu = menu;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {

        vibrator.vibrate(vibratePattern,-1);
        if(menu.connection == null) {
            // Missing PrefEndereco or PrefPorta keys come back as the default given in each call.
            SharedPreferences settings = menu.getSharedPreferences("IDEndereco",Context.MODE_PRIVATE);
            Log.d("try", CommandSender.commandPrefix("")+settings.getString("PrefEndereco",""));
            Log.d("try",""+settings.getString("PrefPorta",""));
            menu.connection = new Comunica(settings.getString("PrefEndereco",""),settings.getString("PrefPorta",""));
            // Comunica runs on its own thread, so its work stays off the UI thread.
            new Thread(menu.connection,"envio").start();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(menu);
        final EditText input = new EditText(menu);
        input.setHint(R.string.digite_texto);

        builder.setTitle(R.string.enviar_texto);
        builder.setView(input);
        builder.setPositiveButton("Ok", new SaveTextDialogListener(this, input));

        builder.setNegativeButton(R.string.botao_cancelar, new CancelDialogListener2(this));

        builder.show();

    }
}
