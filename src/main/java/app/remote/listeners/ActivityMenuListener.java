/*
 * Handles a tap on an item of the app-menu dialog that MediaClassicMenuListener builds. It closes
 * the dialog, finishes the MediaClassic screen and starts the screen that matches the tapped
 * position, with window animation turned off. Only the index reaches this method, so the
 * position-to-screen mapping here has to follow the order of the menu's item array.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenrerio.maxremote.CorelPad;
import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.Media;
import com.fenrerio.maxremote.MediaClassic;
import com.fenrerio.maxremote.MediaVLC;
import com.fenrerio.maxremote.MediaYouTube;
import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.Numpad;
import com.fenrerio.maxremote.Power;
import com.fenrerio.maxremote.PsPad;
import com.fenrerio.maxremote.Slide;
import com.fenrerio.maxremote.Teclado;

public class ActivityMenuListener implements DialogInterface.OnClickListener {
	/**
	 * Gives access to the MediaClassic screen. That screen is the context for each new intent, the
	 * activity that is finished, and the activity that starts the next one.
	 */
	public final MediaClassicMenuListener owner;

	public ActivityMenuListener(MediaClassicMenuListener listener) {
		this.owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		// The current screen is finished before the index is checked, so an index outside 0 to 11
		// closes it and starts nothing.
		owner.classic.finish();
		if (which == 0) {
			intent = new Intent(owner.classic.getBaseContext(), EntradaBasica.class);
		}
		else if (which == 1) {
			intent = new Intent(owner.classic.getBaseContext(), Teclado.class);
		}
		else if (which == 2) {
			intent = new Intent(owner.classic.getBaseContext(), MediaVLC.class);
		}
		else if (which == 3) {
			intent = new Intent(owner.classic.getBaseContext(), MediaClassic.class);
		}
		else if (which == 4) {
			intent = new Intent(owner.classic.getBaseContext(), Media.class);
		}
		else if (which == 5) {
			intent = new Intent(owner.classic.getBaseContext(), MediaYouTube.class);
		}
		else if (which == 6) {
			intent = new Intent(owner.classic.getBaseContext(), Slide.class);
		}
		else if (which == 7) {
			intent = new Intent(owner.classic.getBaseContext(), Numpad.class);
		}
		else if (which == 8) {
			intent = new Intent(owner.classic.getBaseContext(), PsPad.class);
		}
		else if (which == 9) {
			intent = new Intent(owner.classic.getBaseContext(), CorelPad.class);
		}
		else if (which == 10) {
			intent = new Intent(owner.classic.getBaseContext(), Navegador.class);
		}
		else if (which == 11) {
			intent = new Intent(owner.classic.getBaseContext(), Power.class);
		}
		else {
			return;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		owner.classic.startActivity(intent);
	}
}
