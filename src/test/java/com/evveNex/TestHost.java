package com.evveNex;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone the tests run on: an SD card is in, mounted at a folder whose path ends in
 * mnt/sdcard as on the SDK 10 phones the app targets, the manifest's permissions are granted,
 * the phone is in touch mode as one that a user has touched, and the data server setting points
 * at this machine.
 */
final class TestHost {
	static void prepare() {
		if (!Environment.getExternalStorageDirectory().getPath().endsWith("mnt/sdcard")) try {
			Path sdcard = Files.createTempDirectory("phone").resolve("mnt/sdcard");
			Files.createDirectories(sdcard);
			ShadowEnvironment.setExternalStorageDirectory(sdcard);
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		System.setProperty("evveNex.dataServer", "127.0.0.1");
		// A spinner tells its listener of a selection when it is laid out, as on a phone.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	/** A finger's tap on a grid's or list's item: a down and an up event on the item's view. */
	static void tap(AbsListView list, int position) {
		ShadowLooper.idleMainLooper();
		View item = list.getChildAt(position - list.getFirstVisiblePosition());
		float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
		event = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
		ShadowLooper.idleMainLooper();
	}

	/** Lets the app's threads and main looper run until done holds, for 10 s at the most. */
	static boolean until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		}
		return done.getAsBoolean();
	}
}
