/*
 * Click handler that opens the dialog for adding a button to the joystick layout being edited. It
 * reloads the elementos_joystick string array into the activity's shared labels, blanks each of
 * the 19 slots whose image is already visible, copies the remaining labels in order into a new
 * array, and shows that list with JoystickButtonChoiceListener handling the pick and
 * DismissDialogListener8 on the positive button. The slot order here must match the branches of
 * JoystickButtonChoiceListener, which looks picks up again in the same labels array.
 */
package app.remote.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.commands.CommandSender;

import com.fenrerio.maxremote.PersonalizarJoystick;
import com.fenrerio.maxremote.R;

public class PersonalizarJoystickButtonClickListener implements View.OnClickListener {

	public final PersonalizarJoystick personalizarJoystick;

	public PersonalizarJoystickButtonClickListener(PersonalizarJoystick personalizarJoystick) {
		this.personalizarJoystick = personalizarJoystick;
	}

	@Override
	public void onClick(View v) {
		// The hint is hidden as soon as the add button is used, whether or not a button is then
		// picked.
		this.personalizarJoystick.hintText.setVisibility(View.GONE);

		// Labels are reloaded on every click before blanking, so the result reflects only what is
		// visible now and not earlier blanking.
		PersonalizarJoystick.setResources(this.personalizarJoystick, this.personalizarJoystick.getApplicationContext().getResources());
		PersonalizarJoystick.setLabels(this.personalizarJoystick, PersonalizarJoystick.getResources(this.personalizarJoystick).getStringArray(R.array.elementos_joystick));

		// labels of buttons already shown are blanked so they are not offered again
		int cont_hide = 0;
		// Each image view owns a fixed index, P for 0, O for 1 and so on to W for 18; cont_hide
		// counts the blanked ones to size the array below.
		if (this.personalizarJoystick.joystickImageP.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[0] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageO.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[1] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageQ.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[2] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageR.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[3] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageK.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[4] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageN.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[5] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageM.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[6] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageL.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[7] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageI.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[8] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageG.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[9] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageJ.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[10] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageH.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[11] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageU.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[12] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageT.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[13] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageV.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[14] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageX.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[15] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageY.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[16] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageS.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[17] = "";
			cont_hide++;
		}
		if (this.personalizarJoystick.joystickImageW.getVisibility() == View.VISIBLE) {
			PersonalizarJoystick.getLabels(this.personalizarJoystick)[18] = "";
			cont_hide++;
		}
		// Example: 19 labels with P and Q visible gives cont_hide 2 and an array of 17, holding
		// labels 1 and 3 to 18 in order. The size is exact only when the resource has no empty
		// entries; an empty one is skipped below but not counted, leaving a null at the end.
		CharSequence[] itensvalue = new CharSequence[PersonalizarJoystick.getLabels(this.personalizarJoystick).length - cont_hide];

		int cont_hide2 = 0;
		// Blanked slots are skipped by comparing with the empty string, so the kept labels stay in
		// resource order.
		for (int i = 0; i < PersonalizarJoystick.getLabels(this.personalizarJoystick).length; i++) {
			if (!PersonalizarJoystick.getLabels(this.personalizarJoystick)[i].equals("")) {
				itensvalue[cont_hide2] = PersonalizarJoystick.getLabels(this.personalizarJoystick)[i];
				cont_hide2++;
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this.personalizarJoystick);
		// The same itensvalue array goes to the choice listener, so the index it receives refers
		// to the list as shown.
		builder.setItems(itensvalue, new JoystickButtonChoiceListener(this, itensvalue))
				.setPositiveButton(
						CommandSender.resourceString(personalizarJoystick, R.string.botao_cancelar),
						new DismissDialogListener8(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

}
