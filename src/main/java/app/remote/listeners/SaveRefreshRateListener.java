/*
 * Saves the seek bar's current progress as the "atualizacao" integer in the private "maxRemote"
 * preferences when the dialog button is tapped, and logs the value.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

public class SaveRefreshRateListener implements DialogInterface.OnClickListener {
    
    public final RefreshRateDialogListener owner;
    
    public final SeekBar seekBar;
    
    public SaveRefreshRateListener(RefreshRateDialogListener owner, SeekBar seekBar) {
        this.owner = owner;
        this.seekBar = seekBar;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The preferences come from owner.settings, so this listener depends on its owner dialog
        // listener.
        SharedPreferences.Editor editor = owner.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE)
                .edit();
        
        editor.putInt("atualizacao", seekBar.getProgress());
        // commit writes synchronously before returning, so the value is stored by the time the
        // dialog closes.
        editor.commit();
        
        Log.d("ATU", "" + seekBar.getProgress());
    }
}
