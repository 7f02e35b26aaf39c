package com.evveNex;

/**
 * A callback that receives one selected string.
 */
public abstract interface StringCallback {
	public abstract void onSelected(String message);
}
