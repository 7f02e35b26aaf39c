// A stand-in for Play-services maps com.google.android.gms.maps.SupportMapFragment: a support-v4
// Fragment a layout's <fragment> can hold; its view draws the map's visible markers (no tiles).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	public SupportMapFragment() {}

	/**
	 * This stub always returns the same map, even before the view exists, whereas Play-services
	 * maps returns null while the map is not ready.
	 */
	public GoogleMap getMap() { return map; }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MapSurface v = new MapSurface(inflater.getContext(), map);
		map.view = v;
		return v;
	}

	@Override
	public void onDestroyView() {
		map.view = null;
		super.onDestroyView();
	}

	private static final class MapSurface extends View {
		private final GoogleMap map;

		MapSurface(Context context, GoogleMap map) {
			super(context);
			this.map = map;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(0xffe8e4dc);
			// 256 * 2^zoom pixels span 360 degrees.
			double perDegree = 256.0 * Math.pow(2, map.zoom) / 360.0;
			for (Marker m : map.markers()) {
				if (!m.options.visible || m.options.position == null || m.options.icon == null) continue;
				Drawable d = getResources().getDrawable(m.options.icon.resourceId, null);
				int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
				int x = (int) Math.round(getWidth() / 2.0 + (m.options.position.longitude - map.target.longitude) * perDegree);
				int y = (int) Math.round(getHeight() / 2.0 - (m.options.position.latitude - map.target.latitude) * perDegree);
				d.setBounds(x - w / 2, y - h, x + w - w / 2, y);
				d.draw(canvas);
			}
		}
	}
}
