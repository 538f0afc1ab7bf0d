/*
 * Dismisses the dialog on click, whatever the button index; the SlideMenuClickListener argument is
 * not kept.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogListener11 implements DialogInterface.OnClickListener {
    public DismissDialogListener11(SlideMenuClickListener listener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
