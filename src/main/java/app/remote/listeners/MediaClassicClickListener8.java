/*
 * Click handler that passes the fixed command "e40" to the host MediaClassic connection as its
 * first command.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicClickListener8 implements View.OnClickListener {
    public final MediaClassic media;

    public MediaClassicClickListener8(MediaClassic host) {
        media = host;
    }

    @Override
    public void onClick(View v) {
        media.connection.setFirstCommand("e40");
    }
}
