// A stand-in for Play-services maps com.google.android.gms.maps.model.Marker: one marker on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {
	public final MarkerOptions options;
	private final Runnable onRemove;

	public Marker(MarkerOptions options, Runnable onRemove) {
		this.options = options;
		this.onRemove = onRemove;
	}

	public void remove() { onRemove.run(); }
}
