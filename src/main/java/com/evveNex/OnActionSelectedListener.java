/*
 * Receives the zero-based position of the clicked popup row.
 */
package com.evveNex;

public interface OnActionSelectedListener {
	void onActionSelected(int position);
}
