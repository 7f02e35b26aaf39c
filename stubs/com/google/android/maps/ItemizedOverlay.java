// A stand-in for Maps v1 com.google.android.maps.ItemizedOverlay: draws each populated item's marker
// at its point on the MapView and hands a tap on a marker to onTap(index).
package com.google.android.maps;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable defaultMarker;
	private List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	protected static Drawable boundCenterBottom(Drawable d) {
		int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
		d.setBounds(-w / 2, -h, w - w / 2, 0);
		return d;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/** Takes the current items (size() and createItem(i)) for drawing and taps. */
	protected final void populate() {
		List<Item> now = new ArrayList<Item>();
		int n = size();
		for (int i = 0; i < n; i++) now.add(createItem(i));
		items = now;
	}

	protected boolean onTap(int index) { return false; }

	private Drawable markerOf(Item item) {
		return item.marker != null ? item.marker : defaultMarker;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// The shadow pass draws nothing in this stub, whereas Maps v1 draws each marker's shadow
		// in that pass.
		if (shadow) return;
		// Items are drawn in populate() order here, not sorted by latitude as Maps v1 does by
		// default.
		for (Item item : items) {
			Drawable d = markerOf(item);
			if (d == null) continue;
			Point p = mapView.toPixels(item.getPoint());
			canvas.save();
			canvas.translate(p.x, p.y);
			d.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event, MapView mapView) {
		if (event.getAction() != MotionEvent.ACTION_UP) return false;
		List<Item> now = items;
		for (int i = now.size() - 1; i >= 0; i--) {
			Drawable d = markerOf(now.get(i));
			if (d == null) continue;
			Point p = mapView.toPixels(now.get(i).getPoint());
			Rect r = new Rect(d.getBounds());
			r.offset(p.x, p.y);
			if (r.contains((int) event.getX(), (int) event.getY())) return onTap(i);
		}
		return false;
	}
}
