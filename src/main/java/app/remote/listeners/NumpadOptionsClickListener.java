package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.Numpad;
import app.commands.CommandSender;

/**
 * Opens the Numpad options dialog, rebuilt on every click.
 */
public class NumpadOptionsClickListener implements OnClickListener {
	public final Numpad pad;
	public final Vibrator vibrator;
    public final long[] pattern;

	public NumpadOptionsClickListener(Numpad pad, Vibrator vibrator,
			long[] pattern) {
		this.pad = pad;
		this.vibrator = vibrator;
		this.pattern = pattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(pattern, -1);
		Numpad.setResources(pad, pad.getApplicationContext().getResources());
		// The dialog reads its list back through Numpad.getItems, so it must be stored first.
		Numpad.setItems(pad, Numpad.getResources(pad).getStringArray(2130903040));
		// Item clicks go to MenuActivityDialogClickListener and the positive button to
		// DismissNumpadOptionsDialogListener.
		AlertDialog.Builder apa = new AlertDialog.Builder(pad);
		apa.setTitle(2131689522)
				.setItems(Numpad.getItems(pad),
						new MenuActivityDialogClickListener(this))
				.setPositiveButton(CommandSender.textOf(pad,
						2131689472),
						new DismissNumpadOptionsDialogListener(this));
		apa.create().show();
	}
}
