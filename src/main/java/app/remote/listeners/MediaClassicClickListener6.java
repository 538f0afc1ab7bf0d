/*
 * Click handler that passes a32 then b32 to the MediaClassic connection's first and second command
 * setters, so one click carries code 32 under both prefixes.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicClickListener6 implements View.OnClickListener {
	public final MediaClassic classicMedia;

	public MediaClassicClickListener6(MediaClassic classicMedia) {
		this.classicMedia = classicMedia;
	}

	@Override
	public void onClick(View v) {
		classicMedia.connection.setFirstCommand("a32");
		classicMedia.connection.setSecondCommand("b32");
	}
}
