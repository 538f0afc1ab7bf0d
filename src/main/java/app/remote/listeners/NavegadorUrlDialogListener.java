package app.remote.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.commands.CommandSender;
import com.fenrerio.maxremote.R;

/**
 * Sends the typed address to the browser screen, by the fast or the normal connection.
 */
public class NavegadorUrlDialogListener implements DialogInterface.OnClickListener {

	public final EditText input;
	public final EditDialogClickListener owner;

	public NavegadorUrlDialogListener(EditDialogClickListener owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		String result = input.getText().toString().trim();
		if (result.startsWith("www")) {
			result = result.replace(" ", "");
			if (this.owner.navigator.fastConnectionEnabled) {
				// The fast path only stores the built command in pendingMessage5. The normal path
				// sends at once.
				this.owner.navigator.fastConnection.pendingMessage5 = CommandSender.buildCommand("d", result);
			} else {
				CommandSender.sendText("d", result, this.owner.navigator.connection);
			}
		} else {
			Toast.makeText(this.owner.navigator.getApplicationContext(), R.string.url_invalida, Toast.LENGTH_SHORT).show();
		}
	}

}
