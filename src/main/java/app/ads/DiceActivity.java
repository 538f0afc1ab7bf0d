package app.ads;

import android.app.Activity;

import java.util.Random;

public class DiceActivity extends Activity {

    public static int value;

    public static void onScreen(){

    }

    public static void rollDice() {

        Random r = new Random();
        // nextInt(6) gives 0 to 5, so value ends up between 1 and 6.
        value = r.nextInt(6) + 1;
    }

    public static void reset() {
        value = 0;
    }
}
