// A stand-in for Maps v1 com.google.android.maps.MapController: sets the MapView's centre and zoom.
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) { this.mapView = mapView; }

	public int setZoom(int zoom) {
		mapView.zoom = Math.max(1, Math.min(21, zoom));
		mapView.postInvalidate();
		mapView.requestLayout();
		return mapView.zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.postInvalidate();
		mapView.requestLayout();
	}
}
