/*
 * Click listener with no behaviour: its constructor drops the PersonalizarRemote argument and
 * onClick does nothing.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarEmptyClickListener implements View.OnClickListener {
    public PersonalizarEmptyClickListener(PersonalizarRemote personalizarRemote) {
    }

    @Override
    public void onClick(View v) {
    }
}
