/*
 * Turns a spinner choice into a mode and refreshes the legend on every selection. The pool's
 * display and legend modes are set and the estimate is redrawn only when the mode differs from the
 * pool's selected mode.
 */
package com.evveNex;

import android.view.View;
import android.widget.AdapterView;

final class EstimateSpinnerListener implements AdapterView.OnItemSelectedListener  
{
	final DrawEstimateActivity				activity;
	
	EstimateSpinnerListener( DrawEstimateActivity activity )
	{
		this.activity = activity;
	}
	
	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) 
	{
		// Positions start at 0 and modes at 1, so position 2 gives mode 3.
		activity.pendingMode = arg2+1;
		activity.updateLegendForType(activity.pendingMode);

		if ( activity.dataPool.getSelectedMode() != activity.pendingMode )
		{
			activity.dataPool.setDisplayMode(activity.pendingMode);
			activity.dataPool.setLegendMode(activity.pendingMode);
			activity.estimateView.redrawEstimate();
		}
	}
	
	public void onNothingSelected(AdapterView arg0) 
	{
	}
}
