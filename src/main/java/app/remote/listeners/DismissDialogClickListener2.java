/*
 * Dialog button listener whose only action is dismissing the clicked dialog; its constructor
 * ignores its argument.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    public DismissDialogClickListener2(SlideOptionsClick slideOptionsClick) {

    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
