/*
 * Click handler that calls the same mapView.reset as the new-file menu item, but leaves dataPool
 * untouched.
 */
package com.evveNex;

import android.view.View;

final class ResetClickListener implements View.OnClickListener{
	
	final DrawMapActivity activity;
	
	ResetClickListener(DrawMapActivity b){
		activity=b;
	}
	
	@Override
	public final void onClick(View v) {
		
		activity.mapView.reset();
	}		
}
