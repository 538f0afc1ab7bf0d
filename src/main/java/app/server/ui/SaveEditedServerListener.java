/*
 * On a tap, splits the row's address text at ":" into host and port and stores them as
 * "PrefEndereco" and "PrefPorta" in the "IDEndereco" preferences. It then finishes the activity
 * that hosts the adapter. The "servidoresCadastrados" list is read only for the log line and is
 * not rewritten.
 */
package app.server.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class SaveEditedServerListener implements View.OnClickListener{
	public final ResourceServerAdapter adapter;
	public final TextView addressView;
	public final TextView nameView;
	
	public SaveEditedServerListener(ResourceServerAdapter adapter, TextView addressView, TextView nameView){
		this.adapter = adapter;
		this.addressView = addressView;
		this.nameView = nameView;
	}

	@Override
	public void onClick(View v) {

        SharedPreferences prefs = this.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        String listServer = prefs.getString("servidoresCadastrados",  "");
		SharedPreferences.Editor editor = prefs.edit();
		
		// The text needs a ":" followed by a port: "pc:5000" gives "pc" and "5000", while "pc"
		// alone has no end[1] and throws ArrayIndexOutOfBoundsException.
		String[] end = addressView.getText().toString().split(":");

		editor.putString("PrefEndereco", end[0]);
		editor.putString("PrefPorta",end[1]);
        Log.d("SALVA2", listServer+""+nameView.getText()+",mx,"+end[0]+",mx,"+end[1]+",mx,0" +",rt,");
		editor.commit();
		
		Intent iniciar = new Intent(Intent.ACTION_MAIN);
		iniciar.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

	    ( (Activity) adapter.getContext()).finish();
		
	}

}
