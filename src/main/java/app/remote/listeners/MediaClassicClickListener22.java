/*
 * On click, gives the MediaClassic connection the pair "a33" and "b33" as its first and second
 * command. This is the same a/b prefix pattern the joystick listeners use for press and release.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicClickListener22 implements View.OnClickListener {
    public final MediaClassic mediaClassic;

    public MediaClassicClickListener22(MediaClassic mediaClassic) {
        this.mediaClassic = mediaClassic;
    }

    @Override
    public void onClick(View view) {
        this.mediaClassic.connection.setFirstCommand("a33");
        this.mediaClassic.connection.setSecondCommand("b33");
    }
}
