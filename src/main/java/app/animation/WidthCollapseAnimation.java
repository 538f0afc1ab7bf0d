/*
 * Shrinks a view's layout width linearly from startWidth toward zero, then hides it. Each frame
 * writes (int)(startWidth * (1 - interpolatedTime)). Once that value is 0, the width is reset to
 * WRAP_CONTENT and the view is set to GONE instead of being given a zero width.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class WidthCollapseAnimation extends Animation {
	public final View view;
	public final int startWidth;

	public WidthCollapseAnimation(ViewAnimator animator, View view, int width) {
		this.view = view;
		startWidth = width;
	}

	@Override
	public final void applyTransformation(float interpolatedTime,
			Transformation t) {
		final int newWidth;
		if (interpolatedTime >= 1f) {
			newWidth = 0;
		} else {
			newWidth = (int) (startWidth * (1f - interpolatedTime));
		}

		// The cast can reach 0 before the end: startWidth 100 at time 0.995 gives (int)0.5 = 0, so
		// the view is hidden on that frame.
		if (newWidth == 0) {
			view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
			view.setVisibility(View.GONE);
		} else {
			view.getLayoutParams().width = newWidth;
			view.requestLayout();
		}
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
