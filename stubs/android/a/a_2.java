// A thin wrapper over the platform's hidden android.os.ServiceManager (looked up by reflection).
// The app calls it outside any try, so a lookup the platform refuses gives null instead of throwing.
package android.a;

import android.os.IBinder;

public final class a_2 {
	private a_2() {}

	public static IBinder a(String name) {
		try {
			return (IBinder) Class.forName("android.os.ServiceManager")
					.getMethod("getService", String.class).invoke(null, name);
		} catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
			return null;
		}
	}
}
