/*
 * Animates a view's four margins from start values toward targets by rewriting its
 * MarginLayoutParams on each frame and requesting a layout. Before the end, each margin is start +
 * (int)(delta * interpolatedTime). At time 1 or later the stored targets are written directly, so
 * truncation by the int cast cannot leave the view short of them.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class MarginAnimation extends Animation {
	public final View view;
	public final int targetLeft;
	public final int targetRight;
	public final int targetTop;
	public final int targetBottom;
	public final int startLeft;
	public final int startRight;
	public final int startTop;
	public final int startBottom;
	/**
	 * The frame formula reads only start and delta, so a margin reaches its target before the end
	 * only when delta equals target minus start.
	 */
	public final int deltaLeft;
	public final int deltaRight;
	public final int deltaTop;
	public final int deltaBottom;

	/**
	 * The animator argument is not stored.
	 */
	public MarginAnimation(ViewAnimator animator, View v, int left, int right, int top, int bottom,
	                int lstart, int ldelta, int rstart, int rdelta, int tstart, int tdelta, int bstart, int bdelta) {
		view = v;
		targetLeft = left;
		targetRight = right;
		targetTop = top;
		targetBottom = bottom;
		startLeft = lstart;
		deltaLeft = ldelta;
		startRight = rstart;
		deltaRight = rdelta;
		startTop = tstart;
		deltaTop = tdelta;
		startBottom = bstart;
		deltaBottom = bdelta;
	}

	@Override
	public final void applyTransformation(float interpolatedTime, Transformation t) {
		// The cast throws ClassCastException if the view's layout params carry no margins.
		final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		if (interpolatedTime >= 1f) {
			lp.leftMargin = targetLeft;
			lp.rightMargin = targetRight;
			lp.topMargin = targetTop;
			lp.bottomMargin = targetBottom;
		} else {
			// For example, start 10, delta 25 and time 0.5 give 10 + (int)12.5 = 22.
			lp.leftMargin = startLeft + (int) (deltaLeft * interpolatedTime);
			lp.rightMargin = startRight + (int) (deltaRight * interpolatedTime);
			lp.topMargin = startTop + (int) (deltaTop * interpolatedTime);
			lp.bottomMargin = startBottom + (int) (deltaBottom * interpolatedTime);
		}
		view.requestLayout();
	}

	@Override
    public final boolean willChangeBounds() {
		return true;
	}
}
