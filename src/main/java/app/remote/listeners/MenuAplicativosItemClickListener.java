/*
 * Item-click handler for the applications menu list. Positions below apps.size() are saved
 * remotes: the row text is parsed into a title and an application name, RemoteDao looks up their
 * id, the id goes into the static MenuAplicativos.selectedId, and RemotePersonalizado is started,
 * where ImageSelectDialogListener reads that id. The next twelve positions each open one built-in
 * screen in a fixed order, and any other position does nothing.
 */
package app.remote.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.commands.RemoteDao;

import com.fenrerio.maxremote.CorelPad;
import com.fenrerio.maxremote.EntradaBasica;
import com.fenrerio.maxremote.Media;
import com.fenrerio.maxremote.MediaClassic;
import com.fenrerio.maxremote.MediaVLC;
import com.fenrerio.maxremote.MediaYouTube;
import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.Navegador;
import com.fenrerio.maxremote.Numpad;
import com.fenrerio.maxremote.Power;
import com.fenrerio.maxremote.PsPad;
import com.fenrerio.maxremote.RemotePersonalizado;
import com.fenrerio.maxremote.Slide;
import com.fenrerio.maxremote.Teclado;

public class MenuAplicativosItemClickListener implements AdapterView.OnItemClickListener {

	public final MenuAplicativos menu;

	public MenuAplicativosItemClickListener(MenuAplicativos menuAplicativos) {
		this.menu = menuAplicativos;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		// Example: with 3 saved remotes, positions 0 to 2 reach this branch and positions 3 to 14
		// the built-in screens.
		if (position >= 0 && position < this.menu.apps.size()) {
			Log.i("ENTROU", "no click");
			// A fresh RemoteDao is opened for each click; its helper is closed on both the success
			// and the failure path below.
			RemoteDao dbHelper1 = new RemoteDao(this.menu);
			dbHelper1.openDatabase();
			String item = this.menu.listView.getAdapter().getItem(position).toString();
			String txt = item;
			// Row text is expected as "{Aplicativo=Title, Aplicativo=App}": part 0 loses the brace
			// and the first key to give Title.
			String[] titulo = txt.split(",");
			titulo[0] = titulo[0].replace("{", "");
			titulo[0] = titulo[0].replaceFirst("Aplicativo=", "");
			txt = item;
			// Part 1 loses the closing brace and " Aplicativo=" to give App. A comma inside a name
			// shifts the parts, and text with no comma makes app[1] throw here, outside the try.
			String[] app = txt.split(",");
			app[1] = app[1].replace("}", "");
			app[1] = app[1].replaceFirst(" Aplicativo=", "");

			// If the lookup fails, the stack trace is printed, the database is closed and
			// RemotePersonalizado is not opened.
			try {
				// selectedId is set before the activity starts because the Intent below carries no
				// extras; dialogs such as ImageSelectDialogListener read the id from this static.
				MenuAplicativos.selectedId = dbHelper1.findIdByName(titulo[0], app[1]);
			} catch (Exception e) {
				e.printStackTrace();
				dbHelper1.helper.close();
				return;
			}
			dbHelper1.helper.close();
			Intent intent = new Intent(this.menu.getBaseContext(), RemotePersonalizado.class);
			this.menu.startActivity(intent);
		} else if (position == this.menu.apps.size() + 0) {
			Intent intents = new Intent(this.menu.getBaseContext(), EntradaBasica.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 1) {
			Intent intents = new Intent(this.menu.getBaseContext(), Teclado.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 2) {
			Intent intents = new Intent(this.menu.getBaseContext(), MediaVLC.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 3) {
			Intent intents = new Intent(this.menu.getBaseContext(), MediaClassic.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 4) {
			Intent intents = new Intent(this.menu.getBaseContext(), Media.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 5) {
			Intent intents = new Intent(this.menu.getBaseContext(), MediaYouTube.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 6) {
			Intent intents = new Intent(this.menu.getBaseContext(), Slide.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 7) {
			Intent intents = new Intent(this.menu.getBaseContext(), Numpad.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 8) {
			Intent intents = new Intent(this.menu.getBaseContext(), PsPad.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 9) {
			Intent intents = new Intent(this.menu.getBaseContext(), CorelPad.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 10) {
			Intent intents = new Intent(this.menu.getBaseContext(), Navegador.class);
			this.menu.startActivity(intents);
		} else if (position == this.menu.apps.size() + 11) {
			Intent intents = new Intent(this.menu.getBaseContext(), Power.class);
			this.menu.startActivity(intents);
		}
	}
}
