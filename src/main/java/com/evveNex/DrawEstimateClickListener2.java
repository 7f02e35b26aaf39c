package com.evveNex;

import android.view.View;

// Button2 Click Listener Implementation
final class DrawEstimateClickListener2 implements View.OnClickListener {

		final DrawEstimateActivity host;
		
		DrawEstimateClickListener2(DrawEstimateActivity activity)
		{
			this.host = activity;
		}
		
		@Override
		public final void onClick(View arg0) 
		{
			// Plan-move visibility is updated before the current segment ends.
			host.updatePlanMoveVisibility();
			
			host.estimateView.moveToEnd();
	}

}
