/*
 * Click handler that opens the route activity's tool menu, passing the clicked view to show.
 */
package com.evveNex;

import android.view.View;

final class RouteToolbarClickListener implements View.OnClickListener{
	
	final DrawRouteActivity activity;
	
	RouteToolbarClickListener(DrawRouteActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		activity.toolMenu.show(v);
	}
}
