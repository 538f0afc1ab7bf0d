/*
 * Records each tick or untick from a multi-choice dialog into the boolean array passed to the
 * constructor, at the item's index, then logs every entry of that array in order. The array is
 * held by reference, so the caller sees each change.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.util.Log;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MainActivity;

public class CheckedItemListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checkedStates;

    public CheckedItemListener(MainActivity activity, boolean[] checkedItems) {
        this.checkedStates = checkedItems;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        checkedStates[which] = isChecked;
        for (int i = 0; i < checkedStates.length; i++) {
            Log.d("Marcado", CommandSender.builder("").append(checkedStates[i]).toString());
        }
    }
}
