/*
 * Click handler that opens the sequence dialog of a ListRemotePersonalizado screen, always passing
 * -1 as the dialog's argument.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.ListRemotePersonalizado;

public class ListRemotePersonalizadoClickListener implements View.OnClickListener {
    
    public final ListRemotePersonalizado list;
    
    public ListRemotePersonalizadoClickListener(ListRemotePersonalizado list) {
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        list.showSequenceDialog(-1);
    }
}
