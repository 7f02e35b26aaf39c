package com.evveNex;

import android.view.View;

final class RouteRefreshListener implements View.OnClickListener{
	
final DrawRouteActivity activity;
	
	RouteRefreshListener(DrawRouteActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
				
		// Removes the last route point and redraws the route view.
		activity.routeView.removeLastPoint();
	}
}
