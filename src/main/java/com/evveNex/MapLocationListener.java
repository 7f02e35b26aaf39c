/*
 * Stores each location update on the host as lastLocation. The provider enable, disable and status
 * callbacks return without effect.
 */
package com.evveNex;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

// location listener
final class MapLocationListener implements LocationListener 
{
	final viewMapGoogleAct host;
	
	MapLocationListener(viewMapGoogleAct activity)
	{
		this.host = activity;
	}
	
    @Override
    public final void onLocationChanged(Location location) { 	    	
        host.lastLocation = location;

        String strLoc = String.format("Current loc = (%f, %f) @ (%f meters up)", 
        								location.getLatitude(), location.getLongitude(), location.getAltitude());
        // The distance is measured against lastLocationInfo, a field separate from lastLocation,
        // and is skipped while that field is null.
        if (host.lastLocationInfo != null) {
            float distance = location.distanceTo(host.lastLocationInfo);
            strLoc += String.format("\n Distance from last = %f meters", distance);
        }   
    }

    @Override
    public final void onProviderDisabled(String provider) {
    	return;
    }

    @Override
    public final void onProviderEnabled(String provider) {
    	return;
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    	return;
    }
}
