package com.evveNex;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class GpsOffYesListener implements DialogInterface.OnClickListener 
{ 
	final evveNex sdmClass;
	
	GpsOffYesListener(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void onClick(DialogInterface dialog, int whichButton) 
	{ 	
			// Opens the location settings so the user can turn GPS off, then the app ends.
			sdmClass.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			sdmClass.finish();
	} 
}
