/*
 * Item handler for the icon picker: the picked index selects an icon from keyIcones, shows it in
 * the owner's image view and is saved as text.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import app.commands.RemoteDao;

import com.fenrerio.maxremote.MenuAplicativos;
import com.fenrerio.maxremote.RemotePersonalizado;

public class ImageSelectDialogListener implements DialogInterface.OnClickListener {

	public final RemoteItemDialogListener owner;
	public final int position;

	public ImageSelectDialogListener(RemoteItemDialogListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		// The toast reports both the picked index and the position this listener was created for.
		Toast.makeText(owner.remote, "Item Selected: " + item + "   " + this.position, Toast.LENGTH_SHORT).show();
        ((ImageView) owner.imageView).setImageResource(this.owner.remote.keyIcones[item]);
        // A new RemoteDao replaces the remote's helper on each pick and is opened before
        // updateIcon receives MenuAplicativos.selectedId, RemotePersonalizado.unsetIndex and the
        // index as a string.
        RemotePersonalizado.setDbHelper(this.owner.remote, new RemoteDao(this.owner.remote));
        RemotePersonalizado.getDbHelper(this.owner.remote).openDatabase();
        Log.d("wwwww", "ID" + (int) MenuAplicativos.selectedId);
        RemotePersonalizado.getDbHelper(this.owner.remote).updateIcon((int) MenuAplicativos.selectedId, RemotePersonalizado.unsetIndex, String.valueOf(item));
	}

}
