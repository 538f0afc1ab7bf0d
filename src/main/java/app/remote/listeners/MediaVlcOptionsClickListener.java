/*
 * Opens the VLC options list on the MediaVLC screen. After one vibration it loads the modosSelecao
 * string array into the activity's stored choices. It then shows a titled dialog whose items and
 * cancel button are handled by listeners that receive this object.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MediaVLC;
import com.fenrerio.maxremote.R;

public class MediaVlcOptionsClickListener implements View.OnClickListener {
    public final MediaVLC activity;
    public final Vibrator vibrator;
    public final long[] vibratePattern;

    public MediaVlcOptionsClickListener(MediaVLC mediaVlc, Vibrator vibrator, long[] vibratePattern) {
        this.activity = mediaVlc;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibratePattern, -1);

        // The resources are stored on the activity before the array is read back through
        // getStoredResources, so these two calls must stay in this order.
        MediaVLC.setResources(activity, activity.getApplicationContext().getResources());
        MediaVLC.setChoices(activity, MediaVLC.getStoredResources(activity).getStringArray(R.array.modosSelecao));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.vlcopcao);

        builder.setItems(MediaVLC.getChoices(activity), new MediaVlcOptionsItemClickListener(this))
                .setPositiveButton(CommandSender.getString(activity, R.string.cancel), new MediaVlcOptionsPositiveClickListener(this));

        builder.create().show();
    }
}
