/*
 * Click handler that vibrates and opens an option list dialog on MediaYouTube. Each click reloads
 * two string arrays from resources into the activity, as labels and values, and shows the labels.
 * This listener is passed to the item and cancel handlers, which reach the activity through the
 * public youtube field.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.MediaYouTube;
import com.fenrerio.maxremote.R;

public class YouTubeMenuClickListener implements View.OnClickListener {
    public final MediaYouTube youtube;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    public YouTubeMenuClickListener(MediaYouTube youtube, Vibrator vibrator, long[] vibrationPattern) {
        this.youtube = youtube;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);

        // getResources on the next two lines reads what this line stores, so this line must run
        // first.
        MediaYouTube.setResources(youtube, youtube.getApplicationContext().getResources());
        MediaYouTube.setOptionLabels(youtube, MediaYouTube.getResources(youtube).getStringArray(R.array.programas_nomes));
        MediaYouTube.setOptionValues(youtube, MediaYouTube.getResources(youtube).getStringArray(R.array.programas_comandos));

        AlertDialog.Builder builder = new AlertDialog.Builder(youtube);
        builder.setTitle(R.string.selecione_opcao);

        builder.setItems(MediaYouTube.getOptionLabels(youtube), new YouTubeDialogItemClickListener(this));

        builder.setPositiveButton(CommandSender.getText(youtube, R.string.botao_cancelar), new YouTubeDialogDismissListener(this));

        AlertDialog dialog = builder.create();
        // A new dialog is built on every click; nothing here keeps a reference to it.
        dialog.show();
    }
}
