// A stand-in for a vendor RF driver object (com.android.a.a.d): the app only constructs it and keeps it.
package com.android.a.a;

public class d {
	public d() {}
}
