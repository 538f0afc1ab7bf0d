/*
 * Click handler for the Numpad's alternate key. Each click vibrates once and then places "a111" in
 * the first command slot and "b111" in the second slot of the numpad's connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Numpad;

public class NumpadAltKeyPressListener implements View.OnClickListener {

	public final Numpad numpad;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public NumpadAltKeyPressListener(Numpad numpad, Vibrator vibrator, long[] vibrationPattern) {
		this.numpad = numpad;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
        numpad.comunica.setFirstCommand("a111");
        numpad.comunica.setSecondCommand("b111");
	}
}
