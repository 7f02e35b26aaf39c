/*
 * Holds an id, label and icon for a legend entry, with getters only; the no-argument constructor
 * gives id -1 with null label and icon, and enabled stays false.
 */
package com.evveNex;

import android.graphics.drawable.Drawable;

public final class LegendEntry {
	private String label;
	private Drawable icon;
	private int id = -1;
	private boolean enabled;
	
	public LegendEntry() {
		this(-1, null, null);
	}

	public LegendEntry(final int id, final String label, final Drawable icon) {
		this.label = label;
		this.icon = icon;
		this.id = id;
	}

	public final String getLabel() {
		return this.label;
	}

	public final Drawable getIcon() {
		return this.icon;
	}

	public final int getId() {
		return this.id;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}
}
