// A stand-in for Play-services maps com.google.android.gms.maps.model.MarkerOptions: position, icon,
// visibility.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	/**
	 * These fields are public in this stub, where the Play-services class offers only getters.
	 */
	public LatLng position;
	public BitmapDescriptor icon;
	public boolean visible = true;

	public MarkerOptions() {}

	public MarkerOptions position(LatLng latLng) {
		position = latLng;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor descriptor) {
		icon = descriptor;
		return this;
	}

	public MarkerOptions visible(boolean visible) {
		this.visible = visible;
		return this;
	}
}
