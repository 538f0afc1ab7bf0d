/*
 * Saves a server entered in a SettingsRenameDialogListener form directly into the "IDEndereco"
 * preferences, with no in-memory list. Empty fields fall back to the predefined string resources.
 * The record is prepended to the stored "servidoresCadastrados" string, and the address and port
 * become "PrefEndereco" and "PrefPorta".
 */
package app.remote.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import com.fenrerio.maxremote.R;

public class SaveServerPrefsRunnable implements Runnable {
    public final SettingsRenameDialogListener form;

    @Override
    public void run() {
        String fName = form.firstText.getText().toString().equals("") ? form.host.fragment.a(R.string.predefinedName) : form.firstText.getText().toString();
        String fAddress;
        if (form.secondText.getText().toString().equals("")) {
            fAddress = form.host.fragment.a(R.string.predefinedAddress);
        } else {
            fAddress = form.secondText.getText().toString();
        }
        String fPort;
        if (form.thirdText.getText().toString().equals("")) {
            fPort = form.host.fragment.a(R.string.predefinedPort);
        } else {
            fPort = form.thirdText.getText().toString();
        }
        SharedPreferences prefs = form.host.fragment.e().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // The new record plus ",rt," goes in front of the stored value; with empty storage, for
        // example, the result is "PC,mx,host,mx,5000,mx,0,rt,".
        prefsEditor.putString("servidoresCadastrados", new StringBuilder(fName).append(",mx,").append(fAddress).append(",mx,").
                append(fPort).append(",mx,").append(Integer.toString(0)).append(",rt,").append(prefs.getString("servidoresCadastrados", "")).toString());
        prefsEditor.putString("PrefEndereco", fAddress);
        prefsEditor.putString("PrefPorta", fPort);
        // commit writes synchronously before run returns.
        prefsEditor.commit();
    }

    public SaveServerPrefsRunnable(SettingsRenameDialogListener s) {
        form = s;

    }
}
