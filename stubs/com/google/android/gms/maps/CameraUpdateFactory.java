// A stand-in for Play-services maps com.google.android.gms.maps.CameraUpdateFactory (newLatLng, zoomTo).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {}

	/**
	 * The stub needs no maps initialization first, unlike Play-services maps, whose factory throws
	 * until the maps system is initialized.
	 */
	public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate(latLng, null); }

	public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(null, zoom); }
}
