/*
 * Opens the app-menu dialog on the MediaClassic screen. Item taps go to an ActivityMenuListener,
 * which switches screens by position, and the OK button goes to DismissDialogListener6.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.fenrerio.maxremote.MediaClassic;
import com.fenrerio.maxremote.R;
import app.commands.CommandSender;

public class MediaClassicMenuListener implements View.OnClickListener {
    public final MediaClassic classic;

    public MediaClassicMenuListener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View view) {
        // Resources and choices are refreshed on every click and stored on the screen. The order
        // of app_options decides which screen each index opens.
        MediaClassic.setResources(this.classic, this.classic.getApplicationContext().getResources());
        MediaClassic.setChoices(this.classic, MediaClassic.getResources(this.classic).getStringArray(R.array.app_options));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.classic);
        dialogBuilder.setTitle(R.string.app_menu_title);
        dialogBuilder.setItems(MediaClassic.getChoices(this.classic), new ActivityMenuListener(this))
                .setPositiveButton(CommandSender.resolveLabel(this.classic, R.string.dialog_ok), new DismissDialogListener6(this));
        dialogBuilder.create().show();
    }
}
