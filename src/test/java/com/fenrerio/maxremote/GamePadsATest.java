/*
 * Runs the built-in pad activities against a PadTestSupport, which listens on TCP and seeds 26 key
 * bindings so that pc.codes[i] is the sequence stored for binding i. Most tests check one button
 * through button, which expects "a" plus the code on press and "b" plus it on release. They then
 * check a d-pad or stick corner through upLeft, which accepts the two held keys in either order.
 * The numbers passed are binding indexes, not key codes. joystickNes also checks cancelled
 * touches, the centre and far corner of its grid, and accelerometer tilt across pause and resume.
 */
package com.fenrerio.maxremote;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Each built-in pad: a button sends its bound key down and up, and the d-pad (bindings 0 up, 2
 * left) or stick (18 up, 20 left) holds two direction keys until the finger lifts.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePadsATest {
    @Test
    public void joystick8Botoes() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            Joystick8Botoes pad = pc.open(Joystick8Botoes.class);
            pc.button(pad.button2, 17);
            pc.upLeft(pad.joystickImage, 0, 2);
        }
    }

    @Test
    public void joystick8Botoes2() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            Joystick8Botoes2 pad = pc.open(Joystick8Botoes2.class);
            pc.button(pad.botaoQ, 17);
            // Pads whose direction control is a stick hold bindings 18 and 20 instead of the
            // d-pad's 0 and 2.
            pc.upLeft(pad.botaoH, 18, 20);
        }
    }

    @Test
    public void joystick8Botoesb() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            Joystick8Botoesb pad = pc.open(Joystick8Botoesb.class);
            pc.button(pad.buttonLeft, 17);
            pc.upLeft(pad.buttonMenu, 0, 2);
        }
    }

    @Test
    public void joystickCorrida() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickCorrida pad = pc.open(JoystickCorrida.class);
            pc.button(pad.buttonUp, 17);
            pc.upLeft(pad.buttonStart, 0, 2);
        }
    }

    @Test
    public void joystickCorrida2() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickCorrida2 pad = pc.open(JoystickCorrida2.class);
            pc.button(pad.botaoCima, 17);
            pc.upLeft(pad.botaoFogo, 18, 20);
        }
    }

    @Test
    public void joystickCorridab() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickCorridab pad = pc.open(JoystickCorridab.class);
            pc.button(pad.touchButton1, 17);
            pc.upLeft(pad.touchButton14, 0, 2);
        }
    }

    @Test
    public void joystickCorridab2() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickCorridab2 pad = pc.open(JoystickCorridab2.class);
            pc.button(pad.btn_esq_inc, 17);
            pc.upLeft(pad.btn_incial, 18, 20);
        }
    }

    @Test
    public void joystickN64() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickN64 pad = pc.open(JoystickN64.class);
            pc.button(pad.buttonC, 16);
            pc.upLeft(pad.stickImage, 0, 2);
        }
    }

    @Test
    public void joystickN64b() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickN64b pad = pc.open(JoystickN64b.class);
            pc.button(pad.buttonLeft, 16);
            pc.upLeft(pad.buttonUp, 0, 2);
        }
    }

    @Test
    public void joystickNesb() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickNesb pad = pc.open(JoystickNesb.class);
            pc.button(pad.buttonLeft, 7);
            pc.upLeft(pad.buttonTop, 0, 2);
        }
    }

    /** Tilt is on only after the toggle; past the threshold it holds up, level lets it go. */
    @Test
    public void joystickNes() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickNes pad = pc.open(JoystickNes.class);
            // First the plain press and lift check, then the same button with a cancelled touch
            // instead of a lift.
            pc.button(pad.buttonLeft, 7);
            // A touch that the system cancels lets go of the key too.
            PadTestSupport.touch(pad.buttonLeft, MotionEvent.ACTION_DOWN, 1, 1);
            pc.expect("a" + pc.codes[7]);
            // ACTION_CANCEL must release the held key just as ACTION_UP does, or the key would
            // stay down on the PC.
            PadTestSupport.touch(pad.buttonLeft, MotionEvent.ACTION_CANCEL, 1, 1);
            pc.expect("b" + pc.codes[7]);
            pc.upLeft(pad.buttonUp, 0, 2);
            // The grid needs a square pad: its centre sends nothing, its far corner holds down and right.
            float side = pad.buttonUp.getWidth();
            // The centre press and its lift send nothing, which the next expectPair proves by
            // reading the corner's keys first.
            PadTestSupport.touch(pad.buttonUp, MotionEvent.ACTION_DOWN, side / 2, pad.buttonUp.getHeight() / 2f);
            PadTestSupport.touch(pad.buttonUp, MotionEvent.ACTION_UP, side / 2, pad.buttonUp.getHeight() / 2f);
            // Two pixels in from the bottom-right corner falls in the far cell, which holds
            // bindings 1 and 3.
            PadTestSupport.touch(pad.buttonUp, MotionEvent.ACTION_DOWN, side - 2, pad.buttonUp.getHeight() - 2);
            pc.expectPair("a" + pc.codes[1], "a" + pc.codes[3]);
            PadTestSupport.touch(pad.buttonUp, MotionEvent.ACTION_UP, side - 2, pad.buttonUp.getHeight() - 2);
            pc.expectPair("b" + pc.codes[1], "b" + pc.codes[3]);
            // Adding an accelerometer to the shadow sensor manager before the toggle gives the pad
            // a sensor to register with when tilt turns on.
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(pad.sensorManager).addSensor(accelerometer);
            PadTestSupport.touch(pad.toggleIcon, MotionEvent.ACTION_DOWN, 1, 1);
            // An x reading of 5 is past the threshold and holds binding 0; a reading of 0 lets it
            // go.
            tilt(pad.sensorManager, accelerometer, 5);
            pc.expect("a" + pc.codes[0]);
            tilt(pad.sensorManager, accelerometer, 0);
            pc.expect("b" + pc.codes[0]);
            // Leaving the screen lets go of the tilt key; back on it, the tilt presses it again.
            tilt(pad.sensorManager, accelerometer, 5);
            pc.expect("a" + pc.codes[0]);
            // Pausing the activity releases the held tilt key; Pc.next accepts a new connection if
            // the old one closes across the pause and resume.
            pc.pause();
            pc.expect("b" + pc.codes[0]);
            pc.resume();
            // After resume the same tilt presses binding 0 again, so the pad listens to the sensor
            // once more.
            tilt(pad.sensorManager, accelerometer, 5);
            pc.expect("a" + pc.codes[0]);
        }
    }

    /**
     * Delivers one accelerometer reading to each registered listener: x as given, y zero and z
     * 9.8, about Earth's gravity on a device lying flat.
     */
    private static void tilt(SensorManager sensors, Sensor sensor, float x) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[] {x, 0, 9.8f}).build());
    }
}
