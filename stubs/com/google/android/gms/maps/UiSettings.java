// A stand-in for Play-services maps com.google.android.gms.maps.UiSettings; a() is the setting whose
// argument was folded away (zoom controls on).
package com.google.android.gms.maps;

public final class UiSettings {
	boolean zoomControlsEnabled;

	UiSettings() {}

	public void a() { zoomControlsEnabled = true; }
}
