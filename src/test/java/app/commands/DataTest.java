/*
 * Robolectric tests of three DAOs over the app database. Each test writes through one DAO
 * instance, closes its helper, then reads through a new instance, so every assertion checks stored
 * rows rather than objects still in memory. The tests cover key bindings in id order, custom
 * joystick positions kept per slot, and custom remote icons and sequences kept per numbered slot.
 */
package app.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AppEntry;
import app.model.JoystickEntry;
import app.model.Remote;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keyBindingsComeBackInIdOrderAndUpdateChangesOne() {
        // the first launch seeds teclas through the helper, ConfigurarTeclas through insert
        RemoteDatabaseHelper helper = new RemoteDatabaseHelper(context);
        ContentValues values = new ContentValues();
        values.put("nomebotao", "Up");
        values.put("tecla", "Up Arrow");
        values.put("codigo", "38");
        // This row goes into teclas through the helper, bypassing the DAO, so it takes id 1 ahead
        // of the two rows inserted below.
        helper.getWritableDatabase().insert("teclas", null, values);
        helper.close();
        KeyBindingDao dao = new KeyBindingDao(context);
        dao.open();
        for (String name : new String[]{"Fire", "Jump"}) {
            Remote remote = new Remote();
            // Both inserts carry id 7, yet the assertions below expect ids 2 and 3, so insert must
            // not store remote.id as the key.
            remote.id = 7; // ConfigurarTeclas passes repeated icon ids here
            remote.name = name;
            remote.icon = name + " key";
            // The sequence is the name's length: "Fire" and "Jump" both give "4".
            remote.sequence = String.valueOf(name.length());
            dao.insert(remote);
        }

        List<Remote> all = dao.getAll();
        // Three rows: the seeded Up followed by Fire and Jump, in id order.
        assertEquals(3, all.size());
        assertEquals("1 Up Up Arrow 38", text(all.get(0)));
        assertEquals("3 Jump Jump key 4", text(all.get(2)));

        // Index 1 is Fire with id 2; afterwards rows 1 and 3 are checked unchanged, so update must
        // touch only the row with that id.
        Remote changed = all.get(1);
        changed.icon = "A";
        changed.sequence = "65";
        dao.update(changed);
        dao.helper.close();

        // A new DAO on a fresh open reads the database, so the assertions show the update was
        // written, not just applied to the object.
        KeyBindingDao again = new KeyBindingDao(context);
        again.open();
        all = again.getAll();
        assertEquals("1 Up Up Arrow 38", text(all.get(0)));
        assertEquals("2 Fire A 65", text(all.get(1)));
        assertEquals("3 Jump Jump key 4", text(all.get(2)));
        again.helper.close();
    }

    /**
     * Joins id, name, icon and sequence with spaces so one string compares a whole row.
     */
    private static String text(Remote remote) {
        return remote.id + " " + remote.name + " " + remote.icon + " " + remote.sequence;
    }

    @Test
    public void customJoystickIsFoundByNameAndKeepsItsPositions() {
        JoystickDao dao = new JoystickDao(context);
        dao.open();
        // With no rows yet, looking up a name returns -1.
        assertEquals(-1, dao.findIdByName("Racer", "Racer"));

        JoystickEntry entry = new JoystickEntry();
        entry.name = "Racer";
        entry.description = "two sticks";
        // All six coordinates start at -50; x0 stays -50 later, showing the savePosition calls
        // change only their own slot's columns.
        entry.x0 = entry.y0 = entry.x4 = entry.y4 = entry.x18 = entry.y18 = -50;
        dao.insert(entry);
        // The first argument here is not the plain name, but the test still expects to get the
        // Racer row's id.
        int id = (int) dao.findIdByName("{Joystick=Racer", "Racer");
        // Per the assertions below, slot "a" writes x4 and y4, and slot "n" writes x18 and y18.
        dao.savePosition(id, "a", 120, 340);
        dao.savePosition(id, "n", 5, 6);
        dao.helper.close();

        JoystickDao again = new JoystickDao(context);
        again.open();
        JoystickEntry read = again.findById(id);
        assertEquals("Racer two sticks", read.name + " " + read.description);
        assertEquals(-50, read.x0);
        assertEquals(120, read.x4);
        assertEquals(340, read.y4);
        assertEquals(5, read.x18);
        assertEquals(6, read.y18);
        assertEquals(1, again.getAll().size());
        // Only one row exists, so id + 1 has no row and findById returns null.
        assertNull(again.findById(id + 1));
        assertEquals(-1, again.findIdByName("Other", "Other"));
        again.helper.close();
    }

    @Test
    public void customRemoteIsSavedAndReadBackThroughRemoteDao() {
        RemoteDao dao = new RemoteDao(context);
        dao.openDatabase();
        AppEntry entry = new AppEntry();
        entry.name = "Movies";
        entry.description = "player keys";
        // Slot 1 keeps -2 after the slot 20 updates, so updateIcon and updateSequence change only
        // the numbered slot.
        entry.icon1 = "-2";
        entry.sequence1 = "-2";
        entry.icon20 = "-1";
        entry.sequence20 = "-1";
        dao.insert(entry);
        int id = (int) dao.findIdByName("Movies", "Movies");
        dao.updateIcon(id, 20, "12");
        // The sequence is stored as the text "65:10:" and read back unchanged.
        dao.updateSequence(id, 20, "65:10:");
        dao.helper.close();

        RemoteDao again = new RemoteDao(context);
        again.openDatabase();
        AppEntry read = again.findById(id);
        assertEquals("Movies player keys", read.name + " " + read.description);
        assertEquals("-2 -2", read.icon1 + " " + read.sequence1);
        assertEquals("12 65:10:", read.icon20 + " " + read.sequence20);
        assertEquals(1, again.getAll().size());
        again.helper.close();
    }
}
