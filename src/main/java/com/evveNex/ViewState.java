/*
 * Holds a DrawEstimateView, an enabled flag that starts false, and a level.
 */
package com.evveNex;

public final class ViewState
{
	final DrawEstimateView view;
	boolean enabled;
	double level;

	public ViewState(DrawEstimateView drawEstimateView)
	{
		view = drawEstimateView;
		enabled = false;
	}
}
