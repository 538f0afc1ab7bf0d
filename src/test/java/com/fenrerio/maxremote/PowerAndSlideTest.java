/*
 * Drives the Power and Slide screens and checks the command that each button or dialog yields.
 * Plain buttons go through clicks as pairs of field name and expected command. Buttons that open a
 * confirm or number dialog go through confirm, which clicks the button, optionally fills the
 * dialog's EditText and presses Ok before checking the command. Each test opens its screen inside
 * try-with-resources, so close runs even when an assertion fails.
 */
package com.fenrerio.maxremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Power actions and slides: buttons, confirm dialogs and the number dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PowerAndSlideTest {

    /** Clicks a view, types into the dialog's number field (if given) and presses its Ok. */
    private static void confirm(Pc pc, android.app.Activity a, String field, String number, String command) throws Exception {
        Pc.view(a, field).performClick();
        AlertDialog d = Pc.dialog();
        // With number null the dialog's view is left as it is, which is the path for the plain
        // shutdown and restart confirms.
        if (number != null) {
            ((EditText) shadowOf(d).getView()).setText(number);
        }
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Pc.idle();
        pc.expect(command);
    }

    @Test
    public void powerShutdownRestartLogOffLockTimerCancel() throws Exception {
        try (Pc pc = new Pc(false)) {
            Power power = pc.open(Power.class);
            confirm(pc, power, "rightButton", null, "dshutdown -s -f -t 2");
            confirm(pc, power, "spaceButton", null, "dshutdown -r -f -t 2");
            // A timer left blank sends nothing, and the screen goes on.
            Pc.view(power, "volumeDownButton").performClick();
            // The timer dialog is accepted with its field empty, and the next line reopens it from
            // the same button, so one button covers both the blank and the filled case.
            Pc.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Typing 5 must yield -t 300 in the command, that is five times 60.
            confirm(pc, power, "volumeDownButton", "5", "dshutdown -s -f -t 300");
            pc.clicks(power, "downButton", "dshutdown -l -f", "leftButton", "drundll32.exe user32.dll,LockWorkStation",
                    "deleteButton", "dshutdown -h -f", "volumeUpButton", "dshutdown -a");
        }
    }

    @Test
    public void slides() throws Exception {
        try (Pc pc = new Pc(false)) {
            Slide slide = pc.open(Slide.class);
            pc.clicks(slide, "slideButtonL", "a39|b39", "slideButtonJ", "a37|b37", "slideButtonK", "a116|b116",
                    "slideButtonM", "a27|b27", "slideButtonH", "a67|b67", "slideButtonI", "a69|b69");
            // Slide's number dialog sends f followed by the typed number, so 7 gives f7.
            confirm(pc, slide, "slideButtonG", "7", "f7");
        }
    }
}
