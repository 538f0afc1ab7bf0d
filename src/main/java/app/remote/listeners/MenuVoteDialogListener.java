/*
 * Accept button of the vote prompt. It stores 1 under the "votar" preference, dismisses the
 * dialog, and opens the address in R.string.url_loja with an ACTION_VIEW intent.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.net.Uri;

import com.fenrerio.maxremote.MenuPrincipal;
import com.fenrerio.maxremote.R;

public class MenuVoteDialogListener implements DialogInterface.OnClickListener {
	public final MenuPrincipal menu;
	public final Editor editor;

	public MenuVoteDialogListener(MenuPrincipal menu, Editor editor) {
		this.menu = menu;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface IntentID, int whichButton) {
		editor.putInt("votar", 1);
		// commit() writes synchronously, so the flag is saved before another activity takes the
		// foreground.
		editor.commit();
		IntentID.dismiss();
		Intent apa = new Intent(Intent.ACTION_VIEW, Uri.parse(menu.getString(R.string.url_loja)));
		menu.startActivity(apa);
	}
}
