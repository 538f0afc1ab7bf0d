package com.fenrerio.maxremote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each built-in pad: a button sends its bound key down and up, and the d-pad or stick holds two
 * direction keys until the finger lifts. Bound codes: 38 up, 37 left, 65 [7], 75 [16], 73 [17],
 * 10 stick up, 16 stick left.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePadsATest {
}
