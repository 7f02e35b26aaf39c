// A stand-in for Play-services maps' CameraUpdateFactory under its short name (maps.b).
package com.google.android.gms.maps;

public class b extends CameraUpdateFactory {
	private b() {}
}
