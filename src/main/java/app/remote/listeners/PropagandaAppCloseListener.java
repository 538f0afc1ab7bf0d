/*
 * Closes the PropagandaApp activity when its close view is tapped, by calling finish on the
 * activity it was built with.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PropagandaApp;

public class PropagandaAppCloseListener implements View.OnClickListener {

    public final PropagandaApp app;

    public PropagandaAppCloseListener(PropagandaApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        this.app.finish();
    }
}
