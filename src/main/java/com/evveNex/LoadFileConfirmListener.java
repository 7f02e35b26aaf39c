/*
 * Load handler for the image list: records the chosen name as the background, sets the image type
 * from pageIndex, loads the image into the map view, and stores the image's full path and name in
 * dataPool.
 */
package com.evveNex;

import android.content.DialogInterface;

final class LoadFileConfirmListener implements DialogInterface.OnClickListener{
	 
	final ImageSourceChoiceListener parent;
 
	LoadFileConfirmListener(ImageSourceChoiceListener p){
		this.parent=p;
	}
	
	 @Override
	 public final void onClick(DialogInterface dialog, int which) {		
		parent.parent.activity.dataPool.setBackgroundImage(parent.parent.activity.mapName);	            
	    // pageIndex 0 gives type 1, and any other value gives type 2.
	    if(parent.parent.activity.pageIndex==0)
	    	parent.parent.activity.dataPool.setMapImageType(1);
	    else
	        parent.parent.activity.dataPool.setMapImageType(2);
		
	    parent.parent.activity.mapView.loadImage(parent.parent.activity.dataPool.getMapImageType(), parent.parent.activity.mapName);
	    parent.parent.activity.backgroundImage = parent.parent.activity.mapName; 
		
		String locationName="";
		// The folder follows pageIndex: 1 gives the camera folder and any other value the map
		// folder, so pageIndex 1 with x.jpg gives the storage root plus /DCIM/Camera/x.jpg.
		if(parent.parent.activity.pageIndex==0) // indoor
			locationName = parent.parent.activity.dataPool.getAppRootPath()+"/Map/Inbuilding/Mapdata/"+parent.parent.activity.backgroundImage;					
		else if(parent.parent.activity.pageIndex==1) // Android Mobile
			locationName= parent.parent.activity.dataPool.getStorageRootPath()+"/DCIM/Camera/"+parent.parent.activity.backgroundImage;
		else
			locationName = parent.parent.activity.dataPool.getAppRootPath()+"/Map/Inbuilding/Mapdata/"+parent.parent.activity.backgroundImage;
		
		parent.parent.activity.dataPool.setMapImagePath(locationName);
		parent.parent.activity.dataPool.setMapImageName(parent.parent.activity.backgroundImage);
	}		
}
