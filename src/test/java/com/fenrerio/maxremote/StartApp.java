package com.fenrerio.maxremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host (Robolectric) at MainActivity against the PC stand-in (README, Start):
 * the Tutorial's own button accepts the licence, the stand-in's handshake reply opens the main menu,
 * and its command dialog sends "d" + pc.text, which the stand-in prints. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("IDEndereco", 0).edit()
                .putString("PrefEndereco", "127.0.0.1").putString("PrefPorta", System.getProperty("pc.port", "8585")).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        while (!tutorial.isFinishing()) {
            tutorial.skipButton.performClick();
        }
        main.pause().resume();
        Intent menuIntent = null;
        for (int i = 0; i < 100 && menuIntent == null; i++) {
            Thread.sleep(100);
            menuIntent = shadowOf(main.get()).getNextStartedActivity();
        }
        System.out.println("MainActivity started " + menuIntent.getComponent().getShortClassName());
        MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class, menuIntent).setup().get();
        menu.helpButton.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog text = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(text).getView()).setText(System.getProperty("pc.text", "notepad"));
        text.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Thread.sleep(500);
        menu.onBackPressed();
        main.pause().resume();
        System.out.println("Back from the main menu: MainActivity finishing " + main.get().isFinishing());
    }
}
