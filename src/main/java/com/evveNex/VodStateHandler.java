/*
 * Runs the VOD test's per-call state machine. arg1 picks a state, and its branch updates the
 * activity's counters and rate fields, stores results in data-pool slot 3, and sends the record
 * and report. Rates are eight times a byte delta over the time delta since the previous reading of
 * nowTime and totalBytes. Codes 40, 41 and 42 match those VodErrorListener and
 * MediaPrepareRunnable send with arg2 0.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * Applies VOD test state messages: arg1 is the state code; arg2 is the idle or traffic time.
 */
final class VodStateHandler extends Handler {
	
	final callTestVODAct activity;
	VodStateHandler(callTestVODAct paramAnonymous)
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void handleMessage(Message paramMessage)
	{
		// Code 12 clears the traffic-idle flag and code 2 leaves it as it is; every other code,
		// known or not, sets it to 1.
		if (paramMessage.arg1 == 12) {
			activity.dataPool.setTrafficIdle(0);
		} else if (paramMessage.arg1 != 2) {
			activity.dataPool.setTrafficIdle(1);
		}
		// Stored for every code, unknown ones too, so DisplayHandler's status suffix follows the
		// latest message.
		activity.processState = paramMessage.arg1;
		switch (paramMessage.arg1)
		{
		// Test end: the test is closed and throughputs are zeroed. The test-running flag is
		// cleared only outside repeat mode, while running always goes false.
		case 99: 
			callTestVODAct.clearCallState();
			activity.closeTest();

			activity.dataPool.setVodCallFlag(0);
			if(activity.dataPool.isRepeatMode()==false)
			{
				activity.dataPool.setTestRunning(false);
			}

			activity.running = false;
			Log.i("Tel", "2...VOD...application.setnVODCall_ONOF_FFlag(0)");

			activity.dataPool.setAvgThroughput(0.0D);
			activity.dataPool.setCurThroughput(0.0F);

			// Leaving this block early skips the "not connected" notice
			networkCheck:
			{
				// Only network 1, data 1 and repeat mode off leads to notifyTestEnd and skips the
				// notice. Every other path calls getNetworkState again, after any refresh, and
				// shows the toast when it returns 0.
				if (activity.dataPool.getNetworkState() == 1)
				{
					globalDataPool.refreshNetworkState();
					if (activity.dataPool.getDataState() == 1)
					{
						globalDataPool.refreshDataState();
						if (activity.dataPool.isRepeatMode() == false)
						{
							globalDataPool.notifyTestEnd();
							break networkCheck;
						}
					}
				}
				if (activity.dataPool.getNetworkState() == 0)
				{	
					Toast.makeText(activity, "Network is not connect!!", Toast.LENGTH_SHORT).show();
				}
			}
			Log.i("Tel","[VOD_2]>>> application.setCh_stat_updata_flag(1);");
			Log.i("Tel"," ");				
	
			// Reached on every path through the block above.
			activity.dataPool.setChStatUpdateFlag(1);
			break;
		case 22: 
			// Success: totalCount counts successes and timeouts. The average uses fileSize rather
			// than totalBytes, e.g. fileSize 1,000,000 over nowTime 4000 gives avgRate 2000.
			activity.successCount += 1;
			activity.totalCount  = (activity.successCount + activity.timeoutCount);
			activity.statValue = paramMessage.arg2;
			activity.nowTime = paramMessage.arg2;
			activity.timeDelta = (activity.nowTime - activity.lastTime);
			activity.lastTime = activity.nowTime;
			activity.rate = (8.0D * (activity.totalBytes - activity.lastBytes));
			activity.lastBytes = activity.totalBytes;
			activity.rate /= activity.timeDelta;
			activity.avgRate = (8.0D * activity.fileSize / activity.nowTime);
			Log.i("Net", "file Size : " + (double) activity.fileSize + " --- m_iNowTime : " + activity.nowTime + " --- AveTh : " + activity.avgRate);

			Log.i("Tel", ".....application.setSc_fileRcv_per(100)");
			activity.dataPool.setFileRcvPercent(100);

			activity.dataPool.setTotalBytes(activity.totalBytes);
			activity.dataPool.setTotalTime(activity.nowTime);
			activity.refreshStats();
			activity.updateTotalCount(activity.totalCount);
			activity.setStatus("Complete");
			activity.dataPool.setCallElapsed(3, activity.statValue);
			activity.dataPool.setAvgThroughput(activity.avgRate);
			activity.dataPool.setCurThroughput((float)activity.rate);
			// This second pass replaces the byte total with fileSize, so the final refreshStats
			// shows the full file size.
			activity.dataPool.setTotalBytes(activity.fileSize);
			activity.dataPool.setTotalTime(activity.nowTime);
			activity.refreshStats();

			activity.resultText = "Success";

			// Record codes by outcome: 3 success, 4 timeout, 7 drop, 5 for both connect and
			// traffic errors, 8 traffic start.
			activity.sendRecord(activity.callIndex, 3);
			 
			activity.dataPool.setCallState(activity.dataPool.getEndState());
			
			callTestVODAct.reportResult();
			// Here playback stops after the result is reported; the timeout branch stops it before
			// recording.
			activity.stopPlayback();
			break;
		case 43: 
			// Timeout: like success it raises totalCount. The average uses the totalBytes actually
			// received, and the status also goes to slot 3.
			activity.timeoutCount += 1;

			activity.totalCount = (activity.successCount + activity.timeoutCount);
			activity.updateTotalCount(activity.totalCount);
			activity.statValue = paramMessage.arg2;
			activity.dataPool.setCallElapsed(3, activity.statValue);
			activity.nowTime = paramMessage.arg2;
			activity.timeDelta = (activity.nowTime - activity.lastTime);
			activity.lastTime = activity.nowTime;
			activity.rate = (8L * (activity.totalBytes - activity.lastBytes));
			activity.lastBytes = activity.totalBytes;
			activity.rate /= activity.timeDelta;
			activity.avgRate = (8L * activity.totalBytes / activity.nowTime);

			activity.dataPool.setTotalBytes(activity.totalBytes);
			activity.dataPool.setTotalTime(activity.nowTime);
			activity.refreshStats();
			activity.dataPool.setTotalBytes(activity.totalBytes);
			activity.dataPool.setTotalTime(activity.nowTime);
			activity.dataPool.setAvgThroughput(activity.avgRate);
			activity.dataPool.setCurThroughput((float)activity.rate);
			
			activity.statValue = paramMessage.arg2;
			activity.dataPool.setCallElapsed(3, activity.statValue);

			activity.setStatus("Timeout");
			activity.dataPool.setTestStatus(3, "Timeout");

			activity.stopPlayback();

			activity.resultText = "Timeout";
			
			activity.sendRecord(activity.callIndex, 4);

			callTestVODAct.reportResult();
			
			activity.dataPool.setCallState(activity.dataPool.getEndState());
			break;
		case 42: 
			// Drop: only dropCount changes, not totalCount, and the call ends in the drop state
			// rather than the end state.
			activity.dropCount += 1;

			activity.updateDropCount(activity.dropCount);
			activity.statValue = paramMessage.arg2;
			activity.nowTime = paramMessage.arg2;
			activity.resultText = "Drop";
			activity.timeDelta = (activity.nowTime - activity.lastTime);
			activity.lastTime = activity.nowTime;
			activity.rate = (8.0D * (activity.totalBytes - activity.lastBytes));
			activity.lastBytes = activity.totalBytes;
			activity.rate /= activity.timeDelta;
			// The error listener reports a drop with a time of 0
			activity.avgRate = (activity.nowTime != 0) ? (8L * activity.totalBytes / activity.nowTime) : 0.0D;
			
			activity.dataPool.setTotalBytes(activity.totalBytes);
			activity.dataPool.setTotalTime(activity.nowTime);
			activity.refreshStats();
			
			activity.dataPool.setCallElapsed(3, activity.statValue);
			activity.setStatus("Drop");
			activity.dataPool.setTestStatus(3, "Drop");
			
			activity.sendRecord(activity.callIndex, 7);
			callTestVODAct.reportResult();

			activity.dataPool.setCallState(activity.dataPool.getDropState());
			break;
		case 41: 
			// Connect failure: only counts, status and record are updated; there is no rate
			// sample, byte total, call state change or playback stop.
			activity.errCount += 1;
			activity.updateErrCount(activity.errCount);
			activity.statValue = paramMessage.arg2;
			activity.nowTime = paramMessage.arg2;
			activity.resultText = "Fail Connect";
			activity.dataPool.setCallElapsed(3, activity.statValue);
			activity.setStatus("Connect Err");
			activity.dataPool.setTestStatus(3, "Connect Err");
			activity.sendRecord(activity.callIndex, 5);
			callTestVODAct.reportResult();
			break;
		// Traffic error: it shares errCount and record code 5 with connect failures, but also
		// takes a rate sample and sets the error call state.
		case 40: 
			activity.errCount += 1;

			activity.updateErrCount(activity.errCount);
			activity.statValue = paramMessage.arg2;
			activity.nowTime = paramMessage.arg2;
			activity.resultText = "Fail TRAFFIC";
			activity.timeDelta = (activity.nowTime - activity.lastTime);
			activity.lastTime = activity.nowTime;
			activity.rate = (8.0D * (activity.totalBytes - activity.lastBytes));
			activity.lastBytes = activity.totalBytes;
			activity.rate /= activity.timeDelta;
			// The error listener reports a traffic error with a time of 0
			activity.avgRate = (activity.nowTime != 0) ? (8L * activity.totalBytes / activity.nowTime) : 0.0D;
			
			activity.dataPool.setCallElapsed(3, activity.statValue);
			activity.setStatus("Traffic Err");
			activity.dataPool.setTestStatus(3, "Traffic Err");
			
			activity.sendRecord(activity.callIndex, 5);
			callTestVODAct.reportResult();

			activity.dataPool.setCallState(activity.dataPool.getErrorState());
			break;
		case 12: 
			// Traffic start: rate, peak, average, byte and sample fields are zeroed before
			// startTrafficMonitor, so the first sample measures from zero bytes.
			activity.showTrafficTime(paramMessage.arg2);
			Log.i("Net", "Traffic Start");

			activity.peakRate = 0.0D;
			activity.rate = 0.0D;
			activity.peakRate = 0.0D;
			activity.avgRate = 0.0D;
			activity.totalBytes = 0L;
			activity.lastBytes = 0L;
			activity.sampleIndex = 0;
			activity.dataPool.setTestStatus(3, "Traffic");

			activity.startTrafficMonitor();

			activity.sendRecord(activity.callIndex, 8);
			
			activity.dataPool.setCallState(activity.dataPool.getTrafficState());
			break;
		case 11: 
			// Next call: onCallEnded runs before callIndex is incremented and onCallIndexChanged
			// runs after. totalBytes is left for code 12 to clear, while lastTime is reset to 0
			// here.
			callTestVODAct.onCallEnded();
			activity.callIndex += 1;
			callTestVODAct.onCallIndexChanged();

			activity.setCallIndex(paramMessage.arg2);
			activity.rate = 0.0D;
			activity.peakRate = 0.0D;
			activity.avgRate = 0.0D;
			activity.lastBytes = 0L;
			activity.sampleIndex = 0;
			activity.lastTime = 0L;
		
			activity.dataPool.setTestStatus(3, "Idle");
			break;
		case 2: 
			// Traffic progress: a rate sample is taken only after more than 990 since the last
			// one. E.g. lastTime 2000, nowTime 3100, totalBytes 500,000 and lastBytes 362,500 give
			// rate 8 × 137,500 / 1100 = 1000. Shorter steps only update the shown time and status.
			activity.showTrafficTime(paramMessage.arg2);
			activity.nowTime = paramMessage.arg2;
			activity.timeDelta = (activity.nowTime - activity.lastTime);
			if (activity.timeDelta > 990L)
			{
				activity.rate = (8.0D * (activity.totalBytes - activity.lastBytes));
				activity.rate /= activity.timeDelta;
				activity.lastBytes = activity.totalBytes;
				activity.avgRate = ((double) (activity.totalBytes * 8L) / (float) activity.nowTime);
				activity.dataPool.setCurThroughput((float)activity.rate);
				activity.dataPool.setAvgThroughput(activity.avgRate);
				activity.lastTime = activity.nowTime;
		
				activity.dataPool.setTotalBytes(activity.totalBytes);
				activity.dataPool.setTotalTime(activity.nowTime);
				activity.refreshStats();
			}
			
			activity.dataPool.setTestStatus(3, "Traffic");
	
			activity.trafficTime = paramMessage.arg2;
			break;
		case 1: 
			
			// Idle before a call: arg2 goes to setCallIndex, and the data pool's throughputs, last
			// bytes, last time and receive percentage are cleared. The activity's own rate fields
			// are left alone.
			activity.setCallIndex(paramMessage.arg2);
			
			activity.dataPool.setTestStatus(3, "Idle");

			activity.dataPool.setAvgThroughput(0.0D);
			activity.dataPool.setCurThroughput(0.0F);
			activity.dataPool.setLastBytes(0L);
			activity.dataPool.setLastTime(0L);
			activity.dataPool.setFileRcvPercent(0);
			break;
		// Resets the sample statistics and sets the idle time from arg2.
		case 21:
			// Unlike code 1, it leaves the data pool and status untouched.
			activity.sampleCount = 0;
			activity.sampleTotal = 0;
			activity.peakAvg = 0.0F;
			activity.lastAvg = 0.0F;
			activity.setCallIndex(paramMessage.arg2);
			break;
		// Unknown codes have still updated processState and the traffic-idle flag above.
		default:
			break;
		}
	}
}
