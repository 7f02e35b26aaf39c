// A stand-in for Maps v1 com.google.android.maps.OverlayItem: point, title, snippet and its own marker.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {
	protected final GeoPoint mPoint;
	protected final String mTitle;
	protected final String mSnippet;
	Drawable marker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		mPoint = point;
		mTitle = title;
		mSnippet = snippet;
	}

	public GeoPoint getPoint() { return mPoint; }

	public void setMarker(Drawable marker) { this.marker = marker; }
}
