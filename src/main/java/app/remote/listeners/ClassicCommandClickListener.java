/*
 * Click handler for a MediaClassic screen: each click writes "a87" into the connection's first
 * command slot and then "b87" into its second.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

/**
 * Each click sets both slots, in the same order.
 */
public class ClassicCommandClickListener implements View.OnClickListener {
    private final MediaClassic media;

    public ClassicCommandClickListener(MediaClassic media) {
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        media.connection.setFirstCommand("a87");
        media.connection.setSecondCommand("b87");
    }
}
