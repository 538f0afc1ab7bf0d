/*
 * Adds a server entered in a RenameDialogListener form and applies the change. Empty fields fall
 * back to predefined string resources. The record goes to the top of the shared
 * MainActivity.serverList, and the whole list is stored as one string together with the new
 * address and port. The list view is then refreshed and the current socket is closed.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fenrerio.maxremote.MainActivity;
import com.fenrerio.maxremote.R;

import app.commands.CommandSender;

public class SaveServerListRunnable implements Runnable {
    public final RenameDialogListener form;

    public SaveServerListRunnable(RenameDialogListener appendServerListRunnable) {
        this.form = appendServerListRunnable;

    }

    @Override
    public void run() {
        // For example, name "PC", address "host" and port "5000" become the record
        // "PC,mx,host,mx,5000,mx,0".
        String fName = form.firstText.getText().toString().equals("") ? form.host.activity.getString(R.string.predefinedName) : form.firstText.getText().toString();
        String fAddress = form.secondText.getText().toString().equals("") ? form.host.activity.getString(R.string.predefinedAddress) : form.secondText.getText().toString();
        String fPort = form.thirdText.getText().toString().equals("") ? form.host.activity.getString(R.string.predefinedPort) : form.thirdText.getText().toString();

        // Index 0 puts the new server at the top of the list.
        MainActivity.serverList.add(0, new StringBuilder(fName).append(",mx,").append(fAddress).append(",mx,").append(fPort).append(",mx,").append(Integer.toString(0)).toString());
        if (MainActivity.serverList.size() > 0) {
            String value = "";
            // Entries are chained in list order with the ",rt," separator into one string for
            // storage.
            for (int iN = 0; iN < MainActivity.serverList.size(); iN++) {
                value = CommandSender.appendBoth(CommandSender.newBuilder(value), MainActivity.serverList.get(iN), ",rt,");
            }
            MainActivity.emptyListLabel.setVisibility(View.GONE);
            SharedPreferences prefs = form.host.activity.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            // The joined list, plus the new address and port as the current ones, are written to
            // the "IDEndereco" preferences, and commit writes them synchronously.
            prefsEditor.putString("servidoresCadastrados", value);
            prefsEditor.putString("PrefEndereco", fAddress);
            prefsEditor.putString("PrefPorta", fPort);
            prefsEditor.commit();
            // The adapter is told that the list changed in place.
            form.host.activity.serverAdapter.notifyDataSetChanged();
            try {
                // Errors from closing the socket are ignored, so the runnable still ends normally.
                MainActivity.closeSocket();
            } catch (Exception exception) {
            }
        } else {
            MainActivity.emptyListLabel.setVisibility(View.VISIBLE);
            MainActivity.serverList.clear();
            SharedPreferences prefs = form.host.activity.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString("servidoresCadastrados", "");
            prefsEditor.commit();
            form.host.activity.serverAdapter.notifyDataSetChanged();
        }
    }
}
