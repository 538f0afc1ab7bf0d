/*
 * Inflates R.layout.layout_fragment against the given container without attaching it, and method a
 * returns that view.
 */
package app.remote.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrerio.maxremote.R;

public class LayoutFragment extends b.l.a.f
{
	@Override
	public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.layout_fragment, container, false);
	}
}
