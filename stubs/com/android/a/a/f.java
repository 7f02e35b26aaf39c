// A stand-in for a vendor RF driver object (com.android.a.a.f): the app only constructs it and keeps it.
package com.android.a.a;

public class f {
	public f() {}
}
