/*
 * When its dialog button is pressed, writes the SeekBar's current progress as a string under
 * "precisao" in the private "maxRemote" preferences, reached through the owner's settings field.
 */
package app.remote.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

public class PrecisionDialogListener implements DialogInterface.OnClickListener
{
	public final PrecisionPreferenceClickListener owner;
	public final SeekBar seekBar;

	public PrecisionDialogListener(final PrecisionPreferenceClickListener owner, final SeekBar seekBar)
	{
		this.owner = owner;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		final SharedPreferences settings = owner.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);

		final SharedPreferences.Editor editor = settings.edit();
		editor.putString("precisao", String.valueOf(seekBar.getProgress()));
		// commit writes synchronously and returns whether it succeeded; that result is ignored
		// here.
		editor.commit();
	}
}
