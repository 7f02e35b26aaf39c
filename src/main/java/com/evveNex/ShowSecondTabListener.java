/*
 * Switches the route view to idle mode and gives addPointButton alpha 100 and moveStateButton
 * alpha 10, the reverse of the first tab.
 */
package com.evveNex;

import android.view.View;

final class ShowSecondTabListener implements View.OnClickListener{ 
	
	final DrawRouteActivity activity;
	
	ShowSecondTabListener(DrawRouteActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		activity.moveStateButton.setAlpha(10);
		activity.addPointButton.setAlpha(100);			
							
		activity.routeView.setIdleMode();
	}
}
