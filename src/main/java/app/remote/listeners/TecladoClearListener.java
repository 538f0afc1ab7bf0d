/*
 * Clear key for the Teclado text screen. After one vibration it empties textInput locally and
 * sends nothing over the connection.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.Teclado;

public class TecladoClearListener implements View.OnClickListener {

	public final Teclado teclado;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public TecladoClearListener(Teclado teclado, Vibrator vibrator, long[] vibrationPattern) {
		this.teclado = teclado;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
		// Setting the text to an empty string discards whatever was typed but not yet sent.
		teclado.textInput.setText("");
	}
}
