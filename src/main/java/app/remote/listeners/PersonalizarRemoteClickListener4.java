package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.PersonalizarRemote;

/**
 * Click listener for a button in the PersonalizarRemote screen.
 * Sets the current button ID to 8 and then calls the configuration method.
 */
public class PersonalizarRemoteClickListener4 implements View.OnClickListener {
	/** Reference to the parent screen */
	public final PersonalizarRemote personalizarRemote;
	
	/**
	 * Constructor for PersonalizarRemoteClickListener4.
	 * 
	 * @param personalizarRemote Reference to the parent screen
	 */
	public PersonalizarRemoteClickListener4(PersonalizarRemote personalizarRemote) {
		// The click handler writes the static selectedButton = 8 first, so that id is shared by
		// every instance and is already set when configuraBotao runs with the clicked view.
		this.personalizarRemote = personalizarRemote;
	}
	
	/**
	 * Handles click events on the button.
	 * Sets the current button ID to 8 and configures that button.
	 * 
	 * @param v The view that was clicked
	 */
	@Override
	public void onClick(View v) {
		// Set the current button ID for configuration
		PersonalizarRemote.selectedButton = 8;
		// Configure the button
		personalizarRemote.configuraBotao(v);
	}
}
