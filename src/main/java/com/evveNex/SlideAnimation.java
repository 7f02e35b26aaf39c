/*
 * Slides a LinearLayout sideways and then pins it to one edge of its FrameLayout parent. The
 * constructor configures the animation and starts it on the layout right away, and as its own
 * listener onAnimationEnd replaces the temporary offset with a real margin and gravity.
 */
package com.evveNex;

import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class SlideAnimation extends TranslateAnimation implements Animation.AnimationListener {
	
	String side;

	int margin;
	private LinearLayout layout;
	
	public SlideAnimation(final LinearLayout va,
			final int margin,
			final String side,
			final float xs) {
		// Type 1 is RELATIVE_TO_SELF and 0 ABSOLUTE, so X moves from 0 to xs times the view's own
		// width while Y stays put: xs -1 slides it one full width left.
		super(1, 0f, 1, xs, 0, 0f, 0, 0f);
		this.side = side;
		this.layout = va;
		this.margin = margin;
		this.setDuration(300);
		// Without fill-after the view jumps back when the animation ends; onAnimationEnd then
		// supplies the final position.
		this.setFillAfter(false);
		this.setInterpolator(new AccelerateDecelerateInterpolator());
		this.setAnimationListener(this);
		this.layout.startAnimation(this);
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		// The cast requires the layout's parent to be a FrameLayout.
		final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.layout.getLayoutParams();
		// Any side other than "left" pins the layout to the right.
		if (this.side.equals("left")) {
			params.leftMargin = this.margin;
			params.gravity = Gravity.LEFT;
				} else {
					params.rightMargin = this.margin;
					params.gravity = Gravity.RIGHT;
				}
				this.layout.clearAnimation();
				this.layout.setLayoutParams(params);
				this.layout.requestLayout();
	}

	@Override
  	public final void onAnimationRepeat(final Animation arg0) {
  		
  	}

	@Override
	public final void onAnimationStart(final Animation arg0) {
		}
	}
