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
			// Edit buttons toggle before the drawing view is reset.
			host.toggleEditButtons();
			
			host.m_DrawView.reset();
	}

}
