/*
 * Handles the choices of an item dialog on a RemotePersonalizado screen by position. 0 opens an
 * image picker listing remote.keyIcones, and 1 starts ListRemotePersonalizado. 2 clears the button
 * given as imageView, records "-1" as its icon and sequence for MenuAplicativos.selectedId at
 * unsetIndex, and hides its row when no button in it is left visible. Any other position only
 * dismisses the dialog.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.server.ui.IconListAdapter;

import com.fenrerio.maxremote.ListRemotePersonalizado;
import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.RemotePersonalizado;

public class RemoteItemDialogListener implements DialogInterface.OnClickListener
{
	public final RemotePersonalizado remote;
	public final View imageView;

	public RemoteItemDialogListener(final RemotePersonalizado remote, final View imageView)
	{
		this.remote = remote;
		this.imageView = imageView;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int item)
	{
		dialog.dismiss();

		if (item == 0)
		{
			// 76 empty captions go to the icon picker together with remote.keyIcones.
			final String[] valoresa = new String[76];

			// Each caption is set to an empty string here, because a new String array holds nulls.
			for (int a = 0; a < valoresa.length; a++)
			{
				valoresa[a] = "";
			}

			final Integer[] mThumbIds = { R.drawable.add, R.drawable.addremote };
			final IconListAdapter adapter = new IconListAdapter(remote, valoresa, remote.keyIcones);

			new AlertDialog.Builder(remote)
					.setTitle("Select Image")
					.setAdapter(adapter, new ImageSelectDialogListener(this, item))
					.show();
		}
		else if (item == 1)
		{
			final Intent i = new Intent(remote, ListRemotePersonalizado.class);
			remote.startActivity(i);
		}
		else if (item == 2)
		{
			((ImageView) imageView).setImageResource(0);
			((ImageView) imageView).setVisibility(View.GONE);

			// Both updates use the same row id and index, so the icon and its sequence are reset
			// together. unsetIndex is read from the class, not from the remote instance.
			RemotePersonalizado.getDbHelper(remote).updateIcon((int) MenuAplicativos.selectedId, RemotePersonalizado.unsetIndex, "-1");
			RemotePersonalizado.getDbHelper(remote).updateSequence((int) MenuAplicativos.selectedId, RemotePersonalizado.unsetIndex, "-1");

			// Hide the row once all of its buttons are hidden
			if ((((ImageView) imageView).getParent() == remote.linearMouse)
					&& (remote.botao1.getVisibility() == View.GONE)
					&& (remote.botao2.getVisibility() == View.GONE)
					&& (remote.botao3.getVisibility() == View.GONE)
					&& (remote.botao4.getVisibility() == View.GONE))
			{
				// Each branch first checks the parent, so only the row that holds the cleared
				// button is examined. The button was just set GONE, so it counts toward its own
				// row's check. If botao3 is cleared while botao1, botao2 and botao4 are already
				// GONE, linearMouse is hidden; if botao2 is still visible, the row stays.
				remote.linearMouse.setVisibility(View.GONE);
			}
			else if ((((ImageView) imageView).getParent() == remote.linearSetas1)
					&& (remote.botao5.getVisibility() == View.GONE)
					&& (remote.botao6.getVisibility() == View.GONE)
					&& (remote.botao7.getVisibility() == View.GONE)
					&& (remote.botao8.getVisibility() == View.GONE))
			{
				// linearSetas1 is checked against botao5 to botao8.
				remote.linearSetas1.setVisibility(View.GONE);
			}
			else if ((((ImageView) imageView).getParent() == remote.linearSetas2)
					&& (remote.botao9.getVisibility() == View.GONE)
					&& (remote.botao10.getVisibility() == View.GONE)
					&& (remote.botao11.getVisibility() == View.GONE)
					&& (remote.botao12.getVisibility() == View.GONE))
			{
				// linearSetas2 is checked against botao9 to botao12.
				remote.linearSetas2.setVisibility(View.GONE);
			}
			else if ((((ImageView) imageView).getParent() == remote.linearMidia)
					&& (remote.botao13.getVisibility() == View.GONE)
					&& (remote.botao14.getVisibility() == View.GONE)
					&& (remote.botao15.getVisibility() == View.GONE)
					&& (remote.botao16.getVisibility() == View.GONE))
			{
				// linearMidia is checked against botao13 to botao16.
				remote.linearMidia.setVisibility(View.GONE);
			}
			else if ((((ImageView) imageView).getParent() == remote.linearSetas3)
					&& (remote.botao17.getVisibility() == View.GONE)
					&& (remote.botao18.getVisibility() == View.GONE)
					&& (remote.botao19.getVisibility() == View.GONE)
					&& (remote.botao20.getVisibility() == View.GONE))
			{
				// linearSetas3 is checked against botao17 to botao20; a button under any other
				// parent never hides a row.
				remote.linearSetas3.setVisibility(View.GONE);
			}
		}
	}
}
