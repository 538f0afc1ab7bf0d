package app.remote.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenrerio.maxremote.PropagandaApp;
import com.fenrerio.maxremote.R;

/**
 * Opens the store page of the promoted app (string url_loja) and closes the PropagandaApp screen.
 */
public class PropagandaAppSecondListener implements View.OnClickListener {

    public final PropagandaApp app;

    public PropagandaAppSecondListener(PropagandaApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        this.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.app.getString(R.string.url_loja))));
        this.app.finish();
    }
}
