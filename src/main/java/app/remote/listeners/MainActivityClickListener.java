/*
 * Calls avisoRede on the MainActivity it was built with whenever the view it listens to is
 * clicked; the clicked view itself is ignored.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MainActivity;

public class MainActivityClickListener implements View.OnClickListener
{
	public final MainActivity activity;

	public MainActivityClickListener(final MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		activity.avisoRede();
	}
}
