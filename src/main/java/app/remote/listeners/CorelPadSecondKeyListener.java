/*
 * Click handler for a second CorelPad button. It works like the other CorelPad key listener, but
 * each click queues "e43" as the connection's first command after a single vibration.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.CorelPad;

public class CorelPadSecondKeyListener implements View.OnClickListener {

	public final CorelPad corelPad;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public CorelPadSecondKeyListener(CorelPad corelPad, Vibrator vibrator, long[] vibrationPattern) {
		this.corelPad = corelPad;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
        corelPad.connection.setFirstCommand("e43");
	}
}
