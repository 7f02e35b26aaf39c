/*
 * Keeps the Context passed to the constructor in a private final field that no method here reads
 * back.
 */
package com.evveNex;

import android.content.Context;

public final class AppContextHolder {
	private final Context context;

	public AppContextHolder(Context context) {
		this.context = context;
	}
}
