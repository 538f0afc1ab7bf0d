/*
 * Handles the options dialog of MainActivity by index. Entry 0 opens the server search screen.
 * Entry 1 opens a second dialog where a server name, address and port are typed in and then saved
 * through RenameDialogListener or dropped through CancelDialogListener6.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenrerio.maxremote.MainActivity;
import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.customadapter.MainProcurarServidores;

public class MainActivityOptionsListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainActivityOptionsListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The options dialog is dismissed first so it is not left open under the next screen or
        // dialog.
        dialog.dismiss();
        switch (which) {
            case 0:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainProcurarServidores.class));
                return;
            case 1:
                // The builder takes the activity rather than the application context, because a
                // dialog needs an activity's window to attach to.
                AlertDialog.Builder adb = new AlertDialog.Builder(this.activity);
                adb.setTitle(R.string.adicionar_servidor_manual);
                View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_servidor, null);
                final EditText editIPLocal = (EditText) view.findViewById(R.id.edit_ip);
                final EditText editNomeLocal = (EditText) view.findViewById(R.id.edit_servername);
                final EditText editFirewall = (EditText) view.findViewById(R.id.edit_port);
                editFirewall.setHint(R.string.porta_hint);
                adb.setView(view);
                // RenameDialogListener receives the fields in the order name, address, port, which
                // differs from the order they are looked up above.
                adb.setPositiveButton(R.string.salvar_servidor, new RenameDialogListener(this, editNomeLocal, editIPLocal, editFirewall));
                adb.setNegativeButton(R.string.botao_cancelar, new CancelDialogListener6(this));
                // Any exception from show is swallowed, so in that case the dialog just does not
                // appear.
                try {
                    adb.show();
                } catch (Exception e) {
                }
                return;
            // Any other index only closes the options dialog.
            default:
                return;
        }
    }

}
