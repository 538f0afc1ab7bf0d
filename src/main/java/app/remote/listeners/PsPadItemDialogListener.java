package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrerio.maxremote.PsPad;
import app.commands.CommandSender;

public class PsPadItemDialogListener implements DialogInterface.OnClickListener {
    private final PsPadOptionsClickListener2 parent;

    public PsPadItemDialogListener(PsPadOptionsClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which indexes both getValues and getOptions. Both arrays must follow the list order
        // and be at least as long as the list.
        parent.pad.connection.setSecondCommand(CommandSender.newCommand("d").append(PsPad.getValues(parent.pad)[which]).toString());
        Log.i("OBJ Lidta", " " + dialog + " " + PsPad.getOptions(parent.pad)[which] + " ");
    }
}
