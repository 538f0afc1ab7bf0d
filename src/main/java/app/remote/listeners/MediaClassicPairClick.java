/*
 * On each tap, sets "a46" as the first command and "b46" as the second command on the owner's
 * connection, with no vibration.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicPairClick implements View.OnClickListener {
    public final MediaClassic owner;

    public MediaClassicPairClick(MediaClassic owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.connection.setFirstCommand("a46");
        owner.connection.setSecondCommand("b46");
    }
}
