/*
 * Watches the phone's call state for the voice test. Idle is only logged and ringing is ignored.
 * Off-hook, on SDK 11 or later, sleeps 1.5 seconds on the listener's thread and then brings to the
 * front the first running task whose base activity belongs to this app.
 */
package com.evveNex;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;

final class CallStateListener2 extends PhoneStateListener
{
	final callTestVoiceAct activity;
	CallStateListener2(callTestVoiceAct paramAnonymous)
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void onCallStateChanged(int paramAnonymousInt, String paramAnonymousString)
	{
		switch (paramAnonymousInt)
		{
		default:
			return;
			
		case TelephonyManager.CALL_STATE_IDLE:  // 0
			Log.i("Tel", "TelephonyManager.CALL_STATE_IDLE:");
			return;

		case TelephonyManager.CALL_STATE_OFFHOOK:  // 2
			Log.i("Tel", "TelephonyManager.CALL_STATE_OFFHOOK:");
			// Build.VERSION.SDK is a string, so it is parsed; ActivityManager.moveTaskToFront
			// needs API level 11.
			if (Integer.parseInt(Build.VERSION.SDK) >= 11)
			{
				SystemClock.sleep(1500L);
				
				List<RunningTaskInfo> mRunningTasks;
				int size;
				ActivityManager am;
				
				am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
				Log.i("Tel", "am.moveTaskToFront()getTaskId()=" + activity.getTaskId());
				// At most 100 tasks are returned; if none match the package, nothing moves.
				mRunningTasks = am.getRunningTasks(100);
				if (!mRunningTasks.isEmpty())
				{
					size = mRunningTasks.size();
					for(int i=0; i<size; i++)
					{
						RunningTaskInfo info = mRunningTasks.get(i);
						// Bring this app's task back to the front once the call is off-hook
						if (info.baseActivity.getPackageName().equals(activity.getPackageName()))
						{
							Log.i("Tel", String.format("PackageName[%d]=%s, taskId=%d", i, info.baseActivity.getPackageName(), info.id));
							am.moveTaskToFront(info.id, 0);
							// Only the first matching task is moved.
							break;
						}
					}
				}
			}
		}
	}
}
