/*
 * Forwards every click to the static MediaClassic.handleClick, passing the MediaClassic instance
 * given at construction.
 */
package app.remote.listeners;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicClickListener3 implements OnClickListener{
	public final MediaClassic media;

	public MediaClassicClickListener3(MediaClassic media)
	{
		this.media = media;
	}

	@Override
	public void onClick(View v) {
		MediaClassic.handleClick(media);
	}
}
