/*
 * Dismisses the dialog when its button is pressed; the PsPadOptionsClickListener2 given to the
 * constructor is ignored.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class PsPadOptionsCancelListener implements DialogInterface.OnClickListener {
    public PsPadOptionsCancelListener(PsPadOptionsClickListener2 parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
