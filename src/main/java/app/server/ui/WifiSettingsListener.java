/*
 * Dialog button handler that closes the dialog and opens the system Wi-Fi settings screen by its
 * explicit component name, showing a short wifi_indisponivel toast if that fails.
 */
package app.server.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.customadapter.MainServidores;

public class WifiSettingsListener implements DialogInterface.OnClickListener {
		
	public final MainServidores servers;
	
	public WifiSettingsListener (MainServidores serv) {
		servers = serv;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.cancel();

		// If a device lacks that settings component, startActivity throws, and any such exception
		// leads to the toast.
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setClassName("com.android.settings",
					"com.android.settings.wifi.WifiSettings");
			servers.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(servers.getApplicationContext(),
					R.string.wifi_indisponivel, Toast.LENGTH_SHORT)
					.show();
		}

	}
}
