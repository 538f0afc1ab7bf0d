/*
 * Grows a view's layout width linearly toward targetWidth and sets the view VISIBLE on every
 * frame. At time 1 or later the width becomes WRAP_CONTENT rather than targetWidth, so the view
 * ends at whatever size its content asks for.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class WidthExpandAnimation extends Animation {
	public final View view;
	public final int targetWidth;

	public WidthExpandAnimation(ViewAnimator animator, View v, int targetWidth) {
		view = v;
		this.targetWidth = targetWidth;
	}

	@Override
	public final void applyTransformation(float interpolatedTime,
			Transformation t) {
		view.setVisibility(View.VISIBLE);
		final int newWidth;
		if (interpolatedTime >= 1f) {
			newWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			// keep the width at least 1 pixel while growing
			newWidth = Math.max(1, (int) (targetWidth * interpolatedTime));
		}
		// For example, targetWidth 200 at time 0.25 gives 50, and at time 0.001 the product
		// truncates to 0 and is raised to 1.
		view.getLayoutParams().width = newWidth;
		view.requestLayout();
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
