/*
 * Each click sets the first command on mediaClassic's connection to "e39". Unlike the vibrating
 * listeners, it gives no vibration and sets no second command.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicClickListener implements View.OnClickListener {

    public final MediaClassic mediaClassic;

    public MediaClassicClickListener(MediaClassic mediaClassic) {
        this.mediaClassic = mediaClassic;
    }

    @Override
    public void onClick(final View v) {
        mediaClassic.connection.setFirstCommand("e39");
    }
}
