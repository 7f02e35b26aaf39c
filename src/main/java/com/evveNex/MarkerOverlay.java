/*
 * Map overlay that keeps each drawn OverlayItem beside the MapPointData it came from, in two lists
 * that addItem fills together and reset empties together. Every change calls populate() so the map
 * framework re-reads the items through size() and createItem().
 */
package com.evveNex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public final class MarkerOverlay extends ItemizedOverlay {
	
	private Context context;
	private ArrayList<OverlayItem> items;
	private ArrayList<MapPointData> points;
	String[] labels;
	int selectedIndex;
	public final int maxItems;
	final ResultMapGraph graph;
	
	private MarkerOverlay(ResultMapGraph graphArg, Drawable marker) {
		
		super(boundCenterBottom(marker));
		graph = graphArg;
		maxItems = 5;
		labels = new String[] {
			"Value"
		};
		selectedIndex = 0;
		items = new ArrayList<OverlayItem>();
		points = new ArrayList<MapPointData>();
	}
	
	public MarkerOverlay(ResultMapGraph graphArg, Drawable marker, Context contextArg) {
		this(graphArg, marker);
		context = contextArg;
	}
	
	/**
	 * Both lists are cleared together so that they stay index-aligned; populate() then makes the
	 * map drop the old markers.
	 */
	public final void reset() {
		items.clear();
		points.clear();
		populate();
	}
	
	/**
	 * A non-null marker replaces the default drawable for this item only, anchored at its bottom
	 * centre; a null marker keeps the default set in the constructor.
	 */
	public final void addItem(OverlayItem item, MapPointData point, Drawable marker) {
		
		if(marker != null) {
			item.setMarker(boundCenterBottom(marker));
		}
		
		items.add(item);
		points.add(point);
		populate();
	}
	
	protected final OverlayItem createItem(int i) {
		return items.get(i);
	}
	
	/**
	 * Returning true marks the tap as handled, so a tap on a marker triggers nothing further.
	 */
	protected final boolean onTap(int i) {
		return true;
	}
	
	public final void draw(Canvas canvas, MapView mapview, boolean boolean1) {
		
		super.draw(canvas, mapview, boolean1);
	}
	
	public final int size() {
		return items.size();
	}
}
