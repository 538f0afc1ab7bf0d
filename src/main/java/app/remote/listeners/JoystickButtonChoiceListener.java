/*
 * Item handler for the dialog that adds a button to the joystick layout being edited. The picked
 * text is matched back to its slot in the activity's shared labels array, that slot's image view
 * is made visible, and a record is saved through savePosition for MenuJoysticks.selectedId with
 * the slot's key code and both position values 0. It relies on
 * PersonalizarJoystickButtonClickListener having filled labels right before building choices, and
 * its slot-to-image order matches that class's visibility checks.
 */
package app.remote.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.fenrerio.maxremote.MenuJoysticks;
import com.fenrerio.maxremote.PersonalizarJoystick;

public class JoystickButtonChoiceListener implements DialogInterface.OnClickListener {

	/**
	 * host gives access to the activity being edited; choices is the filtered list the dialog
	 * shows, so which indexes into choices, not into labels.
	 */
	public final PersonalizarJoystickButtonClickListener host;
	public final CharSequence[] choices;

	public JoystickButtonChoiceListener(PersonalizarJoystickButtonClickListener host, CharSequence[] choices) {
		this.host = host;
		this.choices = choices;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed before the database work, so the list closes even if a later step throws.
		dialog.dismiss();
		// Opened once before the branches so every savePosition call has it. The helper is
		// closed at the end on every path, including when nothing matches.
		PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).open();
		// choices holds only labels that were non-empty when the dialog was built, so each pick
		// meets its own slot here; if two slots share the same text the earlier one wins. Example:
		// with slots 0 and 1 already shown, choices starts at labels[2], so which 0 skips the
		// first two branches and lands on image Q with code "c".
		if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[0])) {
			// A visible image marks the slot as used: on the next button click its label is
			// blanked and no longer offered.
			this.host.personalizarJoystick.joystickImageP.setVisibility(View.VISIBLE);
			// Each branch saves its own key code, "a" for this slot, always with 0 and 0 as the
			// two position values.
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "a", 0, 0);
		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[1])) {
			this.host.personalizarJoystick.joystickImageO.setVisibility(View.VISIBLE);
			// MenuJoysticks.selectedId is a static read at pick time and cast from long to int, so
			// it must still name the joystick being edited.
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "b", 0, 0);
		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[2])) {
			this.host.personalizarJoystick.joystickImageQ.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "c", 0, 0);
		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[3])) {
			this.host.personalizarJoystick.joystickImageR.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "d", 0, 0);
		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[4])) {
			// From slot 4 on the codes leave the a to d run: w, x, y and z for slots 4 to 7, then
			// l1, l2, r1 and r2 for slots 8 to 11.
			this.host.personalizarJoystick.joystickImageK.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "w", 0, 0);
		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[5])) {
			this.host.personalizarJoystick.joystickImageN.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "x", 0, 0);
		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[6])) {
			this.host.personalizarJoystick.joystickImageM.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "y", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[7])) {
			this.host.personalizarJoystick.joystickImageL.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "z", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[8])) {
			this.host.personalizarJoystick.joystickImageI.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "l1", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[9])) {
			this.host.personalizarJoystick.joystickImageG.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "l2", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[10])) {
			this.host.personalizarJoystick.joystickImageJ.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "r1", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[11])) {
			this.host.personalizarJoystick.joystickImageH.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "r2", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[12])) {
			// Slots 12 to 18 save st, sl, dr, an, an2, t and n in that order.
			this.host.personalizarJoystick.joystickImageU.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "st", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[13])) {
			this.host.personalizarJoystick.joystickImageT.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "sl", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[14])) {
			this.host.personalizarJoystick.joystickImageV.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "dr", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[15])) {
			this.host.personalizarJoystick.joystickImageX.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "an", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[16])) {
			this.host.personalizarJoystick.joystickImageY.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "an2", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[17])) {
			this.host.personalizarJoystick.joystickImageS.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "t", 0, 0);

		} else if (choices[which].equals(PersonalizarJoystick.getLabels(this.host.personalizarJoystick)[18])) {
			// Slot 18 is the last; a choice equal to none of labels 0 to 18, such as a label past
			// index 18 in the resource array, shows no image and saves nothing.
			this.host.personalizarJoystick.joystickImageW.setVisibility(View.VISIBLE);
			PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).savePosition(
					(int) MenuJoysticks.selectedId, "n", 0, 0);

		}
		PersonalizarJoystick.getJoystickDatabase(this.host.personalizarJoystick).helper.close();
	}
}
