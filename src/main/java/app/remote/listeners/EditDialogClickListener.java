/*
 * On a click, vibrates once and opens a dialog built on the Navegador activity, holding a text
 * field with the R.string.hint_ip hint. Ok passes the field to NavegadorUrlDialogListener, and the
 * cancel button closes the dialog through EditDialogCancelListener.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;

import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.R;

public class EditDialogClickListener implements View.OnClickListener
{
	public final Navegador navigator;
	public final Vibrator vibrate;
	public final long[] vibrationPattern;

	public EditDialogClickListener(final Navegador navigator, final Vibrator vibrate, final long[] vibrationPattern)
	{
		this.navigator = navigator;
		this.vibrate = vibrate;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(final View v)
	{
		vibrate.vibrate(vibrationPattern, -1);

		final AlertDialog.Builder alert = new AlertDialog.Builder(navigator);
		// A new EditText is created on each click, so the dialog never shows text left over from
		// an earlier one.
		final EditText input = new EditText(navigator);

		input.setHint(R.string.hint_ip);

		alert.setTitle(R.string.menu_settings_url);
		alert.setView(input);
		alert.setPositiveButton("Ok", new NavegadorUrlDialogListener(this, input));
		alert.setNegativeButton(R.string.caption_cancel, new EditDialogCancelListener(this));
		alert.show();
	}
}
