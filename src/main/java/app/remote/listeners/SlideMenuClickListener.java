/*
 * Opens the main screen menu from a Slide screen: the click vibrates, reloads the telas string
 * array through Slide's static resource helpers, and shows a dialog that lists those entries with
 * a cancel button. Picking an entry is handled by MainMenuItemClickListener and the cancel button
 * by DismissDialogListener11, each given this listener.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

import app.commands.CommandSender;
import com.fenrerio.maxremote.R;
import com.fenrerio.maxremote.Slide;

public class SlideMenuClickListener implements View.OnClickListener {
  public final Slide slide;
  public final Vibrator vibrator;
  public final long[] vibrationPattern;

  public SlideMenuClickListener(Slide slide, Vibrator vibrator, long[] vibrationPattern) {
    this.slide = slide;
    this.vibrator = vibrator;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public void onClick(View view) {
    vibrator.vibrate(vibrationPattern, -1);
    Slide.setResources(slide, slide.getApplicationContext().getResources());
    // readResources returns what setResources stored just above, so the two calls must stay in
    // this order; the entries are reloaded on every click.
    Slide.setEntries(slide, Slide.readResources(slide).getStringArray(R.array.telas));
    AlertDialog.Builder popUpDialog = new AlertDialog.Builder(slide);
    popUpDialog.setTitle(R.string.selecione_opcao);
    popUpDialog.setItems(Slide.getEntries(slide), new MainMenuItemClickListener(this))
        .setPositiveButton(CommandSender.getString(slide, R.string.botao_cancelar),
            new DismissDialogListener11(this));
    // A new builder and dialog are made on each click.
    popUpDialog.create().show();
  }
}
