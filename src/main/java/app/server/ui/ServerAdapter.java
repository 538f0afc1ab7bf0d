/*
 * Shows stored server entries, each four ",mx,"-separated fields, as rows with an icon,
 * "host:port" and the name. Tapping a row's command column hands its address and name views to
 * SaveServerClickListener, which saves that server and closes the screen. Refresh errors are
 * caught and shown in a toast.
 */
package app.server.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrerio.maxremote.R;

import java.util.List;

public class ServerAdapter extends ArrayAdapter<String> {

    public LayoutInflater inflater;
    public Context context;
    public int[] iconIds = {R.drawable.device_access_network_wireless};
    public final int layoutResId;

    @Override
    public void notifyDataSetChanged() {
        try {
            super.notifyDataSetChanged();
        } catch (Exception e) {
            Toast.makeText(context, "Erro : "+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public ServerAdapter(Context context, int layoutResourceId, List<String> objects) {
        super(context, layoutResourceId, objects);

        inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // "pc,mx,box,mx,5000,mx,0" splits into {"pc","box","5000","0"}; an entry with fewer than
        // four fields throws ArrayIndexOutOfBoundsException below.
        String[] strs = this.getItem(position).split(",mx,");



        View view = inflater.inflate(layoutResId, parent, false);

        ImageView im = ((ImageView) view.findViewById(R.id.imageIcon));

        // The fourth field picks the icon. iconIds has a single entry, so only "0" resolves, and a
        // non-numeric value throws NumberFormatException.
        im.setImageResource(iconIds[Integer.valueOf(strs[3])]);

        TextView textHost = (TextView) view.findViewById(R.id.textHost);
        textHost.setText(strs[1]+":"+strs[2]);

        TextView nameServer = (TextView) view.findViewById(R.id.nameServer);
        nameServer.setText(strs[0]);

        LinearLayout linear = (LinearLayout)view.findViewById(R.id.colunaComandos);

        String editar2 = (String) textHost.getText();

        linear.setOnClickListener(new SaveServerClickListener(this, textHost, nameServer));

        return view;

    }


}
