// A stand-in for a vendor RF driver object (com.android.a.a.c): the app only constructs it and keeps it.
package com.android.a.a;

public class c {
	public c() {}
}
