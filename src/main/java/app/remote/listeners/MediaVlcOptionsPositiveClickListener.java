/*
 * Positive-button handler that only dismisses the dialog, whatever button index arrives, and keeps
 * no reference to its host.
 */
package app.remote.listeners;

import android.content.DialogInterface;

public class MediaVlcOptionsPositiveClickListener implements DialogInterface.OnClickListener {
    public MediaVlcOptionsPositiveClickListener(MediaVlcOptionsClickListener host) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
