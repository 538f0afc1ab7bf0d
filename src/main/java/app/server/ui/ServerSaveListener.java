/*
 * Row-tap handler that records the chosen server. It prepends the server to the stored
 * servidoresCadastrados string, sets it as the current PrefEndereco/PrefPorta, commits, and closes
 * the activity without a closing animation.
 */
package app.server.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class ServerSaveListener implements View.OnClickListener {
	public final ServerListAdapter2 adapter;
	public final TextView nameView;
	public final TextView addressView;

	public ServerSaveListener (ServerListAdapter2 adp, TextView nameT, TextView addressT) {
		adapter = adp;
		nameView = nameT;
		addressView = addressT;
	}
	
	@Override
	public void onClick(View view) {

		SharedPreferences PrefReg = adapter.getContext().getSharedPreferences(
				"IDEndereco", Context.MODE_PRIVATE);
		String servidoresCadastrados = PrefReg.getString(
				"servidoresCadastrados", "");

		SharedPreferences.Editor editEndereco = PrefReg.edit();

		String endMaq[] = nameView.getText().toString().split(":");

		editEndereco.putString(
				"servidoresCadastrados",
				addressView.getText() + ",mx,"
						+ endMaq[0] + ",mx,"
						+ endMaq[1] + ",mx,0,rt,"
						+ servidoresCadastrados);

		Log.d("SALVA",
				",mx,"
						+ endMaq[0] + ",mx,"
						+ endMaq[1] + ",mx,0,rt,"
						+ servidoresCadastrados + addressView.getText());

		editEndereco.putString("PrefEndereco", endMaq[0]);
		editEndereco.putString("PrefPorta", endMaq[1]);

		editEndereco.commit();

		Log.d("SALVA2",
				endMaq[0] + ",mx," + endMaq[1]);

		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		((Activity) adapter.getContext()).finish();
		((Activity) adapter.getContext()).overridePendingTransition(
				0, 0);

	}

}
