/*
 * Dismisses the key list dialog opened by ConfigDialogClickListener; the owner argument is not
 * stored.
 */
package app.server.ui;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener{
    
    public DismissClickListener(ConfigDialogClickListener owner){}

    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }

}
