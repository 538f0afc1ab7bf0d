/*
 * Dialog button handler that dismisses its dialog, for any button index it gets.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class MediaClassicCancelListener implements DialogInterface.OnClickListener {
    public MediaClassicCancelListener(MediaClassicMenuClickListener owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
