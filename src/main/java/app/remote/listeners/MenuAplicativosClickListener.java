/*
 * Main-menu click handler that vibrates once and starts the MenuAplicativos activity from the
 * MenuPrincipal screen.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.MenuPrincipal;

public class MenuAplicativosClickListener implements View.OnClickListener {

	public final MenuPrincipal menu;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public MenuAplicativosClickListener(MenuPrincipal menu, Vibrator vibrator, long[] vibrationPattern) {
		this.menu = menu;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
		// startActivity is called on the menu activity, with an Intent built from its application
		// context.
		menu.startActivity(new Intent(menu.getApplicationContext(), MenuAplicativos.class));
	}
}
