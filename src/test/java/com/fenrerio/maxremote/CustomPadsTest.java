/*
 * Tests the game pad menu, custom pads and key bindings with Robolectric, using a new
 * PadTestSupport before each test that is closed after it. The add helper opens the menu, picks
 * its first menu item, types a name and confirms. Tests check the list counts, the limit of three
 * pads with its store prompt, that the editor keeps a dragged button across a restart, that a
 * custom pad sends its bound keys, and that deleting a pad removes it from the database and the
 * list.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.commands.JoystickDao;
import com.fenrerio.maxremote.customadapter.ConfigurarTeclas;

/** The game-pad menu, custom game pads (add, edit, play, delete) and the key bindings. */
@RunWith(RobolectricTestRunner.class)
public class CustomPadsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PadTestSupport pc;

    @Before
    public void seed() throws Exception {
        // A new instance for each test, closed in closeServer, so every test starts with its own.
        pc = new PadTestSupport();
    }

    @After
    public void closeServer() throws Exception {
        pc.close();
    }

    /** Adds a custom pad through the menu's add dialog; returns the menu. */
    private static MenuJoysticks add(String name) {
        MenuJoysticks menu = Robolectric.setupActivity(MenuJoysticks.class);
        shadowOf(menu).clickMenuItem(0);
        AlertDialog add = Pc.dialog();
        ((EditText) ((LinearLayout) shadowOf(add).getView()).getChildAt(0)).setText(name);
        // Ok confirms the name; idling the looper lets the work the click posted run before the
        // menu is returned.
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    private int saved() {
        JoystickDao dao = new JoystickDao(context);
        dao.open();
        // Counts saved pads straight from the database, apart from what the menu's list shows.
        return dao.getAll().size();
    }

    @Test
    public void menuListsTheBuiltInPadsAndOpensTheChosenOne() {
        MenuJoysticks menu = Robolectric.setupActivity(MenuJoysticks.class);
        ListView list = menu.listView;
        // 21 built-in entries before any custom pad exists.
        assertEquals(21, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals(JoystickNes.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        shadowOf(list).performItemClick(5);
        assertEquals(Joystick8Botoes.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addsUpToThreePadsAndRefusesAFourthWithTheBuyPrompt() {
        for (String name : new String[] {"one", "two", "three"}) {
            MenuJoysticks menu = add(name);
            // Each of the first three adds goes straight on to the PersonalizarJoystick editor.
            assertEquals(PersonalizarJoystick.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        MenuJoysticks menu = add("four");
        // The fourth add shows the joystickfull message instead of opening the editor.
        AlertDialog full = Pc.dialog();
        assertEquals(context.getString(R.string.joystickfull), shadowOf(full).getMessage().toString());
        full.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Ok on the prompt starts an ACTION_VIEW intent, and the next line shows nothing else was
        // started after it.
        assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // The refused fourth pad is not saved, so three rows remain.
        assertEquals(3, saved());
        // 21 built-in entries plus 3 custom pads gives 24.
        assertEquals(24, Robolectric.setupActivity(MenuJoysticks.class).listView.getAdapter().getCount());
    }

    @Test
    public void editorKeepsADraggedButtonWhereItWasLeft() {
        add("pad");
        ActivityController<PersonalizarJoystick> first = Robolectric.buildActivity(PersonalizarJoystick.class).setup();
        PersonalizarJoystick editor = first.get();
        // The button image stays invisible until it is picked from the dialog.
        assertEquals(View.INVISIBLE, editor.joystickImageP.getVisibility());
        editor.layout.performClick();
        shadowOf(Pc.dialog()).clickOnItem(0);
        assertEquals(View.VISIBLE, editor.joystickImageP.getVisibility());
        View a = editor.joystickImageP;
        // The target is 100 px right and 60 px down from where the view starts.
        float x = a.getX() + 100, y = a.getY() + 60;
        PadTestSupport.touch(a, MotionEvent.ACTION_DOWN, 0, 0);
        // The half-size terms are added to the 100 and 60 px offsets because the test expects the
        // view to end at exactly its old position plus 100 and 60.
        PadTestSupport.touch(a, MotionEvent.ACTION_MOVE, a.getWidth() / 2 + 100, a.getHeight() / 2 + 60);
        PadTestSupport.touch(a, MotionEvent.ACTION_UP, 0, 0);
        assertEquals(x, a.getX(), 0.5f);
        // The first editor is destroyed before a new one opens, so the second can get the position
        // only from stored data.
        first.pause().stop().destroy();

        PersonalizarJoystick again = Robolectric.setupActivity(PersonalizarJoystick.class);
        assertEquals(View.VISIBLE, again.joystickImageP.getVisibility());
        // A tolerance of 0.5 px allows for float rounding of the stored position.
        assertEquals(x, again.joystickImageP.getX(), 0.5f);
        assertEquals(y, again.joystickImageP.getY(), 0.5f);
    }

    @Test
    public void customPadSendsItsBoundKeys() throws Exception {
        add("pad");
        JoystickPersonalizado pad = pc.open(JoystickPersonalizado.class);
        pc.button(pad.EJoyBox, 7);
        pc.upLeft(pad.QJoyBox, 18, 20);
        // Value 3 is expected to send the press of the first bound code, and 0 its release.
        pad.controleAngulosVerticais(3);
        pc.expect("a" + pc.codes[0]);
        pad.controleAngulosVerticais(0);
        pc.expect("b" + pc.codes[0]);
    }

    @Test
    public void longPressMenuDeletesAPad() {
        add("pad");
        MenuJoysticks menu = Robolectric.setupActivity(MenuJoysticks.class);
        // 21 built-in entries plus the one added pad gives 22.
        assertEquals(22, menu.listView.getAdapter().getCount());
        // Long-pressing position 0 and choosing item 1 of its dialog must remove the saved pad.
        menu.listView.getOnItemLongClickListener().onItemLongClick(menu.listView, null, 0, 0);
        shadowOf(Pc.dialog()).clickOnItem(1);
        assertEquals(0, saved());
        // The count drops without reopening the menu, so the list is refreshed in place after the
        // delete.
        assertEquals(21, menu.listView.getAdapter().getCount());
    }

    @Test
    public void changedKeyBindingIsWhatAPadSends() throws Exception {
        ConfigurarTeclas keys = Robolectric.setupActivity(ConfigurarTeclas.class);
        ListView list = (ListView) keys.findViewById(R.id.listView);
        // Row 7 of the key bindings list; clicking its command column opens the choice dialog.
        View row = list.getAdapter().getView(7, null, list);
        row.findViewById(R.id.colunaComandos).performClick();
        shadowOf(Pc.dialog()).clickOnItem(4); // "Alt", key code 18
        add("pad");
        JoystickPersonalizado pad = pc.open(JoystickPersonalizado.class);
        PadTestSupport.touch(pad.EJoyBox, MotionEvent.ACTION_DOWN, 1, 1);
        // The pad sends the key code 18 chosen above, with "a" on press and "b" on release.
        pc.expect("a18");
        PadTestSupport.touch(pad.EJoyBox, MotionEvent.ACTION_UP, 1, 1);
        pc.expect("b18");
    }
}
