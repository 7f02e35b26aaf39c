/*
 * Horizontal slide that starts as soon as it is constructed. Over 400 ms, with ease-in-out timing,
 * the layout moves from fromXDelta times its own width back to its resting place; for example, 1.0
 * starts one full width to the right. Before the slide starts, the layout's left and right margins
 * are cleared, so its layout params must be FrameLayout.LayoutParams or the cast throws.
 */
package com.evveNex;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class SlideInAnimation extends TranslateAnimation implements Animation.AnimationListener
{   
	private LinearLayout layout;
	int index;
	
	/*
	 * CONSTRUCTOR
	 * */
	public SlideInAnimation(LinearLayout layout, int index , float fromXDelta)
	{
		super(Animation.RELATIVE_TO_SELF, fromXDelta, 
			      Animation.RELATIVE_TO_SELF, 0.0f, 
			      Animation.ABSOLUTE, 0.0f, 
			      Animation.ABSOLUTE, 0.0f);
		
		this.layout = layout;
		this.index = index;
		
		this.setDuration(400);
		// With fill-after off, the transform is dropped when the slide ends, and the layout stays
		// at its laid-out position.
		this.setFillAfter(false);
		this.setInterpolator(new AccelerateDecelerateInterpolator());
		this.setAnimationListener(this);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.layout.getLayoutParams();
		params.rightMargin = 0;
		params.leftMargin = 0;
		this.layout.setLayoutParams(params);
		this.layout.requestLayout();
		this.layout.startAnimation(this);
		
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{

	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		
	}
}
