package com.evveNex;

import android.os.SystemClock;
import android.view.View;

final class RouteButtonClickListener implements View.OnClickListener{
	
	final DrawRouteActivity activity;
	
	RouteButtonClickListener(DrawRouteActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		switch(v.getId())
		{
			// OK saves the route as the default one and pauses 500 ms on the click thread. It then
			// switches to the selected screen, where the saved route is loaded.
			case R.id.bt_ok:
				// reset configuration
				activity.resetToDefault();
				SystemClock.sleep(500);
						
				activity.dataPool.setNicMode(1);
				activity.dataPool.setNicIndex(activity.dataPool.getSelectedNicIndex());
				activity.dataPool.setRouteEnabled(true);
				break;
				
				
			// Cancel switches to the default screen and loads no route there.
			case R.id.bt_cancel:	
				activity.dataPool.setNicMode(1);
				activity.dataPool.setNicIndex(activity.dataPool.getDefaultNicIndex());
				
				break;												
		}				
	}
}
