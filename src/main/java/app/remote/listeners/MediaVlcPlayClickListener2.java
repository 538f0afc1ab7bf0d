/*
 * Click handler for the VLC screen that vibrates and then gives the screen's connection two fixed
 * commands, "a78" as first and "b78" as second. These follow the "a"/"b" prefixes that the touch
 * listeners pass to startCommand for press and release.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcPlayClickListener2 implements OnClickListener {
	public final MediaVLC vlc;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public MediaVlcPlayClickListener2(MediaVLC vlc, Vibrator vibrator,
			long[] vibrationPattern) {
		this.vlc = vlc;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		this.vibrator.vibrate(this.vibrationPattern, -1);
		vlc.connection.setFirstCommand("a78");
		vlc.connection.setSecondCommand("b78");
	}
}
