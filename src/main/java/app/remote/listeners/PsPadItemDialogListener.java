package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrerio.maxremote.PsPad;
import app.commands.CommandSender;

public class PsPadItemDialogListener implements DialogInterface.OnClickListener {
    private final PsPadOptionsClickListener parent;

    public PsPadItemDialogListener(PsPadOptionsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which indexes both getEntryValues and getOptions. Both arrays must follow the list order
        // and be at least as long as the list.
        parent.psPad.connection.setSecondCommand(CommandSender.newCommand("d").append(PsPad.getEntryValues(parent.psPad)[which]).toString());
        Log.i("OBJ Lidta", " " + dialog + " " + PsPad.getOptions(parent.psPad)[which] + " ");
    }
}
