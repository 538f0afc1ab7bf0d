/*
 * Removes the servers ticked in a multi-choice dialog from the static MainActivity.serverList and
 * rewrites the stored list under "servidoresCadastrados" in the "IDEndereco" preferences. The
 * dialog is dismissed first, then the marked entries are deleted. The remaining names are rebuilt
 * into one string, or the stored value is cleared when none are left. The empty-list label is
 * shown or hidden to match, and the adapter is refreshed last.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MainActivity;

public class RemoveServersDialogListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;
    private final boolean[] checked;

    public RemoveServersDialogListener(MainActivity activity, boolean[] checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        int removeCount = 0;
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                // Each earlier removal shifts later entries down by one, so the index is reduced
                // by removeCount. With checked {true,false,true} and the list [A,B,C], index 0
                // removes A, then index 2-1=1 removes C, leaving [B]. checked must line up with
                // the list as it was when the dialog was built.
                MainActivity.serverList.remove(i - removeCount);
                removeCount++;
            }
        }
        String names = "";
        if (MainActivity.serverList.size() > 0) {
            for (int i2 = 0; i2 < MainActivity.serverList.size(); i2++) {
                // Each remaining entry is passed to CommandSender.appendAndBuild together with the
                // accumulated string and the ",rt," separator, and the result becomes the new
                // accumulated string.
                names = CommandSender.appendAndBuild(CommandSender.newBuilder(names), MainActivity.serverList.get(i2), ",rt,");
            }
            MainActivity.emptyListLabel.setVisibility(View.GONE);
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).edit();
            editor.putString("servidoresCadastrados", names);
            editor.commit();
            Log.d("Remover", "Dados: " + names);
        } else {
            // When every server was removed, the empty label is shown and the stored value is set
            // to the empty string.
            MainActivity.emptyListLabel.setVisibility(View.VISIBLE);
            MainActivity.serverList.clear();
            SharedPreferences.Editor editor2 = this.activity.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).edit();
            editor2.putString("servidoresCadastrados", "");
            editor2.commit();
        }
        // Runs in both branches so that the visible list matches serverList after the removals.
        this.activity.serverAdapter.notifyDataSetChanged();
    }
}
