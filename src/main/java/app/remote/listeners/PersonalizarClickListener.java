/*
 * Click listener whose constructor and onClick both do nothing, so a tap on its view has no
 * effect.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarClickListener implements View.OnClickListener {
    public PersonalizarClickListener(PersonalizarRemote remote) {
    }

    @Override
    public void onClick(View v) {
    }
}
