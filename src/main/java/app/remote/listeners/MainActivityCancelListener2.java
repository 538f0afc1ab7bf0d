/*
 * A button handler that only cancels its dialog, which also fires the dialog's cancel listener if
 * one is set.
 */
package app.remote.listeners;

import android.content.DialogInterface;

import com.fenrerio.maxremote.MainActivity;

public class MainActivityCancelListener2 implements DialogInterface.OnClickListener {
    public MainActivityCancelListener2(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
