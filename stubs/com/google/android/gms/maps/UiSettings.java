// A stand-in for Play-services maps com.google.android.gms.maps.UiSettings (setZoomControlsEnabled).
package com.google.android.gms.maps;

public final class UiSettings {
	boolean zoomControlsEnabled;

	UiSettings() {}

	public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
}
