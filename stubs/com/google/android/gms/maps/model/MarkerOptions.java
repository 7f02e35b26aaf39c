// A stand-in for Play-services maps com.google.android.gms.maps.model.MarkerOptions: position, icon,
// visibility (the short names a(...) and c() are the same builder calls).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	public LatLng position;
	public BitmapDescriptor icon;
	public boolean visible = true;

	public MarkerOptions() {}

	public MarkerOptions position(LatLng latLng) {
		position = latLng;
		return this;
	}

	public MarkerOptions a(LatLng latLng) { return position(latLng); }

	public MarkerOptions icon(BitmapDescriptor descriptor) {
		icon = descriptor;
		return this;
	}

	public MarkerOptions a(BitmapDescriptor descriptor) { return icon(descriptor); }

	/** A flag whose argument was folded away; set on the (0,0) placeholder marker only: hidden. */
	public MarkerOptions c() {
		visible = false;
		return this;
	}
}
