// A stand-in for Play-services maps' Marker under its short name (model.i); a() is remove().
package com.google.android.gms.maps.model;

public class i extends Marker {
	public i(MarkerOptions options, Runnable onRemove) { super(options, onRemove); }

	public void a() { remove(); }
}
