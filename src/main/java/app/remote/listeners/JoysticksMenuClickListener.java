/*
 * Main-menu click handler that vibrates once and then opens the MenuJoysticks activity from the
 * MenuPrincipal screen.
 */
package app.remote.listeners;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.MenuPrincipal;

public class JoysticksMenuClickListener implements View.OnClickListener {

	public final MenuPrincipal menu;
	public final Vibrator vibrator;
	public final long[] vibrationPattern;
	
	public JoysticksMenuClickListener(MenuPrincipal menu, Vibrator vibrator, long[] vibrationPattern) {
		this.menu = menu;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
		// The Intent is built from the application context, but it is started through the menu
		// activity itself.
		menu.startActivity(new Intent(menu.getApplicationContext(), MenuJoysticks.class));
	}
}
