/*
 * Checks two small screens under Robolectric: the speech test turns a recognizer result into a
 * toast, and the promo screen either opens the store page and closes, or just closes. Each test
 * builds its own activity with setup(), so it is created, started and resumed before any click.
 */
package com.fenrerio.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The speech test screen shows what was heard; the promo screen opens the store page or closes. */
@RunWith(RobolectricTestRunner.class)
public class VozAndPropagandaAppTest {

    @Test
    public void speechTestShowsTheRecognizedText() throws Exception {
        Pc.installSpeechRecognizer();
        Voz voz = Robolectric.buildActivity(Voz.class).setup().get();
        voz.findViewById(R.id.btn_falar).performClick();
        // The shadow records the intent the button started for a result, so the test can answer
        // that same request.
        ShadowActivity.IntentForResult asked = shadowOf(voz).getNextStartedActivityForResult();
        // receiveResult hands the result back as if the recognizer had returned RESULT_OK with a
        // one-item list under EXTRA_RESULTS.
        shadowOf(voz).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("hello"))));
        // The brackets match how a Java list prints: ["hello"] shows as [hello].
        assertEquals("Você disse: [hello]", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promoOpensTheStorePageOrCloses() {
        PropagandaApp promo = Robolectric.buildActivity(PropagandaApp.class).setup().get();
        promo.secondButton.performClick();
        // The store link must be an ACTION_VIEW intent whose data is the url_loja string.
        Intent store = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(promo.getString(R.string.url_loja), store.getDataString());
        assertTrue(promo.isFinishing());
        // The first screen is already finishing, so the other button is tried on a new instance.
        PropagandaApp again = Robolectric.buildActivity(PropagandaApp.class).setup().get();
        again.firstButton.performClick();
        assertTrue(again.isFinishing());
        // A null here means that closing started no activity.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
