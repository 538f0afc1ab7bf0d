/*
 * Click handler for a Media screen key. After one vibration it queues the fixed command "e4" as
 * the first command on the screen's connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Media;

public class MediaKeyListener implements View.OnClickListener {

	public final Media media;
    public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public MediaKeyListener(Media media, Vibrator vibrator, long[] vibrationPattern) {
		this.media = media;
        this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        media.con.setFirstCommand("e4");
	}
}
