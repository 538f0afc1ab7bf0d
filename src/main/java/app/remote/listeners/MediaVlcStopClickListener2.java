/*
 * Click handler for the VLC screen that vibrates and then sets the connection's second command to
 * "e32". Unlike the play button, it sets no first command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.MediaVLC;

public class MediaVlcStopClickListener2 implements OnClickListener {
	public final MediaVLC vlc;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public MediaVlcStopClickListener2(MediaVLC vlc, Vibrator vibrator,
			long[] vibrationPattern) {
		this.vlc = vlc;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		this.vibrator.vibrate(this.vibrationPattern, -1);
		vlc.connection.setSecondCommand("e32");
	}
}
