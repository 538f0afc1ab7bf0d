/*
 * Checks each screen's switcher list and mouse button through arrays indexed by screen. SCREENS
 * gives the classes in switcher order, and SWITCHER gives the field on each screen that opens its
 * list. Activities are only created, not resumed, before their buttons are clicked. RemotesTest
 * reuses SCREENS for its built-in rows, so reordering the array changes both tests.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each screen's switcher: every one of its 12 entries opens that screen and closes the current one. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSwitcherTest {

    /**
     * Order matters: entry i of every switcher list must open SCREENS[i].
     */
    static final Class<?>[] SCREENS = {EntradaBasica.class, Teclado.class, MediaVLC.class, MediaClassic.class,
            Media.class, MediaYouTube.class, Slide.class, Numpad.class, PsPad.class, CorelPad.class,
            Navegador.class, Power.class};
    /**
     * SWITCHER[s] is the field on SCREENS[s] that opens the list, so both arrays must keep the
     * same length and order.
     */
    static final String[] SWITCHER = {"botao_sair", "keyboardButtonG", "allCommandsButton", "allCommandsButton",
            "keyButtonD", "buttonD", "slideButtonD", "buttonEnter", "enterButton", "buttonD", "windowsButton",
            "enterButton"};

    @Test
    public void everyEntryOpensItsScreenAndClosesTheCurrentOne() throws Exception {
        for (int s = 0; s < SCREENS.length; s++) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) SCREENS[s]).create().get();
            Pc.view(a, SWITCHER[s]).performClick();
            ShadowAlertDialog switcher = shadowOf(Pc.dialog());
            for (int entry = 0; entry < SCREENS.length; entry++) {
                // All twelve entries are clicked on the same dialog, and getNextStartedActivity
                // removes each intent as it returns it, so every check sees only the latest
                // entry's intent.
                switcher.clickOnItem(entry);
                Pc.idle();
                // isFinishing stays true after the first entry, so for later entries the started
                // intent carries the check.
                assertTrue(a.isFinishing());
                assertEquals(SCREENS[s].getSimpleName() + " entry " + entry, SCREENS[entry].getName(),
                        shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    /** The mouse button of the other screens opens the mouse pad. */
    @Test
    public void mouseButtonsOpenTheMousePad() throws Exception {
        // null marks screens with no mouse button: EntradaBasica, the pad that the other buttons
        // open, and Navegador.
        String[] mouseButton = {null, "keyboardButtonI", "entradaButton", "entradaButton", "keyButtonF", "buttonF",
                "slideButtonF", "buttonF", "upButton", "buttonS", null, "upButton"};
        for (int s = 0; s < SCREENS.length; s++) {
            if (mouseButton[s] != null) {
                @SuppressWarnings("unchecked")
                Activity a = Robolectric.buildActivity((Class<? extends Activity>) SCREENS[s]).create().get();
                Pc.view(a, mouseButton[s]).performClick();
                assertEquals(SCREENS[s].getSimpleName(), EntradaBasica.class.getName(),
                        shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
