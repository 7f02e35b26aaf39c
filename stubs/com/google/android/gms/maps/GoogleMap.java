// A stand-in for Play-services maps com.google.android.gms.maps.GoogleMap: keeps the camera (centre,
// zoom) and the markers; SupportMapFragment's view draws each visible marker's icon at a plain linear
// projection around the centre. No map service or tiles.
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
	LatLng target = new LatLng(0, 0);
	float zoom = 2f;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	View view;

	GoogleMap() {}

	/** Moves the camera. */
	public void moveCamera(CameraUpdate update) {
		if (update.target != null) target = update.target;
		if (update.zoom != null) zoom = update.zoom;
		changed();
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker[] made = new Marker[1];
		made[0] = new Marker(options, new Runnable() {
			public void run() {
				synchronized (markers) { markers.remove(made[0]); }
				changed();
			}
		});
		synchronized (markers) { markers.add(made[0]); }
		changed();
		return made[0];
	}

	/** Clears all markers. */
	public void clear() {
		synchronized (markers) { markers.clear(); }
		changed();
	}

	public UiSettings getUiSettings() { return uiSettings; }

	List<Marker> markers() {
		synchronized (markers) { return new ArrayList<Marker>(markers); }
	}

	private void changed() {
		View v = view;
		if (v != null) v.postInvalidate();
	}
}
