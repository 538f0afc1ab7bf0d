/*
 * Send key for the Teclado text screen. After one vibration it prefixes the typed text with the
 * "c" builder and hands the result to comunica as its first command. Then it empties the input
 * field.
 */
package app.remote.listeners;

import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.Teclado;

public class TecladoSendListener implements View.OnClickListener {

	public final Teclado teclado;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public TecladoSendListener(Teclado teclado, Vibrator vibrator, long[] vibrationPattern) {
		this.teclado = teclado;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
		// The text is read into the command before the field is cleared; the reverse order would
		// send only the prefix.
		teclado.comunica.setFirstCommand(CommandSender.builderOf("c").append(teclado.textInput.getText()).toString());
        teclado.textInput.setText("");
	}
}
