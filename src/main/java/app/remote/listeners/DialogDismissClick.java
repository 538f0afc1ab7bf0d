/*
 * Closes the dialog that delivered the click, whatever button index `which` carries, and does
 * nothing else.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DialogDismissClick implements DialogInterface.OnClickListener {
    public DialogDismissClick(final PsPadOptionsClickListener holder){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
