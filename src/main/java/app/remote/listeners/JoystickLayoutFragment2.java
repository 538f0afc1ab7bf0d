/*
 * Inflates R.layout.fragment_tutorial_inicio using the given container for layout parameters
 * without attaching it (false), and returns the new view.
 */
package app.remote.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.f;
import com.fenrerio.maxremote.R;

public class JoystickLayoutFragment2 extends f {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_inicio, container, false);
    }
}
