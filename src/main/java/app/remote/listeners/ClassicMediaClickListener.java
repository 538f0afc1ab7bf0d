/*
 * Click handler that, on each click, sets the MediaClassic connection's first command to "e41" and
 * leaves its second command slot as it was.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

public class ClassicMediaClickListener implements View.OnClickListener {
    private final MediaClassic media;

    public ClassicMediaClickListener(MediaClassic media) {
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        media.connection.setFirstCommand("e41");
    }
}
