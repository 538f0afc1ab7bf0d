package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.commands.KeyBindingDao;
import app.model.Remote;

/** The second half of the built-in game pads, each talking to a ServerSocket on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class GamePadsBTest {
    private ServerSocket server;
    private DataInputStream pc;
    private String[] codes;

    /** Seeds the 26 key bindings as MainActivity does, points the pad at the socket and opens it. */
    private <T extends Activity> T open(Class<T> pad) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        codes = context.getResources().getStringArray(R.array.codigos_teclas);
        String[] names = context.getResources().getStringArray(R.array.nomes_teclas);
        String[] labels = context.getResources().getStringArray(R.array.teclas);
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
        T activity = Robolectric.buildActivity(pad).setup().get();
        Socket peer = server.accept();
        peer.setSoTimeout(5000);
        pc = new DataInputStream(peer.getInputStream());
        return activity;
    }

    @After
    public void closeServer() throws Exception {
        if (server != null) server.close();
    }

    private void touch(View view, int action, float x, float y) {
        view.layout(0, 0, 300, 300);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The next commands the PC gets, in any order, are "a"/"b" + the codes at these indices. */
    private void expect(String prefix, int... indices) throws Exception {
        Set<String> wanted = new HashSet<>(), got = new HashSet<>();
        for (int i : indices) {
            wanted.add(prefix + codes[i]);
            got.add(pc.readUTF());
        }
        assertEquals(wanted, got);
    }

    /** A button holds its bound key while touched. */
    private void button(View view, int index) throws Exception {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        expect("a", index);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        expect("b", index);
    }

    /** The bottom-right cell of a d-pad or stick holds two keys; lifting releases both. */
    private void pad(View view, int bottom, int right) throws Exception {
        touch(view, MotionEvent.ACTION_DOWN, 250, 250);
        expect("a", bottom, right);
        touch(view, MotionEvent.ACTION_UP, 250, 250);
        expect("b", bottom, right);
    }

    @Test
    public void psStickHoldsAPairAndSendsNothingForTheSamePair() throws Exception {
        JoystickPS ps = open(JoystickPS.class);
        button(ps.dpadRight, 15);
        touch(ps.controlButtonK, MotionEvent.ACTION_DOWN, 50, 50);
        expect("a", 18, 20);
        touch(ps.controlButtonK, MotionEvent.ACTION_MOVE, 60, 60);
        touch(ps.controlButtonK, MotionEvent.ACTION_MOVE, 150, 50);
        expect("b", 20);
        touch(ps.controlButtonK, MotionEvent.ACTION_UP, 150, 50);
        expect("b", 18);
    }

    @Test
    public void psbRightStickSendsItsOwnKeys() throws Exception {
        JoystickPSb psb = open(JoystickPSb.class);
        button(psb.buttonA, 12);
        touch(psb.buttonM, MotionEvent.ACTION_DOWN, 150, 50);
        expect("a", 22);
        touch(psb.buttonM, MotionEvent.ACTION_MOVE, 250, 250);
        assertEquals(new HashSet<>(Arrays.asList("b" + codes[22], "a" + codes[23], "a" + codes[25])),
                new HashSet<>(Arrays.asList(pc.readUTF(), pc.readUTF(), pc.readUTF())));
        touch(psb.buttonM, MotionEvent.ACTION_UP, 250, 250);
        expect("b", 23, 25);
    }

    @Test
    public void saturn() throws Exception {
        JoystickSaturn saturn = open(JoystickSaturn.class);
        button(saturn.buttonL, 5);
        pad(saturn.buttonX, 1, 3);
    }

    @Test
    public void saturnb() throws Exception {
        JoystickSaturnb saturnb = open(JoystickSaturnb.class);
        button(saturnb.touchButton12, 4);
        pad(saturnb.touchButton13, 1, 3);
    }

    @Test
    public void snes() throws Exception {
        JoystickSnes snes = open(JoystickSnes.class);
        button(snes.buttonUp, 17);
        pad(snes.buttonL, 1, 3);
    }

    @Test
    public void snesb() throws Exception {
        JoystickSnesb snesb = open(JoystickSnesb.class);
        button(snesb.buttonSelect, 12);
        pad(snesb.buttonL, 1, 3);
    }

    @Test
    public void tiro() throws Exception {
        JoystickTiro tiro = open(JoystickTiro.class);
        button(tiro.buttonJ, 17);
        pad(tiro.buttonX, 1, 3);
    }

    @Test
    public void tiro2() throws Exception {
        JoystickTiro2 tiro2 = open(JoystickTiro2.class);
        button(tiro2.btnZ, 5);
        pad(tiro2.btnFire, 19, 21);
    }

    @Test
    public void tirob() throws Exception {
        JoystickTirob tirob = open(JoystickTirob.class);
        button(tirob.directionButton4, 14);
        pad(tirob.directionButton14, 1, 3);
    }

    @Test
    public void tirob2TiltHoldsUntilTheSensorIsTurnedOff() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        JoystickTirob2 tirob2 = open(JoystickTirob2.class);
        button(tirob2.btnLeft, 17);
        pad(tirob2.btnX, 19, 21);
        touch(tirob2.btnTiltRelease, MotionEvent.ACTION_DOWN, 10, 10);
        assertTrue(shadowOf(sensors).hasListener(tirob2));
        tirob2.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {3, 0, 0}).build());
        expect("a", 0);
        touch(tirob2.btnTiltRelease, MotionEvent.ACTION_DOWN, 10, 10);
        expect("b", 0);
        assertEquals(false, shadowOf(sensors).hasListener(tirob2));
    }
}
