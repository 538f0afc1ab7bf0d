/*
 * List adapter that turns each stored server record into a row showing an icon, a name and an
 * ip:port address. Each list item is one ',mx,'-separated string. A tap on a row goes to
 * SaveEditedServerListener and a long press to ServerLongClickListener2, which fills this
 * adapter's resources and items fields before it builds its menu.
 */
package app.server.ui;

import android.content.Context;
import android.content.res.Resources;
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

public class ResourceServerAdapter extends ArrayAdapter<String> {

	public LayoutInflater inflater;
	/**
	 * The fourth record field indexes this array, so with a single icon that field must be 0; any
	 * other value throws.
	 */
	public int[] icons = { R.drawable.ic_servidor };
	public final int layoutId;
	public Context context;
	public Resources resources = null;
	public CharSequence[] items = null;

	@Override
	public void notifyDataSetChanged() {
		try {
			super.notifyDataSetChanged();
		} catch (Exception e) {
			Toast.makeText(context, "Erro : " + e.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

	}

	public ResourceServerAdapter(Context context, int textViewResourceId,
			List<String> objects) {
		super(context, textViewResourceId, objects);

		inflater = LayoutInflater.from(context);
		this.layoutId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String[] values = getItem(position).split(",mx,");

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


		layService.setOnClickListener(new SaveEditedServerListener(this,txtAddress,txtName));
		// The address view fills the listener's nameView slot and the name view its addressView
		// slot; ServerDialogListener depends on this when it splits nameView at ':'.
		layService.setOnLongClickListener(new ServerLongClickListener2(this,
				txtAddress, txtName, position));

		return (convertView);
	} 



}
