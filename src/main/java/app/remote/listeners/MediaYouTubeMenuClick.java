/*
 * Opens a screen-choice dialog from the MediaYouTube menu button: after one buzz it loads the
 * R.array.telas labels into the owner, lists them as dialog items handled by
 * ActivityNavigationDialogListener, and adds a cancel button handled by DismissDialogListener5.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MediaYouTube;
import com.fenrerio.maxremote.R;

public class MediaYouTubeMenuClick implements View.OnClickListener {
    public final MediaYouTube owner;
    public final Vibrator vibrator;
    public final long[] vibrationPattern;

    public MediaYouTubeMenuClick(MediaYouTube owner, Vibrator vibrator, long[] vibrationPattern) {
        this.owner = owner;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        // Resources and labels are reloaded on every tap and stored on the owner before the
        // builder reads them back through getOptionLabels, so that getter must run after these
        // setters.
        MediaYouTube.setResources(owner, owner.getApplicationContext().getResources());
        MediaYouTube.setOptionLabels(owner, MediaYouTube.getResources(owner).getStringArray(R.array.telas));
        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setTitle(R.string.selecione_opcao);
        builder.setItems(MediaYouTube.getOptionLabels(owner), new ActivityNavigationDialogListener(this)).setPositiveButton(CommandSender.resourceString(owner, R.string.botao_cancelar), new DismissDialogListener5(this));
        builder.create().show();
    }
}
