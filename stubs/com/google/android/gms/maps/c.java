// A stand-in for Play-services maps' GoogleMap under its short name (maps.c); a(MarkerOptions) is addMarker.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class c extends GoogleMap {
	c() {}

	public Marker a(MarkerOptions options) { return addMarker(options); }
}
