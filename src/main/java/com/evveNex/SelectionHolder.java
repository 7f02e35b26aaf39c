/*
 * Holds one selected index, which stays -1 until set.
 */
package com.evveNex;

public final class SelectionHolder {

	private int selectedIndex = -1;

	SelectionHolder() {
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public final void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

}
