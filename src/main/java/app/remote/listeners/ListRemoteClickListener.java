/*
 * Opens the key dialog of the ListRemotePersonalizado screen each time the attached view is
 * clicked; the listener keeps no other state.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.ListRemotePersonalizado;

public class ListRemoteClickListener implements View.OnClickListener {
    public final ListRemotePersonalizado personalizado;

    public ListRemoteClickListener(ListRemotePersonalizado personalizado) {
        this.personalizado = personalizado;
    }

    @Override
    public void onClick(View view) {
        this.personalizado.showKeyDialog();
    }
}
