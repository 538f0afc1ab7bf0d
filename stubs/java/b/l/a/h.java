// Stand-in for the support library's FragmentActivity (obfuscated name): an Activity whose fragments Android's own FragmentManager runs.
package b.l.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class h extends Activity {

    final l host = new l();
    private u manager;

    /** getSupportFragmentManager under its obfuscated name. */
    public m d() {
        if (manager == null) {
            manager = new u(this);
        }
        return manager;
    }

    /** startActivityFromFragment under its obfuscated name. */
    public void a(f fragment, Intent intent, int requestCode, Bundle options) {
        fragment.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onDestroy() {
        if (manager != null) {
            manager.z = true;
        }
        super.onDestroy();
    }
}
