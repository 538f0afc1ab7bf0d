/*
 * List adapter for discovered servers. Each ',mx,'-separated record "name,mx,ip,mx,port,mx,icon"
 * becomes a row showing an icon, the name and ip:port. Tapping a row saves that server through
 * ServerSaveListener. No long-press handler is attached.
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

public class ServerListAdapter2 extends ArrayAdapter<String> {

	public LayoutInflater inflater;
	/**
	 * The fourth record field indexes this array, so it must be 0 while it holds a single icon.
	 */
	public int[] icons = { R.drawable.ic_servidor };
	public final int layoutId;
	public Context context;

	@Override
	public void notifyDataSetChanged() {
		try {
			super.notifyDataSetChanged();
		} catch (Exception e) {
			Toast.makeText(context, "Erro : " + e.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

	}

	public ServerListAdapter2(Context context, int textViewResourceId,
			List<String> objects) {
		super(context, textViewResourceId, objects);

		inflater = LayoutInflater.from(context);
		this.layoutId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String[] values = getItem(position).split(",mx,");

		// A new row view is inflated on every call, and convertView is never reused.
		convertView = inflater.inflate(layoutId, parent, false);

		ImageView imgSystem = (ImageView) convertView
				.findViewById(R.id.img_system);
		imgSystem.setImageResource(icons[Integer.valueOf(values[3])]);

		TextView txtAddress = (TextView) convertView
				.findViewById(R.id.text_system_ip);
		txtAddress.setText(values[1] + ":" + values[2]);

		TextView txtName = (TextView) convertView
				.findViewById(R.id.text_system_name);
		txtName.setText(values[0]);

		LinearLayout layService = (LinearLayout) convertView
				.findViewById(R.id.row_layout);


		String address = (String) txtAddress.getText();


		// The address view fills the nameView slot and the name view the addressView slot;
		// ServerSaveListener splits nameView at ':' to get the ip and port.
		layService.setOnClickListener(new ServerSaveListener(this,txtAddress,txtName));
	

		return (convertView);
	}

}
