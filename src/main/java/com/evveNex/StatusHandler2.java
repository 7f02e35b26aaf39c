/*
 * Turns voice-call stage messages into a short status word. It copies the call's retry, error and
 * start counts and its start, end and elapsed times into the data pool.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handles only what == 0, where obj must be a TransferStats, and copies it into test slot 0.
 */
final class StatusHandler2 extends Handler {
	
	final callTestVoiceAct activity;
	StatusHandler2(callTestVoiceAct paramAnonymous)	
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void handleMessage(Message paramAnonymousMessage)
	{
		String str = "";
		if (paramAnonymousMessage.what == 0)
		{
			TransferStats localStats = (TransferStats)paramAnonymousMessage.obj;
			
			// arg2 is the stage. For 3 and 4 the word depends on whether inOut at toggle1(state)
			// is 'O', e.g. stage 3 gives "Orig" for 'O' and "Ter" otherwise. Unlisted stages store
			// an empty status.
			switch (paramAnonymousMessage.arg2)
			{
			case 0:
				str = "Start";
				break;
	
			case 1:
				str = "init";
				break;
	
			case 2:
				str = "Idle";
				break;
	
			case 6:
				str = "End";
				break;
	
			case 4:
				if (activity.inOut[callTestVoiceAct.toggle1(localStats.state)] == 'O')
				{
					str = "Setup";
				}
				else
				{
					str = "Wait(T)";
				}
				break;
	
			case 3:
				if (activity.inOut[callTestVoiceAct.toggle1(localStats.state)] == 'O')
				{
					str = "Orig";
				}
				else
				{
					str = "Ter";
				}
				Log.i("Tel", String.format("1...strDis1[%s]", str));
				break;
	
			case 5:
				str = "Traffic";
			}
	
			// Each message overwrites slot 0 entirely, so only the latest stage is kept.
			activity.dataPool.selectTest(0);
			activity.dataPool.setRetryCount(0, localStats.retryCount);
			activity.dataPool.setErrorCount(0, localStats.errorCount);
			activity.dataPool.setStartCount(0, localStats.startCount);
			activity.dataPool.setCallStartTime(0, localStats.startTime);
			activity.dataPool.setCallEndTime(0, localStats.endTime);
			activity.dataPool.setCallElapsed(0, localStats.elapsedTime);
			activity.dataPool.setTestStatus(0, str);
		}
	}
}
