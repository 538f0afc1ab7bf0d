package com.fenrerio.maxremote;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-alone speech test screen that shows what the recognizer heard in a toast.
 */
public class Voz extends Activity implements View.OnClickListener {

    /**
     * Only results for request 999, the code that onClick uses, are shown. Cancelled recognition
     * shows nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Check if the request_code matched the one used when the voice Recognition Started
        //Also make sure the activity was completed successfully
        if (requestCode == 999 && resultCode == RESULT_OK) {
            // Populate the wordsList with the String values the recognition engine thought it heard
            ArrayList<String> matches = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            // The list is printed in its string form, for example "Você disse: [hello]".
            Toast.makeText(getApplicationContext(), "Você disse: " + matches, Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_inicial);

        Button micButton = (Button) findViewById(R.id.btn_falar);

        // Check to see if a recognition activity is present
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // Without an activity for speech recognition, the button is disabled and never gets this
        // listener.
        if (activities.size() != 0) {

            micButton.setOnClickListener(this);
        } else {
            micButton.setEnabled(false);
            Toast.makeText(this, "Oops - Speech recognition not supported!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handle the click on the start recognition button.
     */
    @Override
    public void onClick(View v) {
        // The id check keeps other views from starting recognition if they share this listener.
        if (v.getId() == R.id.btn_falar) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    Voz.class.getPackage().getName());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                    "Falar agora");
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // One result only, so the toast lists a single phrase.
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            startActivityForResult(intent, 999);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
