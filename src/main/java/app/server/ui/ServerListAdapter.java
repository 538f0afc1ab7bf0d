/*
 * Array adapter that renders each stored server record as a row. It splits the record on ",mx,"
 * into name, address, port and icon index, fills the row views, and attaches tap and long-press
 * listeners bound to that row. It also holds the menu strings and resources that
 * ServerLongClickListener loads before showing its menu.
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

public class ServerListAdapter extends ArrayAdapter<String> {
	public final int itemLayout;
	public LayoutInflater inflater;
	/**
	 * Set by ServerLongClickListener from R.array.servidores before each menu is built.
	 */
	public CharSequence[] items = null;
	public Resources resources = null;
	
	/**
	 * Icon table indexed by the record's fourth field. Records built in this code end in 0, which
	 * selects the single entry.
	 */
	public int[] icons = { R.drawable.ic_android_black_24dp };
	public Context context;
	
	/**
	 * Refresh errors are caught and shown as a short toast instead of propagating.
	 */
	@Override
	public void notifyDataSetChanged(){
		try {
			super.notifyDataSetChanged();
		} catch (Exception e){
			Toast.makeText(context, "Erro : " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
	public ServerListAdapter(Context context,int itemLayout,List<String> servidores) {
		super(context,itemLayout,servidores);
		inflater = LayoutInflater.from(context);
		this.itemLayout = itemLayout;
	}
	
	/**
	 * These static accessors keep the items and resources on the adapter instance; the setters
	 * return the value they store.
	 */
	public static Resources getResources(ServerListAdapter adapter) {
		return adapter.resources;
	}
	
	public static Resources setResources(ServerListAdapter adapter, Resources resources) {
		adapter.resources = resources;
		return resources;
	}
	
	public static CharSequence[] setItems(ServerListAdapter adapter, CharSequence[] items) {
		adapter.items = items;
		return items;
	}
	
	public static CharSequence[] getItems(ServerListAdapter adapter) {
		return adapter.items;
	}
	
	@Override
	public View getView(int position,View convertView,ViewGroup parent) {
		// A record needs at least four ",mx,"-separated fields, and the fourth must be an int
		// within the range of icons, or this row throws.
		String[] dadosServidor = this.getItem(position).split(",mx,");
		// A new row is inflated on every call and convertView is not reused, so every row gets
		// fresh listeners bound to its current position.
		View serverListView = inflater.inflate(itemLayout,parent,false);
		ImageView icon = (ImageView) serverListView.findViewById(R.id.formareaFoto);
		icon.setImageResource(icons[Integer.valueOf(dadosServidor[3])]);
		TextView addressView = (TextView) serverListView.findViewById(R.id.formAreaEndereco);
		addressView.setText(dadosServidor[1] + ":" + dadosServidor[2]);
		TextView nameView = (TextView) serverListView.findViewById(R.id.formAreaNome);
		nameView.setText(dadosServidor[0]);
		LinearLayout selectArea = (LinearLayout) serverListView.findViewById(R.id.formSelect);
		String IPSalvo = (String) addressView.getText();
		
		selectArea.setOnClickListener(new SelectServerClickListener(this, addressView, nameView));
		selectArea.setOnLongClickListener(new ServerLongClickListener(this,addressView,nameView, position));
		return serverListView;
	}
}
