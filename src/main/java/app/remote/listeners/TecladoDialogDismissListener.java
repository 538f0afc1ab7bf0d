package app.remote.listeners;

import android.content.DialogInterface;

/**
 * Click listener that simply dismisses the keyboard options dialog.
 * When clicked, it closes the dialog without executing any command.
 */
public class TecladoDialogDismissListener implements DialogInterface.OnClickListener {
    
    /**
     * Constructor for TecladoDialogDismissListener.
     * The owner is not kept, as the listener only dismisses the dialog.
     */
    public TecladoDialogDismissListener(TecladoMenuClickListener controller) {}

    /**
     * Dismisses the dialog, taking no other action.
     * 
     * @param dialog The dialog being dismissed
     * @param which The ID of the button that was clicked (unused)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The constructor ignores its argument, so this listener keeps no owner and only closes
        // the dialog it is attached to.
        dialog.dismiss();
    }
}
