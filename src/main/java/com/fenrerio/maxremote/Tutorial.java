/*
 * Shows a tutorial in a pager and relabels its two buttons to match the current page. onCreate
 * builds the pager, opens it on page 1 and hands this activity to both button listeners.
 * updateButtons sets labels and visibility for pages 0 to 3, then moves the pager. onResume
 * reapplies the labels for pages 1 to 3 without moving it. The pager is held in a static field,
 * and onResume reads it, so onCreate must have set it first.
 */
package com.fenrerio.maxremote;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import b.l.a.h;

import app.remote.listeners.MainPagerAdapter;
import app.remote.listeners.TutorialNextClickListener;
import app.remote.listeners.TutorialPreviousClickListener;

public class Tutorial extends h {

    public static NonSwipeableViewPager pager;
    public Button nextButton, skipButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // The pager adapter, which provides the pages to the view pager widget.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(d());
        pager = (NonSwipeableViewPager) findViewById(R.id.tutorialViewPager);
        pager.setAdapter(mainPagerAdapter);
        // Opening on page 1 means the first onResume shows the finish label and hides nextButton.
        pager.setCurrentItem(1);


        nextButton = (Button) findViewById(R.id.tutorialNextButton);
        skipButton = (Button) findViewById(R.id.tutorialSkipButton);
        nextButton.setOnClickListener(new TutorialPreviousClickListener(this));
        skipButton.setOnClickListener(new TutorialNextClickListener(this));


    }

    @Override
    public void onResume() {
        super.onResume();

        // Page 0 has no branch here, so on resume its labels stay as updateButtons last left them.
        int position = pager.getCurrentItem();

        if (position == 1) {
            skipButton.setText(getString(R.string.finish));
            nextButton.setVisibility(View.GONE);
        } else if (position == 2) {
            nextButton.setText(getString(R.string.next));
            nextButton.setVisibility(View.VISIBLE);
            skipButton.setText(getString(R.string.skip));
        } else if (position == 3) {
            nextButton.setText(getString(R.string.next));
            nextButton.setVisibility(View.VISIBLE);
            skipButton.setText(getString(R.string.previous));
        }

    }

    @Override
    public void onBackPressed() {
        // Sets the shared flag MainActivity.isFirstRun to true before closing, even if the
        // tutorial was left unfinished.
        MainActivity.isFirstRun = true;
        this.finish();
    }

    /**
     * Labels change before the pager moves. A position outside 0 to 3 changes no label but is
     * still passed to setCurrentItem.
     */
    public void updateButtons(int position) {


        if (position == 0) {
            nextButton.setText(getString(R.string.ok));
            nextButton.setVisibility(View.VISIBLE);
            skipButton.setText(getString(R.string.cancel));
        } else if (position == 1) {
            skipButton.setText(getString(R.string.finish));
            nextButton.setVisibility(View.GONE);
        } else if (position == 2) {
            nextButton.setText(getString(R.string.next));
            nextButton.setVisibility(View.VISIBLE);
            skipButton.setText(getString(R.string.skip));
        } else if (position == 3) {
            nextButton.setText(getString(R.string.next));
            nextButton.setVisibility(View.VISIBLE);
            skipButton.setText(getString(R.string.previous));
        }

        pager.setCurrentItem(position);

    }
}
