/*
 * Does nothing on click and keeps no reference to the PersonalizarRemote handed to its
 * constructor.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarNoopClickListener implements View.OnClickListener {
    public PersonalizarNoopClickListener(PersonalizarRemote personalizarRemote) {
    }

    @Override
    public void onClick(View v) {
    }
}
