/*
 * Click listener that does nothing: its handler is empty and its constructor stores no reference.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarRemoteClickListener2 implements View.OnClickListener {
    public PersonalizarRemoteClickListener2(PersonalizarRemote personalizarRemote) {
    }

    @Override
    public void onClick(View v) {
    }
}
