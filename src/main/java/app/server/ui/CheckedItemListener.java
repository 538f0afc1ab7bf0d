/*
 * Records each multi-choice toggle into the boolean array it was given, then logs the whole array.
 * The array is held by reference, so any other holder of it, such as a delete handler, sees which
 * rows are checked.
 */
package app.server.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.fenrerio.maxremote.customadapter.ListarServidores;

public class CheckedItemListener implements DialogInterface.OnMultiChoiceClickListener{
    public final boolean[] checked;

    public CheckedItemListener(ListarServidores screen, boolean[] checked){
        this.checked = checked;
    }

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		checked[which] = isChecked;
		for (int i=0; i<checked.length; i++){
			Log.d("Marcado", checked[i]+"");
		}
	}

}
