// A stand-in for Play-services maps' GoogleMap under its short name (maps.c); a(MarkerOptions) is addMarker.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.i;

public class c extends GoogleMap {
	c() {}

	public i a(MarkerOptions options) { return (i) addMarker(options); }
}
