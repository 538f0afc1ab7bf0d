package com.fenrerio.maxremote;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened from the main menu and from the settings.
 */
public class Sobre extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sobre);
    }

}
