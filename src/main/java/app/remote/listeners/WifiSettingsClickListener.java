/*
 * Dialog button handler that cancels the dialog, then opens the system Wi-Fi settings screen by
 * explicit package and class name.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.fenrerio.maxremote.MainActivity;
import com.fenrerio.maxremote.R;

public class WifiSettingsClickListener implements DialogInterface.OnClickListener {

	public final MainActivity activity;

	public WifiSettingsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Cancelling first means the dialog is gone whether or not the settings screen opens.
		dialog.cancel();
		// If the start throws, for example where that settings class does not exist, only the
		// wifi_indisponivel toast is shown.
		try {
			Intent sendIntent = new Intent(Intent.ACTION_MAIN);
			sendIntent.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
			activity.startActivity(sendIntent);
		} catch (Exception ex) {
			Toast.makeText(activity.getApplicationContext(), R.string.wifi_indisponivel,
					Toast.LENGTH_SHORT).show();
		}
		
	}
}
