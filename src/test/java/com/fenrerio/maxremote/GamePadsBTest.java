/*
 * Runs more built-in pads against PadTestSupport over TCP, using its button and upLeft checks,
 * where each number is an index into the seeded bindings. The JoystickPS tests also move a finger
 * across a stick and show that it sends only the keys that change between cells. The right-stick
 * test compares three commands as a set, because one move there releases one key and presses two.
 * The JoystickTirob2 test turns tilt on and off and checks that the pad stops being a sensor
 * listener.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The second half of the built-in pads: a button sends its bound key down and up, and the d-pad
 * (bindings 0 up, 2 left) or stick (18 up, 20 left) holds two direction keys until the finger lifts.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePadsBTest {
    /** A stick keeps the pair it holds: the same cell again sends nothing, the top cell lets go of left. */
    @Test
    public void joystickPS() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickPS pad = pc.open(JoystickPS.class);
            pc.button(pad.dpadRight, 15);
            View stick = pad.controlButtonK;
            PadTestSupport.touch(stick, MotionEvent.ACTION_DOWN, 1, 1);
            // A press in the top-left cell holds bindings 18 (up) and 20 (left).
            pc.expectPair("a" + pc.codes[18], "a" + pc.codes[20]);
            // Moving from 1,1 to 2,2 stays in the same cell, so nothing is sent; the next expect
            // proves it by reading the left release first.
            PadTestSupport.touch(stick, MotionEvent.ACTION_MOVE, 2, 2);
            // The height serves as the horizontal measure, putting the finger in the top middle
            // cell of a square stick: up stays held and only left is let go.
            PadTestSupport.touch(stick, MotionEvent.ACTION_MOVE, stick.getHeight() / 2, 1);
            pc.expect("b" + pc.codes[20]);
            PadTestSupport.touch(stick, MotionEvent.ACTION_UP, stick.getHeight() / 2, 1);
            // Lifting releases binding 18, the one key still held.
            pc.expect("b" + pc.codes[18]);
        }
    }

    /** The right stick sends its own keys: 22 up, 23 down, 25 right. */
    @Test
    public void joystickPSb() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickPSb pad = pc.open(JoystickPSb.class);
            pc.button(pad.buttonA, 12);
            View stick = pad.buttonM;
            // Starting in the top middle cell holds only binding 22.
            PadTestSupport.touch(stick, MotionEvent.ACTION_DOWN, stick.getHeight() / 2, 1);
            pc.expect("a" + pc.codes[22]);
            // x uses the height and y the width, reaching the bottom-right cell of a square stick.
            PadTestSupport.touch(stick, MotionEvent.ACTION_MOVE, stick.getHeight() - 1, stick.getWidth() - 1);
            // One move drops up and adds down and right; the three commands may come in any order,
            // so they are compared as a set.
            assertEquals(new HashSet<>(Arrays.asList("b" + pc.codes[22], "a" + pc.codes[23], "a" + pc.codes[25])),
                    new HashSet<>(Arrays.asList(pc.next(), pc.next(), pc.next())));
            PadTestSupport.touch(stick, MotionEvent.ACTION_UP, stick.getHeight() - 1, stick.getWidth() - 1);
            // Lifting releases both keys held in the last cell.
            pc.expectPair("b" + pc.codes[23], "b" + pc.codes[25]);
        }
    }

    @Test
    public void joystickSaturn() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickSaturn pad = pc.open(JoystickSaturn.class);
            pc.button(pad.buttonL, 5);
            pc.upLeft(pad.buttonX, 0, 2);
        }
    }

    @Test
    public void joystickSaturnb() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickSaturnb pad = pc.open(JoystickSaturnb.class);
            pc.button(pad.touchButton12, 4);
            pc.upLeft(pad.touchButton13, 0, 2);
        }
    }

    @Test
    public void joystickSnes() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickSnes pad = pc.open(JoystickSnes.class);
            pc.button(pad.buttonUp, 17);
            pc.upLeft(pad.buttonL, 0, 2);
        }
    }

    @Test
    public void joystickSnesb() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickSnesb pad = pc.open(JoystickSnesb.class);
            pc.button(pad.buttonSelect, 12);
            pc.upLeft(pad.buttonL, 0, 2);
        }
    }

    @Test
    public void joystickTiro() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickTiro pad = pc.open(JoystickTiro.class);
            pc.button(pad.buttonJ, 17);
            pc.upLeft(pad.buttonX, 0, 2);
        }
    }

    @Test
    public void joystickTiro2() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickTiro2 pad = pc.open(JoystickTiro2.class);
            pc.button(pad.btnZ, 5);
            pc.upLeft(pad.btnFire, 18, 20);
        }
    }

    @Test
    public void joystickTirob() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickTirob pad = pc.open(JoystickTirob.class);
            pc.button(pad.directionButton4, 14);
            pc.upLeft(pad.directionButton14, 0, 2);
        }
    }

    /** Turning the tilt off lets go of the key it holds and stops listening. */
    @Test
    public void joystickTirob2() throws Exception {
        try (PadTestSupport pc = new PadTestSupport()) {
            JoystickTirob2 pad = pc.open(JoystickTirob2.class);
            pc.button(pad.btnLeft, 17);
            pc.upLeft(pad.btnX, 18, 20);
            Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(pad.sm).addSensor(accelerometer);
            // The first touch on btnTiltRelease turns tilt on; the second, below, turns it off.
            PadTestSupport.touch(pad.btnTiltRelease, MotionEvent.ACTION_DOWN, 1, 1);
            // An x reading of 5 tips past the threshold and holds binding 0.
            shadowOf(pad.sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {5, 0, 9.8f}).build());
            pc.expect("a" + pc.codes[0]);
            PadTestSupport.touch(pad.btnTiltRelease, MotionEvent.ACTION_DOWN, 1, 1);
            // Turning tilt off releases the key the tilt was holding.
            pc.expect("b" + pc.codes[0]);
            // The pad activity itself is the sensor listener, and after the second touch it must
            // no longer be registered.
            assertFalse(shadowOf(pad.sm).hasListener(pad));
        }
    }
}
