/*
 * Covers user-made remotes, which are stored through RemoteDao and edited across MenuAplicativos,
 * PersonalizarRemote and ListRemotePersonalizado. Each test builds its state through the real UI:
 * menu items and dialog entries are picked by index through choose. It then reads the database
 * again through a fresh dao() to check what was saved. The static MenuAplicativos.selectedId and
 * PersonalizarRemote.selectedButton carry the chosen remote and button between activities, so
 * tests read or set them directly. startPc and stopPc wrap every test, so tests that send commands
 * can check them.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.commands.RemoteDao;
import app.model.AppEntry;

@RunWith(RobolectricTestRunner.class)
public class RemotesTest {

    /**
     * Set anew by startPc before each test and closed by stopPc after it.
     */
    private Pc pc;

    /** The PC on 127.0.0.1, and the saved server pointed at it. */
    @Before
    public void startPc() throws Exception {
        pc = new Pc(false);
    }

    @After
    public void stopPc() throws Exception {
        // JUnit runs @After even when the test fails, so each test starts with a fresh one.
        pc.close();
    }

    /** Menu "add", the name typed, Ok. */
    private static MenuAplicativos create(String name) {
        // setupActivity runs create, start and resume, so the options menu exists before item 0 is
        // clicked.
        MenuAplicativos menu = Robolectric.setupActivity(MenuAplicativos.class);
        shadowOf(menu).clickMenuItem(0);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(form).getView()).getChildAt(0)).setText(name);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the Ok click queued before callers assert on
        // toasts, dialogs or started activities.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static RemoteDao dao() {
        // Each call opens a new RemoteDao on the application context, so every check reads the
        // database afresh.
        RemoteDao dao = new RemoteDao(RuntimeEnvironment.getApplication());
        dao.openDatabase();
        return dao;
    }

    private static void choose(int item) {
        // Clicks by index on whichever AlertDialog was shown last, so calls must follow the order
        // in which dialogs open.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void createByNameRefusesAnEmptyNameAndAFourthRemote() {
        // An empty name must show the toast and store no remote.
        create("");
        assertEquals("Please type a name", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dao().getAll().size());
        // Three remotes are accepted: each closes the menu, starts PersonalizarRemote and leaves
        // the new id in selectedId.
        for (String name : new String[]{"TV", "Som", "Luz"}) {
            MenuAplicativos menu = create(name);
            assertTrue(menu.isFinishing());
            assertEquals(PersonalizarRemote.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertEquals(dao().findIdByName(name, name), MenuAplicativos.selectedId);
        }
        // A fourth name is refused with the limit message, no editor is started and the count
        // stays at 3.
        MenuAplicativos menu = create("Ar");
        assertEquals(menu.getString(R.string.remotos_limite), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(3, dao().getAll().size());
    }

    @Test
    public void addAButtonWithAnIconAndASequenceOfTwoKeysAndAWait() {
        create("TV");
        PersonalizarRemote editor = Robolectric.setupActivity(PersonalizarRemote.class);
        // Slot 4 starts hidden, and menu item 1 reveals it.
        assertEquals(View.GONE, editor.slot4.getVisibility());
        shadowOf(editor).clickMenuItem(1);
        assertEquals(View.VISIBLE, editor.slot4.getVisibility());
        editor.slot4.performClick();
        // The first tap on slot 4 opens an options dialog: option 0 leads to a second list, where
        // item 5 stores icon 5, as asserted below.
        choose(0);
        choose(5);
        editor.slot4.performClick();
        // The second tap picks option 1, which starts ListRemotePersonalizado for the key
        // sequence; its intent is kept to reopen the list later.
        choose(1);
        Intent sequence = shadowOf(editor).getNextStartedActivity();
        ListRemotePersonalizado list = Robolectric.buildActivity(ListRemotePersonalizado.class, sequence).setup().get();
        list.findViewById(R.id.btn_add_keyboard).performClick();
        // Items 17 and 18 of the key picker add the keys stored as 65 and 66, which the list shows
        // as A and B.
        choose(17);
        list.findViewById(R.id.btn_add_keyboard).performClick();
        choose(18);
        list.findViewById(R.id.btn_save_sequence_keyboard).performClick();
        // Saving asks for a wait, and choice 5 stores w500, which the list shows as 0.5 s.
        choose(5);

        AppEntry tv = dao().findById((int) MenuAplicativos.selectedId);
        assertEquals("5", tv.icon4);
        assertEquals("65:66:w500:", tv.sequence4);
        // Reopening from the same intent checks that the items are rebuilt from the stored
        // sequence.
        list = Robolectric.buildActivity(ListRemotePersonalizado.class, sequence).setup().get();
        assertEquals(Arrays.asList("A", "B", "0.5 s"), list.sequenceItems);
    }

    /** Button 4's sequence A B: tap a row, pick an option by its label (and a key); each edit is stored at once. */
    @Test
    public void insertMoveAndDeleteInAKeySequence() {
        create("TV");
        // The sequence is written straight to the database and selectedButton is set to 4, so the
        // list opens on button 4 without going through the editor.
        dao().updateSequence((int) MenuAplicativos.selectedId, 4, "65:66:");
        PersonalizarRemote.selectedButton = 4;
        ListRemotePersonalizado list = Robolectric.setupActivity(ListRemotePersonalizado.class);
        // Each edit is a row followed by the labels to pick in the dialogs that follow; labels are
        // looked up by text, not by position.
        String[][] edits = {{"1", "Insert before", "C"}, {"2", "Insert after", "Enter"}, {"3", "Move up"}, {"0", "Move down"},
                {"1", "Move down"}, {"2", "Delete"}};
        // Worked through: A B (65:66:) with Insert before C at row 1 gives 65:67:66:. Insert after
        // Enter at row 2 appends 10. Move up at row 3 gives 65:67:10:66:. Move down at row 0 swaps
        // 65 and 67. Move down at row 1 gives 67:10:65:66:. Delete at row 2 removes 65.
        String[] stored = {"65:67:66:", "65:67:66:10:", "65:67:10:66:", "67:65:10:66:", "67:10:65:66:", "67:10:66:"};
        for (int i = 0; i < edits.length; i++) {
            int row = Integer.parseInt(edits[i][0]);
            list.getListView().performItemClick(null, row, row);
            for (int j = 1; j < edits[i].length; j++) {
                choose(Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).indexOf(edits[i][j]));
            }
            assertEquals(stored[i], dao().findById((int) MenuAplicativos.selectedId).sequence4);
        }
    }

    @Test
    public void openFromTheMenuAndPressSendsEachButtonsSequence() throws Exception {
        create("TV");
        RemoteDao dao = dao();
        // Buttons 18 to 20 get sequences made of their own number, such as 18: for button 18, so
        // each click can be told apart.
        dao.updateSequence((int) MenuAplicativos.selectedId, 4, "65:66:w500:");
        for (int button = 18; button <= 20; button++) {
            dao.updateSequence((int) MenuAplicativos.selectedId, button, button + ":");
        }
        MenuAplicativos.selectedId = -2;
        MenuAplicativos menu = Robolectric.setupActivity(MenuAplicativos.class);
        // Row 0 is the user's remote; the built-in screens follow at rows 1 to 12, as
        // builtInRowsOpenTheirScreens checks.
        menu.listView.performItemClick(null, 0, 0);
        ActivityController<RemotePersonalizado> screen = Robolectric.buildActivity(RemotePersonalizado.class, shadowOf(menu).getNextStartedActivity()).setup();
        RemotePersonalizado remote = screen.get();
        remote.botao4.performClick();
        // The stored sequence is expected with a k in front, as in k65:66:w500:.
        pc.expect("k65:66:w500:");
        // buttons 18, 19 and 20 each send their own sequence
        View[] buttons = {remote.botao18, remote.botao19, remote.botao20};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            pc.expect("k" + (18 + i) + ":");
        }
        screen.pause();
    }

    @Test
    public void deleteFromTheLongPressMenu() {
        create("TV");
        MenuAplicativos menu = Robolectric.setupActivity(MenuAplicativos.class);
        // With one remote the list has 13 rows, the remote plus the 12 built-in screens; deleting
        // the remote leaves 12.
        assertEquals(13, menu.listView.getAdapter().getCount());
        // The long-click listener is called directly and must return true; option 1 of the menu it
        // opens deletes the remote.
        assertTrue(menu.listView.getOnItemLongClickListener().onItemLongClick(menu.listView, null, 0, 0));
        choose(1);
        assertEquals(0, dao().getAll().size());
        assertEquals(12, menu.listView.getAdapter().getCount());
    }

    @Test
    public void builtInRowsOpenTheirScreens() {
        create("TV");
        MenuAplicativos menu = Robolectric.setupActivity(MenuAplicativos.class);
        // the built-in rows list the twelve screens in the switcher's order
        Class<?>[] screens = ScreenSwitcherTest.SCREENS;
        for (int i = 0; i < screens.length; i++) {
            // Built-in row i+1 must open SCREENS[i].
            menu.listView.performItemClick(null, 1 + i, 0);
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pcApplicationRowSendsItsCommand() throws Exception {
        // The screen is driven through its controller so that pause, stop, restart and resume can
        // be stepped by hand.
        ActivityController<MenuAplicativosPC> apps = Robolectric.buildActivity(MenuAplicativosPC.class).setup();
        ListView list = apps.get().findViewById(R.id.MenuListView);
        list.performItemClick(null, 2, 0);
        pc.expect("dmspaint");
        // leaving the screen closes its connection, and coming back opens a new one
        Comunica left = apps.get().comunica;
        apps.pause().stop();
        // Stop must have closed the connection the screen held before leaving.
        assertTrue(left.cliente.isClosed());
        apps.restart().resume();
        list.performItemClick(null, 2, 0);
        pc.expect("dmspaint");
        apps.pause().stop().destroy();
    }
}
