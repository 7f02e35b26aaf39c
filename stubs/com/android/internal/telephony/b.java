// A thin wrapper standing for ITelephony.Stub: turns the "phone" binder into the call-control object a_2.
package com.android.internal.telephony;

import android.os.IBinder;

public final class b {
	private b() {}

	public static a_2 a(IBinder binder) { return new a_2(binder); }
}
