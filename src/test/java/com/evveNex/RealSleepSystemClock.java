package com.evveNex;

import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Test host: the app's background loops pace themselves with SystemClock.sleep, which Robolectric
 * answers at once by moving its clock, so they would spin and flood the main looper. Off the main
 * thread this sleeps for real, as on a phone; on the main thread it moves the clock as before.
 */
@Implements(SystemClock.class)
public class RealSleepSystemClock extends ShadowPausedSystemClock {
	@Implementation
	protected static void sleep(long millis) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			advanceBy(Duration.ofMillis(millis));
			return;
		}
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
