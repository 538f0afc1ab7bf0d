/*
 * Click listener with an empty constructor and an empty onClick, so taps on its view do nothing.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

public class PersonalizarRemoteClickListener implements View.OnClickListener {
    public PersonalizarRemoteClickListener(PersonalizarRemote remote) {
    }

    @Override
    public void onClick(View v) {
    }
}
