/*
 * Tool panel selection handler: stores the chosen action in toolItem and uses its id both as the
 * drawable for selectedButton's background and as the map view's draw mode.
 */
package com.evveNex;

final class BrushSelectListener implements  OnActionSelectedListener
{

	final DrawMapActivity activity;
	
	BrushSelectListener(DrawMapActivity b)
	{
		activity=b;
	}
	
	   @Override
	   public final void onActionSelected(int position) {
		   
		   activity.toolItem = activity.toolPanel.getAction(position);
		   
		   activity.selectedButton.setBackgroundDrawable(activity.getResources().getDrawable(activity.toolItem.getId()));
		   activity.mapView.setDrawMode(activity.toolItem.getId());
		   activity.mapView.setDrawMode(activity.toolItem.getId());
	   }      			
}
