// A stand-in for Play-services maps' BitmapDescriptorFactory under its short name (model.b).
package com.google.android.gms.maps.model;

public class b extends BitmapDescriptorFactory {
	private b() {}
}
