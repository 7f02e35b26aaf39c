/*
 * Click handler that sends each click to its DrawEstimateActivity, which refreshes plan-move
 * visibility and then advances estimateView.
 */
package com.evveNex;

import android.view.View;

final class DrawEstimateClickListener implements View.OnClickListener {
	final DrawEstimateActivity activity;
	
	DrawEstimateClickListener(DrawEstimateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// Visibility is updated before the next segment starts.
		this.activity.updatePlanMoveVisibility();
		this.activity.estimateView.moveNext();
	}
}
