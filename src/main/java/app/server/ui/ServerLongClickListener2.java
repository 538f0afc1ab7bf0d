/*
 * Long-press handler for a saved-server row. It shows a menu of the R.array.servidores labels and
 * passes the choice to ServerDialogListener, which reads this listener's adapter, views and
 * position.
 */
package app.server.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import com.fenrerio.maxremote.R;

public class ServerLongClickListener2 implements View.OnLongClickListener {

	public final ResourceServerAdapter adapter;
	public final TextView nameView;
	public final TextView addressView;
	public final int position;

	public ServerLongClickListener2(ResourceServerAdapter adp, TextView nameT,
			TextView addressT, int posi) {
		adapter = adp;
		nameView = nameT;
		addressView = addressT;
		position = posi;
	}

	// SELECAO SERVIDORES
	@Override
	public boolean onLongClick(View view) {
		adapter.resources = adapter.getContext().getResources();
		adapter.items = adapter.resources.getStringArray(R.array.servidores);

		AlertDialog.Builder builder = new AlertDialog.Builder(
				adapter.getContext());
		builder.setItems(adapter.items, new ServerDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
		// Returning true consumes the long press, so the row's ordinary click does not also fire.
		return true;
	}
}
