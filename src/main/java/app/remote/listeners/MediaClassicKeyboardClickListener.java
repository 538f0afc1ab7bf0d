/*
 * Click handler that fetches the input method service, stores it in the MediaClassic screen's
 * inputMethodManager field and toggles the on-screen keyboard.
 */
package app.remote.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrerio.maxremote.MediaClassic;

public class MediaClassicKeyboardClickListener implements View.OnClickListener {

    public final MediaClassic mediaClassic;

    public MediaClassicKeyboardClickListener(MediaClassic mediaClassic) {
        this.mediaClassic = mediaClassic;
    }

    @Override
    public void onClick(View view) {
        this.mediaClassic.inputMethodManager = (InputMethodManager) this.mediaClassic.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling with SHOW_FORCED shows the keyboard when hidden and hides it when shown, so
        // successive clicks alternate.
        this.mediaClassic.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
