package com.evveNex;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone the tests run on: an SD card is in, the manifest's permissions are granted, and the
 * data server setting points at this machine.
 */
final class TestHost {
	static void prepare() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.setProperty("evveNex.dataServer", "127.0.0.1");
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
	}
}
