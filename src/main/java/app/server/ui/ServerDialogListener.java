/*
 * Handles the choice made in a saved server's long-press menu. Item 0 stores that server's ip and
 * port as the current PrefEndereco/PrefPorta and finishes the activity. Item 1 opens an edit
 * dialog filled from the shared server list. Item 2 posts RemoveServerRunnable to the activity's
 * UI thread. The adapter, row views and position all come from the long-click listener that opened
 * the menu.
 */
package app.server.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.customadapter.ListarServidores;

public class ServerDialogListener implements DialogInterface.OnClickListener {

		public final ServerLongClickListener2 holder;
		
		public ServerDialogListener (ServerLongClickListener2 longClick) {
			holder = longClick;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {

			// The menu is dismissed before any branch runs, so it is already closed when the edit
			// dialog or the removal takes over.
			dialog.dismiss();
			if (which == 0) {

				SharedPreferences PrefReg = holder.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
				String servidoresCadastrados = PrefReg.getString("servidoresCadastrados", "");

				SharedPreferences.Editor editEndereco = PrefReg.edit();

				String endMaq[] = holder.nameView.getText().toString().split(":");

				editEndereco.putString("PrefEndereco", endMaq[0]);
				editEndereco.putString("PrefPorta", endMaq[1]);
				Log.d("SALVA2", servidoresCadastrados + holder.addressView.getText()
						+ ",mx," + endMaq[0] + ",mx," + endMaq[1] + ",mx,0,rt,");

				// commit writes synchronously, so both values are stored before the activity
				// finishes.
				editEndereco.commit();

				Intent i = new Intent(Intent.ACTION_MAIN);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				((Activity) holder.adapter.getContext()).finish();

			
			} else if (which == 1) {


				AlertDialog.Builder builder2 = new AlertDialog.Builder(
						holder.adapter.getContext());
				builder2.setTitle(R.string.editar_servidor);

				LayoutInflater i = LayoutInflater.from(holder.adapter.getContext());
				View view = i.inflate(R.layout.dialog_servidor,
						null);

				final EditText serverName = (EditText) view
						.findViewById(R.id.input_server_name);

				final EditText serverIP = (EditText) view
						.findViewById(R.id.input_server_ip);
				final EditText serverPORT = (EditText) view
						.findViewById(R.id.input_server_port);

				// Reads the record at the row's position from the static ListarServidores list, so
				// that list must still be in the adapter's order; the fields get name, ip and
				// port.
				String itemList = ListarServidores.serverList
						.get(holder.position);
				String[] values = itemList.split(",mx,");
				serverName.setText(values[0]);
				serverIP.setText(values[1]);
				serverPORT.setText(values[2]);

				builder2.setView(view);
				builder2.setPositiveButton(R.string.salvar_servidor,
						new EditServerDialogListener(this, serverName,
								serverIP, serverPORT));

				builder2.setNegativeButton(R.string.botao_cancelar,
						new CancelEditListener(this));
				// Any exception from show is swallowed, and the edit dialog then does not appear.
				try {
					builder2.show();
				} catch (Exception e) { }
			
			} else if (which == 2) {

				((Activity) holder.adapter.getContext())
						.runOnUiThread(new RemoveServerRunnable(this));
			}
		}
	}
