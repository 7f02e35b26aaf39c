/*
 * Starts or ends the HTTP test according to msg.arg1. Code 1 calls startTest and logs a test-start
 * event. Code 0 stops a running test: it closes the log, clears the on/off flag, posts arg1 98 to
 * progressHandler, uploads results as code 97 of CallTestHandler does, and logs a test-end event.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ScenarioEndHandler extends Handler
{
	final callTestHTTPAct activity;
	ScenarioEndHandler(final callTestHTTPAct activity){this.activity=activity;}
	@Override
	public final void handleMessage(final Message msg)
	{
		switch (msg.arg1)
		{
		case 0:
			// The started guard makes a second stop message do nothing.
			if (activity.started)
			{
				callTestHTTPAct.doNothingA();
				// These 10 ms sleeps block the handler's thread between the stop steps.
				android.os.SystemClock.sleep(10);
				activity.started = false;
				android.util.Log.i("Tel", ">>> [SCENARIO_END]bNowCallTesting= " + activity.started);
				activity.closeLogFile();
				android.os.SystemClock.sleep(10);
				activity.dataPool.setCallStateText(2, "Stop");
				activity.dataPool.setHttpCallOnOffFlag(0);
				if (activity.dataPool.isOtherTestActive() != true)
					activity.dataPool.setTestActive(false);
				android.util.Log.i("Tel", "1...application.setnHTTPCall_ONOF_FFlag(0)");
				android.util.Log.i("Tel", "callTestHTTPAct SCENARIO_END......");

				activity.pendingMessage = Message.obtain();
				activity.pendingMessage.arg1 = 98;
				activity.pendingMessage.arg2 = 0;
				activity.progressHandler.sendMessage(activity.pendingMessage);

				boolean sent = false;
				if (activity.dataPool.getNetworkState() == 1)
				{
					globalDataPool.connectServer();
					if (activity.dataPool.getServerState() == 1)
					{
						globalDataPool.sendResult();
						if (activity.dataPool.isOtherTestActive() != true)
						{
							globalDataPool.disconnectServer();
							sent = true;
						}
					}
				}
				if (!sent && activity.dataPool.getNetworkState() == 0)
					Toast.makeText(activity, "Network is not connect!!", 0).show();

				android.util.Log.i("Tel", "[HTTP_1]>>> application.setCh_stat_updata_flag(1);");
				activity.dataPool.setChStatUpdateFlag(1);
				activity.dataPool.addEvent(activity.dataPool.testEndEvent());
			}
			break;
		case 1:
			activity.startTest();
			activity.dataPool.addEvent(activity.dataPool.testStartEvent());
			break;
		default:break;
		}
	}
}
