// A stand-in for Play-services maps com.google.android.gms.maps.model.BitmapDescriptorFactory
// (fromResource).
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
	private BitmapDescriptorFactory() {}

	public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId); }
}
