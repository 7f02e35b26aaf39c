/*
 * Click handler that shows the activity's tool panel, passing the clicked view to show.
 */
package com.evveNex;

import android.view.View;

final class PanelToggleListener implements View.OnClickListener{
	
	final DrawMapActivity activity;
	
	PanelToggleListener(DrawMapActivity p){
		
		activity=p;
	}
	
	@Override
	public final void onClick(View v) {
		
		activity.toolPanel.show(v);
	}
}
