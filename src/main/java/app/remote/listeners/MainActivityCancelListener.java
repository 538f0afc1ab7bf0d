/*
 * Clicking cancels the dialog, so any cancel listener set on it also runs; the constructor keeps
 * nothing.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.MainActivity;

public class MainActivityCancelListener implements DialogInterface.OnClickListener {
    public MainActivityCancelListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
