/*
 * Click handler for the PsPad screen that vibrates and then sets the pad connection's first
 * command to the fixed string "e16". No second command is set.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.PsPad;

public class PsPadButtonClickListener implements OnClickListener {
	public final PsPad pad;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;

	public PsPadButtonClickListener(PsPad pad, Vibrator vibrator,
			long[] vibrationPattern) {
		this.pad = pad;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
		pad.connection.setFirstCommand("e16");
	}
}
