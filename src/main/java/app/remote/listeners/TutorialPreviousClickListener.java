/*
 * Previous-button handler for the tutorial pager: past page 0 it steps back one page; on page 0 it
 * sets MainActivity.isFirstRun back to true and closes the tutorial.
 */
package app.remote.listeners;

import android.view.View;

import com.fenrerio.maxremote.MainActivity;
import com.fenrerio.maxremote.Tutorial;

public class TutorialPreviousClickListener implements View.OnClickListener {

    public final Tutorial tutorial;

    public TutorialPreviousClickListener(Tutorial tutorial) {
        this.tutorial = tutorial;
    }

    @Override
    public void onClick(View v) {
        if (Tutorial.pager.getCurrentItem() > 0){
            tutorial.updateButtons(Tutorial.pager.getCurrentItem()-1);
        }
        else{
            MainActivity.isFirstRun = true;
            tutorial.finish();
        }
    }
}
