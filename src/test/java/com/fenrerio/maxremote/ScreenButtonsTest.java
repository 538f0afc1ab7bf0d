/*
 * Checks, for each button screen, the commands that its buttons, command list, microphone and soft
 * keyboard produce. The buttons helper opens one screen and hands clicks the field names paired
 * with their expected commands. The table-driven tests walk flat Object arrays in steps of two or
 * three, holding screen class, field name and, where needed, expected text. Some screens send a
 * message starting with x first, so checks skip such messages before comparing.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInputMethodManager;

/** The button screens: each button's commands reach the PC over TCP. */
@RunWith(RobolectricTestRunner.class)
public class ScreenButtonsTest {

    /**
     * fieldThenCommands alternates a view field name with the command that its click must yield,
     * checked in the order given.
     */
    private static void buttons(Class<? extends Activity> type, String... fieldThenCommands) throws Exception {
        // Each call opens and closes its own Pc, so screens never share one.
        try (Pc pc = new Pc(false)) {
            pc.clicks(pc.open(type), fieldThenCommands);
        }
    }

    @Test
    public void mediaKeys() throws Exception {
        // Media's fourteen keys G to T expect e1 to e14 in that order.
        buttons(Media.class, "keyButtonG", "e1", "keyButtonH", "e2", "keyButtonI", "e3", "keyButtonJ", "e4",
                "keyButtonK", "e5", "keyButtonL", "e6", "keyButtonM", "e7", "keyButtonN", "e8", "keyButtonO", "e9",
                "keyButtonP", "e10", "keyButtonQ", "e11", "keyButtonR", "e12", "keyButtonS", "e13", "keyButtonT", "e14");
    }

    @Test
    public void mediaPlayerClassic() throws Exception {
        // MediaClassic and MediaVLC share field names but expect different commands, so the same
        // field means something else on each screen.
        buttons(MediaClassic.class, "comandoButton", "a40|b40", "maximizarButton", "e37", "playButton", "a38|b38",
                "stopButton", "a33|b33", "avancarButton", "a32|b32", "retrocederButton", "a34|b34", "pararButton", "e38",
                "passarButton", "e40", "anteriorButton", "e39", "alternarJanelaButton", "a46|b46", "dialogoButton", "a37|b37",
                "audioButton", "a39|b39", "legendaButton", "e41", "enviarTextoButton", "a87|b87");
    }

    @Test
    public void vlc() throws Exception {
        buttons(MediaVLC.class, "comandoButton", "e31", "maximizarButton", "a77|b77", "playButton", "e30",
                "stopButton", "a80|b80", "avancarButton", "a32|b32", "retrocederButton", "a78|b78", "pararButton", "e32",
                "passarButton", "a84|b84", "anteriorButton", "e33", "alternarJanelaButton", "a83|b83",
                "dialogoButton", "a76|b76", "audioButton", "a82|b82", "legendaButton", "a70|b70", "enviarTextoButton", "e34");
    }

    @Test
    public void youTube() throws Exception {
        buttons(MediaYouTube.class, "buttonG", "a40|b40", "buttonH", "a77|b77", "buttonI", "a38|b38", "buttonJ", "a08|b08",
                "buttonK", "a32|b32", "buttonL", "a35|b35", "buttonM", "a37|b37", "buttonN", "a27|b27", "buttonO", "a39|b39",
                "buttonP", "e36", "buttonQ", "a70|b70", "buttonR", "e35");
    }

    @Test
    public void numpad() throws Exception {
        // Buttons V, S, T, U, O, P, Q, K, L and M expect a48 to a57 in sequence, so the field
        // letters do not follow the value order.
        buttons(Numpad.class, "buttonV", "a48|b48", "buttonS", "a49|b49", "buttonT", "a50|b50", "buttonU", "a51|b51",
                "buttonO", "a52|b52", "buttonP", "a53|b53", "buttonQ", "a54|b54", "buttonK", "a55|b55", "buttonL", "a56|b56",
                "buttonM", "a57|b57", "buttonH", "a111|b111", "buttonI", "a106|b106", "buttonJ", "a45|b45",
                "buttonN", "a107|b107", "buttonR", "a46|b46", "buttonW", "a44|b44", "buttonG", "a08|b08", "buttonX", "a10|b10");
    }

    @Test
    public void corelDrawPad() throws Exception {
        buttons(CorelPad.class, "buttonF", "a116|b116", "buttonG", "a90|b90", "buttonJ", "a117|b117", "buttonK", "a118|b118",
                "buttonL", "a88|b88", "buttonN", "a73|b73", "buttonO", "a119|b119", "buttonP", "a121|b121",
                "buttonQ", "a122|b122", "buttonI", "e42", "topButton", "e43", "buttonM", "e44", "buttonR", "e45", "buttonT", "e15");
    }

    @Test
    public void ps3AdapterPad() throws Exception {
        // The fourteen q buttons expect values from e15 to e29, but not in field order.
        buttons(PsPad.class, "q1Button", "e15", "q2Button", "e19", "q3Button", "e16", "q4Button", "e20", "q5Button", "e21",
                "q6Button", "e17", "q7Button", "e23", "q8Button", "e24", "q9Button", "e25", "q10Button", "e26",
                "q11Button", "e27", "q12Button", "e28", "q13Button", "e18", "q14Button", "e29");
    }

    /** Each screen's command list: the second entry goes to the PC as a "d" command line. */
    @Test
    public void commandLists() throws Exception {
        // Stride of three: screen class, the field that opens its command list, and the expected
        // text; Power's list expects a restart command rather than dcalc.
        Object[] screenButtonCommand = {EntradaBasica.class, "botao_entrar", "dcalc", Teclado.class, "keyboardButtonH", "dcalc",
                Media.class, "keyButtonE", "dcalc", MediaClassic.class, "multiTextButton", "dcalc",
                MediaVLC.class, "multiTextButton", "dcalc", MediaYouTube.class, "buttonE", "dcalc",
                Numpad.class, "buttonBackspace", "dnotepad", Power.class, "okButton", "dshutdown -r -f -t 0",
                Slide.class, "slideButtonE", "dcalc", CorelPad.class, "buttonE", "dcalc", PsPad.class, "okButton", "dcalc",
                Navegador.class, "homeButton", "dcalc"};
        for (int i = 0; i < screenButtonCommand.length; i += 3) {
            try (Pc pc = new Pc(false)) {
                @SuppressWarnings("unchecked")
                Activity a = pc.open((Class<? extends Activity>) screenButtonCommand[i]);
                Pc.view(a, (String) screenButtonCommand[i + 1]).performClick();
                shadowOf(Pc.dialog()).clickOnItem(1);
                // The first message is read once, and if it starts with x the next one is compared
                // instead, so at most one such leading message is skipped.
                String sent = pc.next();
                // the mouse pad and the browser send their pointer setup first
                assertEquals(screenButtonCommand[i + 2], sent.startsWith("x") ? pc.next() : sent);
            }
        }
    }

    /**
     * Stride of two: screen class, then the field of its microphone button; voiceText walks it.
     */
    static final Object[] SCREEN_MIC = {EntradaBasica.class, "botao_voz", Teclado.class, "micButton",
            Media.class, "micButton", MediaClassic.class, "micButton", MediaVLC.class, "micButton",
            MediaYouTube.class, "voiceButton", Numpad.class, "buttonMic", Power.class, "voiceButton",
            Slide.class, "micButton", CorelPad.class, "voiceButton", PsPad.class, "voiceButton",
            Navegador.class, "textButton"};

    /**
     * Each screen's microphone: the recognized text goes to the PC as "c" text, also when, as on
     * a phone, the screen is paused while the recognizer listens and gets the text before
     * onResume, when it has no connection yet.
     */
    @Test
    public void voiceText() throws Exception {
        // Called once, before the loop, for all twelve screens.
        Pc.installSpeechRecognizer();
        for (int i = 0; i < SCREEN_MIC.length; i += 2) {
            try (Pc pc = new Pc(false)) {
                @SuppressWarnings("unchecked")
                Activity a = pc.open((Class<? extends Activity>) SCREEN_MIC[i]);
                Pc.view(a, (String) SCREEN_MIC[i + 1]).performClick();
                // The click must start an activity for result with ACTION_RECOGNIZE_SPEECH, and
                // its intent is reused to deliver both results.
                ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
                assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
                shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, heard("open notepad"));
                String sent = pc.next();
                // The text is sent with c in front and a trailing space: open notepad becomes
                // copen notepad followed by a space.
                assertEquals("copen notepad ", sent.startsWith("x") ? pc.next() : sent);

                pc.pause();
                shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, heard("hello"));
                pc.resume();
                // After resume any number of x messages may come first, so all of them are
                // skipped, unlike the single skip above.
                do {
                    sent = pc.next();
                } while (sent.startsWith("x"));
                // The message names the screen class, so a failure shows which screen dropped the
                // text.
                assertEquals(SCREEN_MIC[i] + " lost the text", "chello ", sent);
            }
        }
    }

    private static Intent heard(String text) {
        // Puts one string into a list under RecognizerIntent.EXTRA_RESULTS, the key defined for
        // recognition results.
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new java.util.ArrayList<>(java.util.Arrays.asList(text)));
    }

    /** Each screen's keyboard button shows the soft keyboard, whose keys reach the PC. */
    @Test
    public void softKeyboardKeys() throws Exception {
        // Stride of two: screen class, then the field that toggles its soft keyboard.
        Object[] screenKeyboard = {EntradaBasica.class, "botao_mouse", Teclado.class, "keyboardButtonE",
                Media.class, "micButtonLeft", MediaClassic.class, "keyboardButton", MediaVLC.class, "keyboardButton",
                MediaYouTube.class, "buttonB", Numpad.class, "buttonTop", Power.class, "backButton",
                Slide.class, "slideButtonB", CorelPad.class, "buttonH", PsPad.class, "backButton", Navegador.class, "voiceButton"};
        for (int i = 0; i < screenKeyboard.length; i += 2) {
            try (Pc pc = new Pc(false)) {
                @SuppressWarnings("unchecked")
                Activity a = pc.open((Class<? extends Activity>) screenKeyboard[i]);
                ShadowInputMethodManager keyboard = shadowOf(a.getSystemService(InputMethodManager.class));
                // The state before the click is recorded because the button toggles: the check is
                // that visibility flips, not that it ends up shown.
                boolean shown = keyboard.isSoftInputVisible();
                Pc.view(a, (String) screenKeyboard[i + 1]).performClick();
                assertEquals(!shown, keyboard.isSoftInputVisible());
                TecladoTest.key(a, KeyEvent.KEYCODE_B);
                String sent = pc.next();
                // Typing b must be sent as the text cb, after at most one x message.
                assertEquals("cb", sent.startsWith("x") ? pc.next() : sent);
                TecladoTest.key(a, KeyEvent.KEYCODE_DEL);
                // Delete is sent as the pair a08 then b08 rather than as text.
                pc.expect("a08", "b08");
                // A KEYCODE_UNKNOWN event carrying a character string holds a whole string at
                // once, and it must arrive as one c message.
                a.onKeyMultiple(KeyEvent.KEYCODE_UNKNOWN, 1, new KeyEvent(0, "two words", 0, 0));
                pc.expect("ctwo words");
            }
        }
    }
}
