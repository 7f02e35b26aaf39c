/*
 * Applies progress and result messages for the HTTP site-access test to the activity's counters,
 * its site table widgets and the shared dataPool, choosing the action by msg.arg1. Code 11
 * highlights the current site row, 12 takes traffic baselines and loads the page, 2 samples
 * throughput during the access, and 22, 41 or 43 record the outcome and move siteIndex to the next
 * site, wrapping at siteCount. Code 99 restarts the site list for a new round and 97 ends the test
 * and uploads results. The handler changes views directly, so its looper must be the thread that
 * created those views.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class CallTestHandler extends Handler {
	final callTestHTTPAct activity;

	CallTestHandler(callTestHTTPAct activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Code 12 sets the HTTP call state to 0 and every other code except 2 sets it to 1, so the
		// frequent code 2 samples leave it as it was.
		if (msg.arg1 == 12)
			activity.dataPool.setHttpCallState(0);
		else if (msg.arg1 != 2)
			activity.dataPool.setHttpCallState(1);
		switch (msg.arg1) {
		case 97: // self Test mode Stop
			callTestHTTPAct.doNothingA();
			// All rounds done: the HTTP test's own state returns to idle, as the FTP runner's end does.
			activity.dataPool.setThirdTestState(0);
			activity.closeLogFile();
			activity.dataPool.setCallStateText(2, "Stop");
			activity.dataPool.setHttpCallOnOffFlag(0);
			// Test-active is cleared only when no other test still runs, so a parallel test keeps
			// the shared flag on.
			if (activity.dataPool.isOtherTestActive() != true)
				activity.dataPool.setTestActive(false);
			activity.started = false;
			android.util.Log.i("Tel", "2...application.setnHTTPCall_ONOF_FFlag(0)");
			android.util.Log.i("Tel", "AutoCall End : ");
			// callCount is set to cycleCount so the final count shown matches the cycle total.
			activity.callCount = activity.cycleCount;
			// Results are uploaded only when the network state is 1 and the server state is 1
			// after connectServer. sent becomes true only once the server is also disconnected,
			// and that step is skipped while another test is active.
			boolean sent = false;
			if (activity.dataPool.getNetworkState() == 1) {
				globalDataPool.connectServer();
				if (activity.dataPool.getServerState() == 1) {
					globalDataPool.sendResult();
					if (activity.dataPool.isOtherTestActive() != true) {
						globalDataPool.disconnectServer();
						sent = true;
					}
				}
			}
			// The warning toast appears only when the network state is 0; a server that is not
			// reached, or an active other test, passes silently.
			if (!sent && activity.dataPool.getNetworkState() == 0)
				Toast.makeText(activity, "Network is not connect!!", 0).show();
			android.util.Log.i("Tel", "[HTTP_2]>>> application.setCh_stat_updata_flag(1);");
			activity.dataPool.setChStatUpdateFlag(1);
			break;
		case 1:
			android.util.Log.i("Tel", "Main Idle : " + msg.arg2);
			// Code 1 only updates the load time from arg2 and resets the shown rates and sample
			// counters to 0.
			activity.updateLoadTime(msg.arg2);
			activity.dataPool.setCallStateText(2, "Idle");
			activity.dataPool.setCurrentThroughput(0.0);
			activity.dataPool.setAverageThroughput(0.0f);
			activity.dataPool.setSampleValue(0L);
			activity.dataPool.setSampleTotal(0L);
			activity.dataPool.setCallPhase(0);
			break;
		case 2:
			android.util.Log.i("Tel", "1...[ACC]msg.arg2=" + msg.arg2);
			activity.updateSize(msg.arg2);
			activity.counterAA = msg.arg2;
			activity.counterAB = activity.counterAA - activity.startTime;
			android.util.Log.i("Tel", "Main ACCESS : " + msg.arg2 + " : " + activity.startTime + " : "
					+ activity.counterAB);
			// Throughput is sampled only after arg2 has moved more than 950 past startTime, and
			// startTime then moves up to arg2. Example: startTime 0 and arg2 1000 give counterAB
			// 1000 and a sample; the next sample needs arg2 above 1950. Code 11 resets startTime
			// to 0 for each site.
			if (activity.counterAB > 950L) {
				long rxBytes = 0L;
				try {
					activity.saveTrafficBase();
					rxBytes = activity.counterBF;
					activity.counterAD = activity.counterBF;
					// If saveTrafficBase throws, rxBytes stays 0 and counterAG keeps its
					// previous value.
					activity.counterAG = globalDataPool.getTimeMillis();
				} catch (Exception rpE) {
					android.util.Log.i("Tel", "1...getNetworkPhyLayer() Exp Err..." + rpE.getMessage());
				}
				activity.startTime = activity.counterAA;
				// Elapsed time and received count are measured from the access-start baselines
				// counterAE and counterAC, not from the previous sample. The rate is received × 8
				// / elapsed in long division: 250000 over 2000 gives 1000.
				long elapsed = activity.counterAG - activity.counterAE;
				long received = rxBytes - activity.counterAC;
				// A zero or negative elapsed time skips the division and keeps the previous
				// lastRate.
				if (elapsed > 0L) {
					activity.lastRate = received * 8L / elapsed;
					activity.dataPool.setSampleValue(elapsed);
				}
				activity.lastRxBytes = activity.counterBF;
				activity.counterAH = activity.counterAG;
				// The average spans the whole access, as at its end (case 22).
				if (elapsed > 0L) {
					activity.lastAverage = received * 8L / elapsed;
				}
				activity.updateSiteThroughput(activity.lastAverage);
				activity.dataPool.setCurrentThroughput(activity.lastRate);
				activity.dataPool.setAverageThroughput(activity.lastAverage);
				activity.dataPool.setReceivedBytes(rxBytes - activity.counterAC);
				activity.dataPool.setElapsedTime(activity.counterAG - activity.counterAE);
				android.util.Log.i("Tel", "binThroughputInfoSave(1)...");
				activity.binThroughputInfoSave();
				activity.lastRxBytes = rxBytes;
			}
			activity.dataPool.setCallStateText(2, "Access");
			break;
		case 3:
			android.util.Log.i("Tel", "CALL CNT : " + msg.arg2);
			// Takes the round number from the sender; code 99 increments it locally instead.
			activity.callCount = msg.arg2;
			break;
		case 12:
			try { // calc takt from Access start
				// Baselines are zeroed first. If saveTrafficBase throws, they stay 0 and do not
				// keep the previous site's values.
				activity.counterAC = 0;
				activity.counterAD = 0;
				activity.counterAF = 0;
				activity.counterAE = 0;
				activity.saveTrafficBase();
				// counterAC and counterAE become the count and time baselines that later code 2
				// samples and the code 22 result subtract from.
				activity.counterAC = activity.counterBF;
				activity.counterAD = activity.counterBF;
				activity.lastRxBytes = activity.counterBF;

				activity.counterAE = globalDataPool.getTimeMillis();
				activity.counterAH = activity.counterAE;
			} catch (Exception rpE) {
				android.util.Log.i("Tel", "2...getNetworkPhyLayer() Exp Err..." + rpE.getMessage());
			}
			android.util.Log.i("Tel", "Main Traffic : " + msg.arg2);
			activity.dataPool.setCallStateText(2, "Access");
			// Per-access measurement fields are cleared before the page load so values from the
			// previous site do not carry over.
			activity.measuredValue = (float) 0.0;
			activity.recvCount = 0;
			activity.counterAI = 0;
			activity.counterAJ = 0;
			android.util.Log.i("Tel", "[ACT_STATE_ACCESS_START]URL=http://" + activity.siteNames[activity.siteIndex]);
			activity.webView.loadUrl("http://" + activity.siteNames[activity.siteIndex]);
			// Record code 8 is written at access start; codes 3, 4 and 5 are written for the
			// complete, incomplete and connect-error outcomes.
			activity.writeHttp2RfRecord(activity.callCount, activity.siteIndex,
					activity.siteNames[activity.siteIndex], 8);
			activity.dataPool.addEvent(activity.dataPool.callStartEvent());
			break;
		case 11:
			android.util.Log.i("Tel", "Main Idle Start");
			// sizes keeps, per site, the round number in which that site was last started, and it
			// is shown as the try count.
			activity.sizes[activity.siteIndex] = (int) activity.callCount;
			activity.updateTryCount(activity.sizes[activity.siteIndex]);
			activity.updateSiteName(activity.siteNames[activity.siteIndex]);
			// ------- select bar change -----
			activity.siteWidgets[activity.siteIndex].timeProgressBar.setMax(activity.maxProgress);
			activity.maxDuration = 0;
			activity.startTime = 0;
			activity.siteWidgets[activity.siteIndex].indexText.setBackgroundColor(activity.getResources().getColor(
					R.color.cell_background_select));
			activity.siteWidgets[activity.siteIndex].successText.setBackgroundColor(activity.getResources().getColor(
					R.color.cell_background_select));
			activity.siteWidgets[activity.siteIndex].accessText.setBackgroundColor(activity.getResources().getColor(
					R.color.cell_background_select));
			activity.siteWidgets[activity.siteIndex].currentCountText.setBackgroundColor(activity.getResources().getColor(
					R.color.cell_background_select));
			activity.siteWidgets[activity.siteIndex].failText.setBackgroundColor(activity.getResources().getColor(
					R.color.cell_background_select));
			activity.siteWidgets[activity.siteIndex].idleText.setBackgroundColor(activity.getResources().getColor(
					R.color.cell_background_select));
			activity.siteWidgets[activity.siteIndex].throughputText.setBackgroundColor(activity.getResources().getColor(
					R.color.cell_background_select));
			// Keeps the highlighted row in view. Rows 0 to 2 leave the list at the top, and later
			// rows scroll 30 pixels for each row past the third; siteIndex 5 scrolls to y = 90.
			if (activity.siteIndex < 3) {
				activity.siteScrollView.scrollTo(0, 0);
			} else {
				activity.siteScrollView.scrollTo(0, (activity.siteIndex - 2) * 30);
			}
			// The row before the current one returns to the normal color. For site 0 that is the
			// last row, which is left alone when callCount is 1 because no earlier row exists in
			// that round.
			if (activity.siteIndex == 0) {
				if (activity.callCount != 1) {
					activity.siteWidgets[activity.siteCount - 1].indexText.setBackgroundColor(activity
							.getResources().getColor(R.color.cell_background));
					activity.siteWidgets[activity.siteCount - 1].successText.setBackgroundColor(activity
							.getResources().getColor(R.color.cell_background));
					activity.siteWidgets[activity.siteCount - 1].accessText.setBackgroundColor(activity
							.getResources().getColor(R.color.cell_background));
					activity.siteWidgets[activity.siteCount - 1].currentCountText.setBackgroundColor(activity
							.getResources().getColor(R.color.cell_background));
					activity.siteWidgets[activity.siteCount - 1].failText.setBackgroundColor(activity
							.getResources().getColor(R.color.cell_background));
					activity.siteWidgets[activity.siteCount - 1].idleText.setBackgroundColor(activity
							.getResources().getColor(R.color.cell_background));
					activity.siteWidgets[activity.siteCount - 1].throughputText.setBackgroundColor(activity
							.getResources().getColor(R.color.cell_background));
				}
			} else {
				activity.siteWidgets[activity.siteIndex - 1].indexText.setBackgroundColor(activity
						.getResources().getColor(R.color.cell_background));
				activity.siteWidgets[activity.siteIndex - 1].successText.setBackgroundColor(activity
						.getResources().getColor(R.color.cell_background));
				activity.siteWidgets[activity.siteIndex - 1].accessText.setBackgroundColor(activity
						.getResources().getColor(R.color.cell_background));
				activity.siteWidgets[activity.siteIndex - 1].currentCountText.setBackgroundColor(activity
						.getResources().getColor(R.color.cell_background));
				activity.siteWidgets[activity.siteIndex - 1].failText.setBackgroundColor(activity
						.getResources().getColor(R.color.cell_background));
				activity.siteWidgets[activity.siteIndex - 1].idleText.setBackgroundColor(activity
						.getResources().getColor(R.color.cell_background));
				activity.siteWidgets[activity.siteIndex - 1].throughputText.setBackgroundColor(activity
						.getResources().getColor(R.color.cell_background));
			}
			activity.dataPool.setCallStateText(2, "Idle");
			// clearCache(false) clears the WebView's memory cache and keeps its disk files; the
			// activity's own clearCache is called next.
			activity.webView.clearCache(false);
			activity.clearCache();
			break;
		case 21:
			android.util.Log.i("Tel", "Main Idle End : " +msg.arg2);
			activity.updateLoadTime(msg.arg2);
			activity.siteWidgets[activity.siteIndex].timeProgressBar.setMax(activity.dropLimit);

			break;
		case 41: // Connection Fail
			android.util.Log.i("Tel", "....Start[B]callHistoryInfoSetting= " + activity.callCount + "/"
					+ activity.siteIndex + "=Connect Err    , msg.arg2= " + msg.arg2);
			// DownloadRunnable puts the site index it started with into what. A message for a
			// different site is dropped before any counter changes, though the call state set
			// above still applies.
			if (activity.siteIndex != msg.what) {
				return;
			}
			android.util.Log.i("Tel", "Connect Err fail add : " + msg.arg2);
			// failCounts is kept apart from the success total that codes 22 and 43 compute.
			activity.failCounts[activity.siteIndex] = activity.failCounts[activity.siteIndex] + 1;
			activity.updateFailCount(activity.failCounts[activity.siteIndex]);
			activity.maxDuration = 0;
			activity.resultText = "ERR_CONNECT";
			activity.saveSiteResult("Connect Err ", activity.siteIndex);
			activity.dataPool.setCallStateText(2, "Conn Err");
			activity.dataPool.setFailBytes(2, msg.arg2);
			activity.writeHttp2RfRecord(activity.callCount, activity.siteIndex,
									activity.siteNames[activity.siteIndex], 
									5);
			callTestHTTPAct.doNothingB();

			activity.dataPool.addEvent(activity.dataPool.callFailEvent());
			// ------ for next Site
			activity.siteIndex++;
			if (activity.siteIndex >= activity.siteCount) {
				activity.siteIndex = 0;
			}
			break;
		case 43: // Timeout
			if (activity.siteIndex != msg.what) {
				return;
			}
			android.util.Log.i("Tel", "Timeout Err fail add : " + msg.arg2);
			// A timeout counts toward the success column, because successCounts is completions
			// plus timeouts.
			activity.timeoutCounts[activity.siteIndex] = activity.timeoutCounts[activity.siteIndex] + 1;
			activity.successCounts[activity.siteIndex] = activity.trafficCounts[activity.siteIndex]
					+ activity.timeoutCounts[activity.siteIndex];
			activity.updateSuccessCount(activity.successCounts[activity.siteIndex]);
			android.util.Log.i("Tel", "3...[ACC]msg.arg2=" + msg.arg2);
			activity.updateSize(msg.arg2);
			
			activity.maxDuration = 0;

			// Setting running to true ends DownloadRunnable's read loop. That thread then closes
			// its streams, sets running back to false and returns without sending code 22.
			activity.running = true;
			activity.resultText = "Timeout";
			activity.saveSiteResult("Incomplete  ", activity.siteIndex);
			activity.dataPool.setCallStateText(2, "Incomp");
			activity.dataPool.setFailBytes(2, msg.arg2);
			activity.writeHttp2RfRecord(activity.callCount, activity.siteIndex,
									activity.siteNames[activity.siteIndex], 
									4);
			callTestHTTPAct.doNothingB();

			// A timeout logs a call-end event, like a completion, not the fail event that code 41
			// logs.
			activity.dataPool.addEvent(activity.dataPool.callEndEvent());
			// ------ for next Site
			activity.siteIndex++;
			if (activity.siteIndex >= activity.siteCount) {
				activity.siteIndex = 0;
			}
			break;
		case 22: // Complete
			android.util.Log.i("Tel", "....Start[B]callHistoryInfoSetting= " + activity.callCount + "/"
					+ activity.siteIndex + "=Complete    ");
			// fThVal stays 0 if saveTrafficBase throws or if the elapsed time is not positive.
			float fThVal = 0;
			try {
				activity.saveTrafficBase();
				activity.counterAD = activity.counterBF;
				activity.counterAF = globalDataPool.getTimeMillis();

				// Rate = (counterAD − counterAC) × 8 / (counterAF − counterAE) in long division,
				// then widened to float: a delta of 250000 over 2000 gives 1000.0, and any
				// fraction is lost before the conversion. A negative delta, where the count fell
				// below its start baseline, uses the whole counterAD value instead.
				if ((activity.counterAF - activity.counterAE) > 0) {
					if ((activity.counterAD - activity.counterAC) >= 0) {
						fThVal = (activity.counterAD - activity.counterAC) * 8L
								/ (activity.counterAF - activity.counterAE);
						activity.dataPool.setSampleValue(activity.counterAD - activity.counterAC);
					} else {
						fThVal = activity.counterAD * 8L
								/ (activity.counterAF - activity.counterAE);
					}
				}
			} catch (Exception jPE) {
				android.util.Log.i("Tel", "3...getNetworkPhyLayer() Exp Err..." + jPE.getMessage());
			}
			activity.trafficCounts[activity.siteIndex] = activity.trafficCounts[activity.siteIndex] + 1;
			activity.successCounts[activity.siteIndex] = activity.trafficCounts[activity.siteIndex]
					+ activity.timeoutCounts[activity.siteIndex];
			activity.updateSuccessCount(activity.successCounts[activity.siteIndex]);
			android.util.Log.i("Tel", "2...[ACC]msg.arg2=" + msg.arg2);
			activity.updateSize(msg.arg2);

			// Only accesses shorter than 1000 take fThVal as lastAverage; longer ones keep the
			// average from the last code 2 sample.
			if((activity.counterAF - activity.counterAE) < 1 * 1000)
				activity.lastAverage = fThVal;
			activity.lastRate = fThVal;
			activity.rates[activity.siteIndex] = activity.lastRate;
			activity.updateSiteThroughput(activity.lastAverage);
			activity.dataPool.setCurrentThroughput(activity.lastRate);
			activity.dataPool.setAverageThroughput(activity.lastAverage);
			
			activity.resultText = "Complete";
			activity.dataPool.setReceivedBytes((int) (activity.counterAD - activity.counterAC));
			activity.dataPool.setElapsedTime(activity.counterAF - activity.counterAE);
			activity.binThroughputInfoSave();
			activity.saveSiteResult("Complete    ", activity.siteIndex);
            activity.dataPool.setCallStateText(2, "Complete");
            activity.dataPool.setCompleteBytes(2, msg.arg2);
			activity.writeHttp2RfRecord(activity.callCount, activity.siteIndex,
									activity.siteNames[activity.siteIndex], 
									3);

			callTestHTTPAct.doNothingB();
			activity.dataPool.addEvent(activity.dataPool.callEndEvent());

			// These are cleared only on completion; codes 41 and 43 leave lastCurrent and
			// retryCount as they were.
			activity.lastCurrent = 0;
			activity.retryCount = 0;
			activity.maxDuration = 0;
			activity.siteIndex++;
			if (activity.siteIndex >= activity.siteCount) {
				activity.siteIndex = 0;
			}
			break;
		case 99: // next cycle
			// Code 99 starts a new round at the first site and counts it.
			activity.siteIndex = 0;
			activity.callCount++;
			break;
		default:
			break;
		} // SW END
		try {
			if (activity.dataPool.getCallState() == 2) {
				String t1 = String.format(" T(%2d/%3d  %s)",
						(int) (activity.dataPool.getStateElapsedTime(2) / 1000),
						(int) (activity.dataPool.getStateTotalTime(2) / 1000),
						activity.dataPool.getStateText(2));
				t1 += String.format("  %4.1f/%4.1f(Kbps)", activity.dataPool.getCurrentRate(),
						(float) activity.dataPool.getAverageRate());
			}
		} catch (Exception e) {
		}
	}
}
