package app.remote.listeners;

import com.fenrerio.maxremote.MainActivity;

/**
 * A callback that ignores every message and does not keep the activity.
 */
public class MainActivityCallbackListener implements c.d.b.b.a.d.c_2
{
	public MainActivityCallbackListener(final MainActivity contexto)
	{}
	
	// Nothing to do when the callback fires
	@Override
	public void a(final c.d.b.b.a.d.b_2 mensagem)
	{}
}
