/*
 * Switches the route view to pan mode and sets moveStateButton's alpha to 100 and addPointButton's
 * to 10, so the brighter button marks the active mode.
 */
package com.evveNex;

import android.view.View;

final class ShowFirstTabListener implements View.OnClickListener{
	
	final DrawRouteActivity activity;
	
	ShowFirstTabListener(DrawRouteActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
				
		activity.moveStateButton.setAlpha(100);
		activity.addPointButton.setAlpha(10);					
		activity.routeView.setPanMode();
	}
}
