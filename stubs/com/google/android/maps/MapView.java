// A stand-in for Maps v1 com.google.android.maps.MapView: keeps centre, zoom and overlays, draws no
// map tiles; each overlay draws itself at a plain linear projection of its points around the centre,
// and children with MapView.LayoutParams are placed at their point.
package com.google.android.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;
	private boolean builtInZoomControls;
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = Collections.synchronizedList(new ArrayList<Overlay>());

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * This stub accepts any Context and needs no API key, unlike Maps v1, whose MapView throws
	 * unless it is created inside a MapActivity.
	 */
	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
	}

	public MapController getController() { return controller; }

	/**
	 * The setting is only stored, so no zoom controls ever appear, unlike Maps v1.
	 */
	public void setBuiltInZoomControls(boolean on) { builtInZoomControls = on; }

	public List<Overlay> getOverlays() { return overlays; }

	/** Screen position of a point: 256 * 2^zoom pixels span 360 degrees, around the centre. */
	Point toPixels(GeoPoint p) {
		double perE6 = 256.0 * Math.pow(2, zoom) / 360e6;
		int x = (int) Math.round(getWidth() / 2.0 + (p.getLongitudeE6() - center.getLongitudeE6()) * perE6);
		int y = (int) Math.round(getHeight() / 2.0 - (p.getLatitudeE6() - center.getLatitudeE6()) * perE6);
		return new Point(x, y);
	}

	private List<Overlay> overlaySnapshot() {
		synchronized (overlays) { return new ArrayList<Overlay>(overlays); }
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xffe8e4dc);
		for (Overlay o : overlaySnapshot()) o.draw(canvas, this, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		List<Overlay> now = overlaySnapshot();
		for (int i = now.size() - 1; i >= 0; i--) if (now.get(i).onTouchEvent(event, this)) return true;
		// Drags never pan the map in this stub, unlike Maps v1.
		return event.getAction() == MotionEvent.ACTION_DOWN;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			int x = 0, y = 0;
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			if (lp instanceof LayoutParams && ((LayoutParams) lp).point != null) {
				LayoutParams mlp = (LayoutParams) lp;
				Point p = toPixels(mlp.point);
				int hg = mlp.alignment & Gravity.HORIZONTAL_GRAVITY_MASK, vg = mlp.alignment & Gravity.VERTICAL_GRAVITY_MASK;
				x = hg == Gravity.CENTER_HORIZONTAL ? p.x - w / 2 : hg == Gravity.RIGHT ? p.x - w : p.x;
				y = vg == Gravity.BOTTOM ? p.y - h : vg == Gravity.CENTER_VERTICAL ? p.y - h / 2 : p.y;
			}
			child.layout(x, y, x + w, y + h);
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int BOTTOM_CENTER = 81;

		public final GeoPoint point;
		public final int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
