package app.remote.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenrerio.maxremote.R;

/**
 * "Buy" of the dialog that says the three custom joysticks are taken: it opens the site, as the
 * same button of the custom remotes does. Nothing is unlocked here.
 */
public class JoystickFullPositiveClickListener implements DialogInterface.OnClickListener {
    public final JoystickSaveClickListener owner;

    public JoystickFullPositiveClickListener(JoystickSaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        String url = owner.menuJoysticks.getString(R.string.site_url);
        owner.menuJoysticks.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
