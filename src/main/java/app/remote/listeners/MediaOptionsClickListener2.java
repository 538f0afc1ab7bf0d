/*
 * On click, vibrates and opens a list dialog over the Media screen. The dialog shows the names
 * from R.array.programas_nomes, with a cancel button. Before building the dialog, it stores the
 * app Resources and two arrays on the Media object through static setters: the names as primary
 * items and R.array.programas_comandos as secondary items.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenrerio.maxremote.Media;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class MediaOptionsClickListener2 implements OnClickListener {
	public final Media media;
	public final Vibrator vibrator;
    public final long[] vibrationPattern;

	public MediaOptionsClickListener2(Media media, Vibrator vibrator,
			long[] vibrationPattern) {
		this.media = media;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}

	@Override
	public void onClick(View v) {
		vibrator.vibrate(vibrationPattern, -1);
		Media.setResources(media, media.getApplicationContext().getResources());
		// The dialog below reads its items back through getItemsPrimary, so these setters must run
		// before the builder is used.
		Media.setItemsPrimary(media, Media.getResources(media).getStringArray(R.array.programas_nomes));
		Media.setItemsSecondary(media, Media.getResources(media).getStringArray(R.array.programas_comandos));
		AlertDialog.Builder apa = new AlertDialog.Builder(media);
		// The item handler and the cancel handler both receive this listener. The cancel label
		// comes from CommandSender.textOf with R.string.botao_cancelar.
		apa.setTitle(R.string.selecione_opcao)
				.setItems(Media.getItemsPrimary(media),
						new MediaPickDialogClickListener(this))
				.setPositiveButton(CommandSender.textOf(media,
						R.string.botao_cancelar),
						new DismissMediaOptionsDialogListener(this));
		apa.create().show();
	}
}
