// A stand-in for a vendor RF driver object (com.android.a.a.e): the app only constructs it and keeps it.
package com.android.a.a;

public class e {
	public e() {}
}
