// Stand-in for the support library's Fragment (obfuscated name): an android.app.Fragment whose view comes from a(...).
package b.l.a;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f extends Fragment {

    /** The view made by a(...), which Android adds to the container. */
    public View G;
    /** The host while the fragment is attached, else null. */
    public l s;

    /** onCreateView under its obfuscated name. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        G = a(inflater, container, savedInstanceState);
        return G;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        s = ((h) activity).host;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        s = null;
    }

    public final Activity e() {
        return getActivity();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public void d(boolean menuVisible) {
        setMenuVisibility(menuVisible);
    }

    public void e(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }
}
