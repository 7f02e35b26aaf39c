// A stand-in for Play-services maps com.google.android.gms.maps.CameraUpdateFactory (newLatLng, also
// under the short name a(LatLng); a() is the zoom setting whose argument was folded away).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {
	/** The street-level zoom the folded zoomTo call stands for (the Maps v1 screen uses 16 too). */
	static final float ZOOM = 16f;

	protected CameraUpdateFactory() {}

	public static CameraUpdate newLatLng(LatLng latLng) { return new CameraUpdate(latLng, null); }

	public static CameraUpdate a(LatLng latLng) { return newLatLng(latLng); }

	public static CameraUpdate a() { return new CameraUpdate(null, ZOOM); }
}
