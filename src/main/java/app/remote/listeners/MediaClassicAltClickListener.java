package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MediaClassic;

/**
 * Click listener for another button on the MediaClassic remote.
 * Sets the command strings for both connection channels when clicked.
 */
public class MediaClassicAltClickListener implements View.OnClickListener {
	/** The MediaClassic screen that owns the button */
	public final MediaClassic mediaClassic;
	
	/**
	 * Constructor for MediaClassicAltClickListener.
	 * 
	 * @param mediaClassic The MediaClassic screen that owns the button
	 */
	public MediaClassicAltClickListener(MediaClassic mediaClassic) {
		this.mediaClassic = mediaClassic;
	}
	
	/**
	 * Handles click events on the button.
	 * Sends the commands through both command channels.
	 * 
	 * @param v The view that was clicked
	 */
	@Override
	public void onClick(View v) {
		// Set commands for both channels
		mediaClassic.connection.setFirstCommand("a39");
		// Both channels get strings that end in 39 and differ only in their prefix. Every click
		// sets both, first then second, with no separate release.
		mediaClassic.connection.setSecondCommand("b39");
	}
}
