/*
 * Click handler for a key on the YouTube media screen. After one vibration it sets "a70" as the
 * first command and "b70" as the second on the comunica connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MediaYouTube;

public class MediaYouTubeListener implements View.OnClickListener {

	public final MediaYouTube mediaYouTube;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public MediaYouTubeListener(MediaYouTube mediaYouTube, Vibrator vibrator, long[] vibrationPattern) {
		this.mediaYouTube = mediaYouTube;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
		// Both commands are set together on each click, first then second.
		mediaYouTube.comunica.setFirstCommand("a70");
        mediaYouTube.comunica.setSecondCommand("b70");
	}
}
