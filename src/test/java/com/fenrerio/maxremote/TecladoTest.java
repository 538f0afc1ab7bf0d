/*
 * Drives the keyboard screen through Robolectric and checks, in order, the messages each action
 * sends: text with a "c" prefix, and a pair of "a"/"b" messages for Enter, Backspace and Space.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keyboard screen: the text box, typed keys and Enter/Backspace/Space. */
@RunWith(RobolectricTestRunner.class)
public class TecladoTest {

    /**
     * Sends only a key-down, straight to the activity's onKeyDown, so no view focus or key-up
     * event is involved.
     */
    static void key(android.app.Activity a, int code) {
        a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void typedTextAndKeys() throws Exception {
        try (Pc pc = new Pc(false)) {
            Teclado t = pc.open(Teclado.class);
            t.textInput.setText("hello pc");
            t.buttonD.performClick();
            pc.expect("chello pc");
            // Sending the text box's contents also clears it.
            assertEquals("", t.textInput.getText().toString());
            key(t, KeyEvent.KEYCODE_A);
            pc.expect("ca");
            key(t, KeyEvent.KEYCODE_ENTER);
            // The digits match the ASCII codes: 10 for line feed here, 08 for backspace and 32 for
            // space below.
            pc.expect("a10", "b10");
            key(t, KeyEvent.KEYCODE_DEL);
            pc.expect("a08", "b08");
            key(t, KeyEvent.KEYCODE_SPACE);
            pc.expect("a32", "b32");
            // A held key's repeat comes as a multiple event with no characters; it sends nothing.
            t.onKeyMultiple(KeyEvent.KEYCODE_A, 2, new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2));
            // This constructor builds an ACTION_MULTIPLE event with KEYCODE_UNKNOWN that carries a
            // string, whose characters go out as text; "colá" being the next message shows that
            // the repeat above sent nothing.
            t.onKeyMultiple(KeyEvent.KEYCODE_UNKNOWN, 1, new KeyEvent(0, "olá", 0, 0));
            pc.expect("colá");
        }
    }
}
