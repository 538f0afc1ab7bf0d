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

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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
import org.robolectric.shadows.ShadowLooper;

import app.commands.JoystickDao;
import app.commands.KeyBindingDao;
import app.model.Remote;
import com.fenrerio.maxremote.customadapter.ConfigurarTeclas;

/** The game-pad menu, custom game pads (add, edit, play, delete) and the key bindings. */
@RunWith(RobolectricTestRunner.class)
public class CustomPadsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServerSocket server;
    private DataInputStream pc;
    private String[] codes;

    /** Seeds the 26 key bindings as MainActivity does and points the saved server at a socket. */
    @Before
    public void seed() throws Exception {
        String[] names = context.getResources().getStringArray(R.array.nomes_teclas);
        String[] labels = context.getResources().getStringArray(R.array.teclas);
        codes = context.getResources().getStringArray(R.array.codigos_teclas);
        KeyBindingDao keys = new KeyBindingDao(context);
        keys.open();
        for (int i = 0; i < 26; i++) {
            Remote key = new Remote();
            key.name = names[i];
            key.icon = labels[i];
            key.sequence = codes[i];
            keys.insert(key);
        }
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        context.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).edit()
                .putString("PrefEndereco", "127.0.0.1")
                .putString("PrefPorta", String.valueOf(server.getLocalPort())).commit();
    }

    @After
    public void closeServer() throws Exception {
        server.close();
    }

    private JoystickPersonalizado play() throws Exception {
        JoystickPersonalizado pad = Robolectric.buildActivity(JoystickPersonalizado.class).setup().get();
        Socket peer = server.accept();
        peer.setSoTimeout(5000);
        pc = new DataInputStream(peer.getInputStream());
        return pad;
    }

    private void expect(String... commands) throws Exception {
        for (String command : commands) {
            assertEquals(command, pc.readUTF());
        }
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** A finger down at the top-left of the view sends the first half, lifting it the rest. */
    private void press(View view, String... commands) throws Exception {
        view.layout(0, 0, 300, 300);
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        expect(Arrays.copyOf(commands, commands.length / 2));
        touch(view, MotionEvent.ACTION_UP, 1, 1);
        expect(Arrays.copyOfRange(commands, commands.length / 2, commands.length));
    }

    private static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Adds a custom pad through the menu's add dialog; returns the menu. */
    private static MenuJoysticks add(String name) {
        MenuJoysticks menu = Robolectric.setupActivity(MenuJoysticks.class);
        shadowOf(menu).clickMenuItem(0);
        AlertDialog add = dialog();
        ((EditText) ((LinearLayout) shadowOf(add).getView()).getChildAt(0)).setText(name);
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    private int saved() {
        JoystickDao dao = new JoystickDao(context);
        dao.open();
        return dao.getAll().size();
    }

    @Test
    public void menuListsTheBuiltInPadsAndOpensTheChosenOne() {
        MenuJoysticks menu = Robolectric.setupActivity(MenuJoysticks.class);
        ListView list = menu.listView;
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
            assertEquals(PersonalizarJoystick.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        MenuJoysticks menu = add("four");
        AlertDialog full = dialog();
        assertEquals(context.getString(R.string.joystickfull), shadowOf(full).getMessage().toString());
        full.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_VIEW, shadowOf(menu).getNextStartedActivity().getAction());
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(3, saved());
        assertEquals(24, Robolectric.setupActivity(MenuJoysticks.class).listView.getAdapter().getCount());
    }

    @Test
    public void editorKeepsADraggedButtonWhereItWasLeft() {
        add("pad");
        ActivityController<PersonalizarJoystick> first = Robolectric.buildActivity(PersonalizarJoystick.class).setup();
        PersonalizarJoystick editor = first.get();
        assertEquals(View.INVISIBLE, editor.joystickImageP.getVisibility());
        editor.layout.performClick();
        shadowOf(dialog()).clickOnItem(0);
        assertEquals(View.VISIBLE, editor.joystickImageP.getVisibility());
        View a = editor.joystickImageP;
        float x = a.getX() + 100, y = a.getY() + 60;
        touch(a, MotionEvent.ACTION_DOWN, 0, 0);
        touch(a, MotionEvent.ACTION_MOVE, a.getWidth() / 2 + 100, a.getHeight() / 2 + 60);
        touch(a, MotionEvent.ACTION_UP, 0, 0);
        assertEquals(x, a.getX(), 0.5f);
        first.pause().stop().destroy();

        PersonalizarJoystick again = Robolectric.setupActivity(PersonalizarJoystick.class);
        assertEquals(View.VISIBLE, again.joystickImageP.getVisibility());
        assertEquals(x, again.joystickImageP.getX(), 0.5f);
        assertEquals(y, again.joystickImageP.getY(), 0.5f);
    }

    @Test
    public void customPadSendsItsBoundKeys() throws Exception {
        add("pad");
        JoystickPersonalizado pad = play();
        press(pad.EJoyBox, "a" + codes[7], "b" + codes[7]);
        press(pad.QJoyBox, "a" + codes[18], "a" + codes[20], "b" + codes[18], "b" + codes[20]);
        pad.controleAngulosVerticais(3);
        expect("a" + codes[0]);
        pad.controleAngulosVerticais(0);
        expect("b" + codes[0]);
    }

    @Test
    public void longPressMenuDeletesAPad() {
        add("pad");
        MenuJoysticks menu = Robolectric.setupActivity(MenuJoysticks.class);
        assertEquals(22, menu.listView.getAdapter().getCount());
        menu.listView.getOnItemLongClickListener().onItemLongClick(menu.listView, null, 0, 0);
        shadowOf(dialog()).clickOnItem(1);
        assertEquals(0, saved());
        assertEquals(21, menu.listView.getAdapter().getCount());
    }

    @Test
    public void changedKeyBindingIsWhatAPadSends() throws Exception {
        ConfigurarTeclas keys = Robolectric.setupActivity(ConfigurarTeclas.class);
        ListView list = (ListView) keys.findViewById(R.id.listView);
        View row = list.getAdapter().getView(7, null, list);
        row.findViewById(R.id.colunaComandos).performClick();
        shadowOf(dialog()).clickOnItem(4); // "Alt", key code 18
        add("pad");
        JoystickPersonalizado pad = play();
        press(pad.EJoyBox, "a18", "b18");
    }
}
