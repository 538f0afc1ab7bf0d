/*
 * Opens the browser screen over UDP and checks, in order through Pc, the commands that its URL
 * dialog, mouse area, scroll area, key buttons and mouse buttons send.
 */
package com.fenrerio.maxremote;

import static com.fenrerio.maxremote.EntradaBasicaTest.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The browser remote over its default fast connection (UDP): URL, pointer, scroll and keys. */
@RunWith(RobolectricTestRunner.class)
public class NavegadorTest {

    /**
     * Opens the URL dialog with upButton, types into its EditText and confirms, then idles the
     * looper so the send runs before the test reads.
     */
    static void url(Navegador n, String text) {
        n.upButton.performClick();
        AlertDialog d = Pc.dialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Pc.idle();
    }

    @Test
    public void urlPointerScrollAndKeys() throws Exception {
        try (Pc pc = new Pc(true)) {
            Navegador n = pc.open(Navegador.class);
            // The setup command for this screen ends in 4, where the mouse pad's ends in 20.
            pc.expect("x50.0,0.5F,4");
            url(n, "example.com");
            url(n, "www.exam ple.com");
            // The first URL sends nothing that reaches the PC before this one, and the second
            // arrives with its space removed.
            pc.expect("dwww.example.com");
            touch(n.mouseArea, MotionEvent.ACTION_DOWN, 100, 200, 0);
            touch(n.mouseArea, MotionEvent.ACTION_MOVE, 105, 190, 0);
            // Mouse-area moves report deltas like the mouse pad's: 100,200 to 105,190 gives 5,-10.
            pc.expect("g5,-10");
            touch(n.mouseArea, MotionEvent.ACTION_UP, 105, 190, 0);
            touch(n.scrollArea, MotionEvent.ACTION_DOWN, 10, 100, 0);
            touch(n.scrollArea, MotionEvent.ACTION_MOVE, 10, 130, 0);
            // Dragging the scroll area down by 30 px sends "id", and dragging it back up sends
            // "is".
            pc.expect("id");
            touch(n.scrollArea, MotionEvent.ACTION_MOVE, 10, 100, 0);
            pc.expect("is");
            // Each name is a public field clicked in turn; leftButton and enterButton send a press
            // and release pair, and the others send one command each.
            pc.clicks(n, "leftButton", "a116|b116", "enterButton", "a122|b122", "downButton", "e46", "tabButton", "e47",
                    "rightButton", "e48", "escButton", "e49", "backspaceButton", "e50", "shiftButton", "e51",
                    "ctrlButton", "e52", "altButton", "e53");
            // The left, right and middle buttons in order, each a press command and then a release
            // command.
            String[] pressRelease = {"hl", "hm", "hf", "hg", "hi", "hj"};
            android.view.View[] buttons = {n.leftClickButton, n.rightClickButton, n.middleClickButton};
            for (int i = 0; i < 3; i++) {
                touch(buttons[i], MotionEvent.ACTION_DOWN, 1, 1, 0);
                touch(buttons[i], MotionEvent.ACTION_UP, 1, 1, 0);
                pc.expect(pressRelease[2 * i], pressRelease[2 * i + 1]);
            }
        }
    }
}
