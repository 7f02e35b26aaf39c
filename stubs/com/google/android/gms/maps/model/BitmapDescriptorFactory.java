// A stand-in for Play-services maps com.google.android.gms.maps.model.BitmapDescriptorFactory
// (fromResource, also under the short name a).
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
	protected BitmapDescriptorFactory() {}

	public static BitmapDescriptor fromResource(int resourceId) { return new BitmapDescriptor(resourceId); }

	public static BitmapDescriptor a(int resourceId) { return fromResource(resourceId); }
}
