/*
 * On click, vibrates and opens a list dialog over the Numpad screen. The dialog shows the names in
 * R.array.telas, with a cancel button. The app Resources and that array are first stored on the
 * Numpad object through static setters, and the dialog then reads the items back through
 * Numpad.getItems.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.Numpad;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class NumpadOptionsClickListener implements OnClickListener {
	public final Numpad numpad;
	public final Vibrator vibrator;
    public final long[] pattern;

	public NumpadOptionsClickListener(Numpad pad, Vibrator vibrator,
			long[] pattern) {
		this.numpad = pad;
		this.vibrator = vibrator;
		this.pattern = pattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(pattern, -1);
		Numpad.setResources(numpad, numpad.getApplicationContext().getResources());
		// This setter must run before the builder, which takes its list from Numpad.getItems.
		Numpad.setItems(numpad, Numpad.getResources(numpad).getStringArray(R.array.telas));
		AlertDialog.Builder apa = new AlertDialog.Builder(numpad);
		// A tapped item goes to MenuActivityDialogClickListener and the cancel button goes to
		// DismissNumpadOptionsDialogListener; both receive this listener.
		apa.setTitle(R.string.selecione_opcao)
				.setItems(Numpad.getItems(numpad),
						new MenuActivityDialogClickListener(this))
				.setPositiveButton(CommandSender.textOf(numpad,
						R.string.botao_cancelar),
						new DismissNumpadOptionsDialogListener(this));
		apa.create().show();
	}
}
