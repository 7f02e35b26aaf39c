// A stand-in for Maps v1 com.google.android.maps.Overlay: a layer MapView draws and hands touches to.
package com.google.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {}

	public boolean onTouchEvent(MotionEvent event, MapView mapView) { return false; }
}
