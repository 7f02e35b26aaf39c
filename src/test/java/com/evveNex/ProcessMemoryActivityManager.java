package com.evveNex;

import android.app.ActivityManager;
import android.os.Debug;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Test host: Robolectric answers ActivityManager.getProcessMemoryInfo with null. A phone answers
 * each process with its memory figures, here the ones the test gives (all zero until then).
 */
@Implements(ActivityManager.class)
public class ProcessMemoryActivityManager extends ShadowActivityManager {
	private Debug.MemoryInfo processMemory = new Debug.MemoryInfo();

	public void setProcessMemory(Debug.MemoryInfo memory) {
		processMemory = memory;
	}

	@Implementation
	protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
		Debug.MemoryInfo[] memories = new Debug.MemoryInfo[pids.length];
		Arrays.fill(memories, processMemory);
		return memories;
	}
}
