/*
 * Location listener that stores each new fix as the activity's lastLocation; its other callbacks
 * do nothing.
 */
package com.evveNex;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class RfInfoLocationListener implements LocationListener
{
	final viewRfInfoAct				activity;
	
	RfInfoLocationListener( viewRfInfoAct activity )
	{
		this.activity = activity;
	}
	
	public void onLocationChanged(Location arg0) 
	{ 
		activity.lastLocation = arg0;
		
		// The text holds the fix's coordinates and altitude. When fallbackLocation is set, it also
		// gets the straight-line distance to that location in meters, from Location.distanceTo.
		String sInfo = String.format("...........Current loc = (%f, %f) @ (%f meters up)", 
				arg0.getLatitude(), arg0.getLongitude(), 
				arg0.getAltitude());
		
		if (activity.fallbackLocation != null )
		{
			float fDistance		= arg0.distanceTo(activity.fallbackLocation);
			sInfo				+= String.format("\n Distance from last = %f meters", fDistance);
		}
	}
	
	public void onProviderDisabled(String provider) 
	{
	}
	
	public void onProviderEnabled(String provider) 
	{
	}
	
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}

}
