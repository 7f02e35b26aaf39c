/*
 * Records each new fix as menuSetup.lastLocation and builds a text of its latitude, longitude and
 * altitude. The provider and status callbacks do nothing.
 */
package com.evveNex;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationUpdateListener implements LocationListener {
	final menu_setup2 menuSetup;

	LocationUpdateListener(menu_setup2 setup) {
		menuSetup = setup;
	}

	@Override
	public final void onLocationChanged(Location currentLocation) {
		menuSetup.lastLocation = currentLocation;
		String locationInfo = String.format(
				"Current loc = (%f, %f) @ (%f meters up)",
				currentLocation.getLatitude(),
				currentLocation.getLongitude(),
				currentLocation.getAltitude());

		// previousLocation is only read here, so the distance is measured from whatever menuSetup
		// last stored there. With nothing stored, only the position text is built.
		if (menuSetup.previousLocation != null) {
			float metersTravlled = currentLocation
					.distanceTo(menuSetup.previousLocation);
			locationInfo += String.format(
					"\n Distance from last = %f meters", metersTravlled);
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status,
			Bundle extras) {
	}

}
