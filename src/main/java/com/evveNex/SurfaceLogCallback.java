/*
 * Logs each of the three SurfaceHolder lifecycle events for the VOD video surface at debug level
 * under the "Tel" tag. The format and size passed to surfaceChanged are not logged, and no state
 * changes.
 */
package com.evveNex;

import android.util.Log;
import android.view.SurfaceHolder;

final class SurfaceLogCallback implements SurfaceHolder.Callback {
	
	final callTestVODAct activity;
	SurfaceLogCallback(callTestVODAct paramAnonymous)
	{
		activity = paramAnonymous;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder paramAnonymousSurfaceHolder, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
		Log.d("Tel", "surfaceChanged called");
	}

	@Override
	public final void surfaceCreated(SurfaceHolder paramAnonymousSurfaceHolder) {
		Log.d("Tel", "surfaceCreated called");
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder paramAnonymousSurfaceHolder) {
		Log.d("Tel", "surfaceDestroyed called");
	}
}
