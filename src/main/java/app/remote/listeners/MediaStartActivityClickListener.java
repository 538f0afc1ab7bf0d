/*
 * Click handler on the Media screen that vibrates and then starts the EntradaBasica activity. It
 * uses an explicit intent built from the screen's base context and adds no extras, so the new
 * screen receives no data from Media.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.Media;

public class MediaStartActivityClickListener implements OnClickListener {
	public final Media media;
	public final Vibrator vibrator;
    public final long[] vibrationPattern;

	public MediaStartActivityClickListener(Media media, Vibrator vibrator,
			long[] vibrationPattern) {
		this.media = media;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
		Intent apa = new Intent(media.getBaseContext(), EntradaBasica.class);
		// The activity is started from media, an Activity, so the intent needs no new-task flag.
		media.startActivity(apa);
	}
}
