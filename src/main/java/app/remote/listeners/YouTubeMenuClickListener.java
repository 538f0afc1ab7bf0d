package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MediaYouTube;

/**
 * Opens a dialog listing options read from string arrays.
 */
public class YouTubeMenuClickListener implements View.OnClickListener {
    public final MediaYouTube youtube;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public YouTubeMenuClickListener(MediaYouTube youtube, Vibrator vibrator, long[] vibrationPattern) {
        this.youtube = youtube;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    /**
     * Vibrates, then reloads resources and both the label and value arrays on every click before
     * building the dialog.
     */
    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);

        MediaYouTube.setResources(youtube, youtube.getApplicationContext().getResources());
        MediaYouTube.setOptionLabels(youtube, MediaYouTube.getResources(youtube).getStringArray(2130903041));
        MediaYouTube.setOptionValues(youtube, MediaYouTube.getResources(youtube).getStringArray(2130903043));

        AlertDialog.Builder builder = new AlertDialog.Builder(youtube);
        builder.setTitle(2131689522);

        // Item taps go to YouTubeDialogItemClickListener, which gets this listener.
        builder.setItems(MediaYouTube.getOptionLabels(youtube), new YouTubeDialogItemClickListener(this));

        // The positive button is handled by YouTubeDialogDismissListener.
        builder.setPositiveButton(CommandSender.getText(youtube, 2131689472), new YouTubeDialogDismissListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
