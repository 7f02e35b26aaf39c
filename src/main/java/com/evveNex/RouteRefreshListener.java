package com.evveNex;

import android.view.View;

final class RouteRefreshListener implements View.OnClickListener{
	
final DrawRouteActivity activity;
	
	RouteRefreshListener(DrawRouteActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
				
		// Redraws the route view on every click.
		activity.routeView.refresh();
	}
}
