/*
 * Click handler for a PsPad key. Each click vibrates once and sends the fixed command "e17" to the
 * pad's connection as its first command.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.PsPad;

public class PsPadKeyListener implements View.OnClickListener {

	public final PsPad pad;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public PsPadKeyListener(PsPad pad, Vibrator vibrator, long[] vibrationPattern) {
		this.pad = pad;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
        pad.connection.setFirstCommand("e17");
	}
}
