/*
 * Each click sets "a40" as the connection's first command and then "b40" as its second, in that
 * order.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

/**
 * Listener do botão de envio de comando no MediaClassic.
 */
public class SendCommandClickListener implements View.OnClickListener {
    public final MediaClassic media;

    public SendCommandClickListener(MediaClassic media) {
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        media.connection.setFirstCommand("a40");
        media.connection.setSecondCommand("b40");
    }
}
