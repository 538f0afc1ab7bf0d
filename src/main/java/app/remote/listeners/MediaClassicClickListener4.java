/*
 * Click handler that sets "e37", with no prefix and no vibration, as the first command on the
 * MediaClassic screen's connection on every tap.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicClickListener4 implements View.OnClickListener {
    public final MediaClassic mediaClassic;

    public MediaClassicClickListener4(MediaClassic mediaClassic) {
        this.mediaClassic = mediaClassic;
    }

    @Override
    public void onClick(View v) {
        mediaClassic.connection.setFirstCommand("e37");
    }
}
