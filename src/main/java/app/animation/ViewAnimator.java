package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public final class ViewAnimator {

	public ViewAnimator(ViewGroup lout) {
	}

	/** Grows the view's width from 1 pixel to its measured width. */
	public final void expand(final View v) {
		// A call while the view's animation is still running does nothing; calls are not queued.
		if (v.getAnimation() == null || v.getAnimation().hasEnded()) {

			// Both specs are UNSPECIFIED, so the measured width is the view's natural width with
			// no parent limit.
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			int targetWidth = v.getMeasuredWidth();

			Animation a = new WidthExpandAnimation(this, v, targetWidth);

			// The view is made visible at 1 pixel, so the first frame starts from 1 rather than
			// from its current width.
			v.setVisibility(View.VISIBLE);
			v.getLayoutParams().width = 1;
			v.requestLayout();

			a.setDuration(200);
			v.startAnimation(a);
		}
	}

	/** Shrinks the view's width from its measured width until it is hidden. */
	public final void collapse(final View v) {
		if (v.getAnimation() == null || v.getAnimation().hasEnded()) {
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			int targetWidth = v.getMeasuredWidth();

			Animation a = new WidthCollapseAnimation(this, v, targetWidth);

			// A GONE view is neither laid out nor drawn, so it is made visible before shrinking.
			v.setVisibility(View.VISIBLE);
			a.setDuration(200);
			v.startAnimation(a);
		}
	}

	/**
	 * Animate the margins around the view
	 *
	 * @param v
	 *            The view, must not be null
	 * @param left
	 *            Target left margin
	 * @param top
	 *            Target top margin
	 * @param right
	 *            Target right margin
	 * @param bottom
	 *            Target bottom margin
	 * @param listener
	 *            An animation listener, can be null
	 */
	public final void animateMargins(View v, int left, int top, int right, int bottom,
			Animation.AnimationListener listener) {
		// Same rule as expand: the call is ignored while an animation is running.
		if (v.getAnimation() != null && !v.getAnimation().hasEnded()) {
			return;
		}
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		int leftStart = lp.leftMargin;
		int rightStart = lp.rightMargin;
		int topStart = lp.topMargin;
		int bottomStart = lp.bottomMargin;
		// Each delta is the target minus the current margin, so a left margin going from 16 to 0
		// gives -16. The layout params must be MarginLayoutParams.
		Animation a = new MarginAnimation(this, v, left, right, top, bottom,
				leftStart, left - leftStart, rightStart, right - rightStart,
				topStart, top - topStart, bottomStart, bottom - bottomStart);
		a.setDuration(200);
		if (listener != null) {
			a.setAnimationListener(listener);
		}
		v.startAnimation(a);
	}
}
