/*
 * Location listener whose four callbacks all do nothing, so it can be registered wherever a
 * LocationListener object is needed without any effect on state.
 */
package com.evveNex;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class RfEmptyLocationListener implements LocationListener
{
	final viewRfInfoAct				activity;
	
	public RfEmptyLocationListener( viewRfInfoAct activity )
	{
		this.activity = activity;
	}
	public void onLocationChanged(Location arg0) 
	{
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
