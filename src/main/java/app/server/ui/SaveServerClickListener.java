/*
 * On a tap, turns the row's name and "host:port" text into a new server entry and prepends it to
 * the "servidoresCadastrados" string in the "IDEndereco" preferences. It makes that host and port
 * the saved "PrefEndereco" and "PrefPorta" values, then finishes the hosting activity.
 */
package app.server.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class SaveServerClickListener implements View.OnClickListener{
    public final ServerAdapter adapter;
    public final TextView addressView;
    public final TextView nameView;

    public SaveServerClickListener(ServerAdapter adapter, TextView addressView, TextView nameView){
        this.adapter = adapter;
        this.addressView = addressView;
        this.nameView = nameView;
    }

    @Override
    public void onClick(View v){
        SharedPreferences prefs = this.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        String listServer = prefs.getString("servidoresCadastrados",  "");
        SharedPreferences.Editor editor = prefs.edit();

        // "pc:5000" gives host "pc" and port "5000"; text without a port part throws
        // ArrayIndexOutOfBoundsException.
        String[] end = addressView.getText().toString().split(":");

        // Prepending keeps the stored format: name "Lab" with an existing "a,rt," gives
        // "Lab,mx,pc,mx,5000,mx,0,rt,a,rt,". Saving the same server twice stores it twice.
        editor.putString("servidoresCadastrados", nameView.getText()+",mx,"+end[0]+",mx,"+end[1]+",mx,0" +",rt,"+listServer);
        Log.d("SALVA", ",mx,"+end[0]+",mx,"+end[1]+",mx,0" +",rt,"+listServer+""+nameView.getText());
        editor.putString("PrefEndereco", end[0]);
        editor.putString("PrefPorta",end[1]);
        editor.commit();

        Intent iniciar = new Intent(Intent.ACTION_MAIN);
        iniciar.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        ((Activity) adapter.getContext()).finish();

    }

}
