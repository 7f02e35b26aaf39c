/*
 * Builds a one-line status of the current scenario step from the data pool's counters and writes
 * it to the log; nothing on screen is changed here.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class RfInfoRefreshHandler extends Handler
{
	final viewRfInfoAct				activity;
	
	RfInfoRefreshHandler( viewRfInfoAct activity )
	{
		this.activity = activity;
	}

	public void handleMessage(Message msg) 
	{
		int nAction	= msg.what;
		
		float fIdle = 0;
		float fSetup = 0;
		float fTraffic = 0;
		int nSucc = 0;
		int nDrop = 0;
		int nFail = 0;
		
		String strBalloon = "";
		String strStatus = "";
		
		try
		{
			// Only what 0 is handled; the step's slot, scenarioParam.slots[stepIndex], picks which
			// counters are read.
			if( nAction == 0 )
			{
				nSucc = activity.dataPool.getSetupCount(activity.scenarioParam.slots[activity.stepIndex]);
				nDrop = activity.dataPool.getDropCount(activity.scenarioParam.slots[activity.stepIndex]);
				nFail = activity.dataPool.getFailCount(activity.scenarioParam.slots[activity.stepIndex]);
				
				fIdle = activity.dataPool.getIdleSec(activity.scenarioParam.slots[activity.stepIndex]);
				// Each time is divided by 1000, e.g. 2500 becomes 2.5.
				fIdle /= 1000;
				fSetup = activity.dataPool.getSetupSec(activity.scenarioParam.slots[activity.stepIndex]);
				fSetup /= 1000;
				fTraffic = activity.dataPool.getTrafficSec(activity.scenarioParam.slots[activity.stepIndex]);
				fTraffic /= 1000;
				
				// A slot outside 0 to 4 leaves the label empty.
				switch(activity.scenarioParam.slots[activity.stepIndex])
				{
				case 0 : strBalloon = String.format("[Voice]"); break;
				case 1 : strBalloon = String.format("[FTP]"); break;
				case 2 : strBalloon = String.format("[HTTP]"); break;
				case 3 : strBalloon = String.format("[VOD]"); break;
				case 4 : strBalloon = String.format("[PING]"); break;
				}
				
				// The total is setup plus drop plus fail; e.g. idle 2500, setup 1200, traffic
				// 30000 and counts 3, 1, 0 give I2.5/S1.2/T30.0  T04/S03/D01/F00.
				strStatus = String.format("I%.1f/S%.1f/T%.1f  T%02d/S%02d/D%02d/F%02d", fIdle, fSetup, fTraffic,
						nSucc+nDrop+nFail, nSucc, nDrop, nFail);
				
				Log.i("Tel", "SC.."+strBalloon+strStatus);
			}
		}catch(Exception e)
		{
			// Any failure, such as stepIndex out of range, is only logged.
			Log.i("Tel", "[viewRfInfoAct]"+"mRfInfoRefreshHandler Exp Err..."+e.getMessage());
		}
	}
}
