/*
 * Opens, from the InfoFragment's add-manually button, a dialog for typing a server name, address
 * and port. On save the three fields go to SettingsRenameDialogListener, and
 * CancelDialogSafeListener handles cancel.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenrerio.maxremote.R;

public class ServerDialogOpenListener implements View.OnClickListener {

    public final InfoFragment fragment;

    public ServerDialogOpenListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this.fragment.e());
        adb.setTitle(R.string.adicionar_servidor_manual);
        // The view is inflated with a null parent because the dialog, not a layout, will hold it.
        View view = LayoutInflater.from(this.fragment.e()).inflate(R.layout.dialog_servidor, null);
        final EditText editIPLocal = (EditText) view.findViewById(R.id.edit_ip);
        final EditText editNomeLocal = (EditText) view.findViewById(R.id.edit_servername);
        final EditText editFirewall = (EditText) view.findViewById(R.id.edit_port);
        // Only the port field gets a hint set in code.
        editFirewall.setHint(R.string.porta_hint);
        adb.setView(view);
        // The fields are passed as name, address, port, not in the order they were looked up.
        adb.setPositiveButton(R.string.salvar_servidor, new SettingsRenameDialogListener(this, editNomeLocal, editIPLocal, editFirewall));
        adb.setNegativeButton(R.string.botao_cancelar, new CancelDialogSafeListener(this));
        // An exception from show is swallowed, so the click then leaves neither a dialog nor an
        // error.
        try {
            adb.show();
        } catch (Exception e) {
        }
    }

}
