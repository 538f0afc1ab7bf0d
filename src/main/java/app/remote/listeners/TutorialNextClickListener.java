/*
 * Next-button handler for the tutorial pager: on pages 0 to 2 it advances one page through
 * tutorial.updateButtons, and from page 3 on it records license acceptance, marks the app as past
 * its first run and closes the tutorial.
 */
package app.remote.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fenrerio.maxremote.MainActivity;
import com.fenrerio.maxremote.Tutorial;

public class TutorialNextClickListener implements View.OnClickListener {

    public final Tutorial tutorial;

    public TutorialNextClickListener(Tutorial tutorial) {
        this.tutorial = tutorial;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onClick(View v) {
        if (Tutorial.pager.getCurrentItem() < 3){
            tutorial.updateButtons(Tutorial.pager.getCurrentItem()+1);

        }
        else{

            //Indica que foi aceita a licença
            SharedPreferences preferences = tutorial.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
            SharedPreferences.Editor verificaAceite = preferences.edit();
            verificaAceite.putBoolean("aceito_licenca", true);
            // commit writes synchronously, so the flag is stored before the activity finishes.
            verificaAceite.commit();

            //Troca o valor para indicar que não é primeira vez.
            MainActivity.isFirstRun = false;

            tutorial.finish();
            // 0, 0 disables the closing animation.
            tutorial.overridePendingTransition(0, 0);
        }
    }
}
