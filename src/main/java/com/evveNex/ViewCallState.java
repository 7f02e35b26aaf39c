/*
 * Shows the live state of a call test: per-mode counters and times, Wi-Fi details, CPU and free
 * memory, and two ChartViews for RSSI history and throughput, all read from the application object
 * cast to globalDataPool. onCreate binds the views, fills both charts with 50 zero-valued bb
 * entries and starts a daemon thread running ViewCallStatePoller, which is built with this
 * activity. updateCallInfo formats the texts of the current mode and either stores them into
 * callStateRecord's byte blocks and shows them, or, in replay, shows what those blocks hold. It
 * then mirrors the counts into callCounters, feeds both charts and advances tick; onDestroy
 * interrupts the thread.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.a_2;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.be;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.d.aj;
import com.artfulbits.aiCharts.d.o;

public class ViewCallState extends Activity {

	TextView tvThroughput;
	TextView tvFileInfoTitle, tvFileInfo;
	TextView tvWifiRxTitle;
	TextView tvSsidTitle, tvBssidTitle, tvRxTitle, tvChannelTitle, tvAuthTitle, tvSpeedTitle;
	TextView tvGraphTitle7, tvGraphTitle8, tvGraphTitle9;
	TextView tvSsidValue, tvBssidValue, tvRssiValue, tvChannelValue, tvAuthValue, tvSpeedValue;
	TextView tvGraphValue7, tvGraphValue8, tvGraphValue9;
	globalDataPool dataPool;
	
	LinearLayout llGraphRssi, llGraphThroughput;
	LinearLayout llThreeGInfo, llLteInfo;
	
	ChartView chartRssi;
	be rssiSeries;
	
	ChartView chartThroughput;
	be secThroughputSeries;
	be avgThroughputSeries;
	
	TextView tvCallKind, tvTotalCount, tvIdle, tvSetup, tvTraffic, tvCallState;
	TextView tvTryCount, tvSuccess, tvTimeout, tvDrop, tvFail, tvPending;
	
	/**
	 * Counter passed as the first argument of each new bb in updateCallInfo and used for the
	 * throughput axis values tick - 50 and tick. It starts at 50 because onCreate adds bb objects
	 * built from 0 to 49; each updateCallInfo adds one, so after 10 updates the axis values are 10
	 * and 60.
	 */
	int tick = 50;
	
	TextView tvRxValue = null;
	TextView tvThroughputCur = null;
	TextView tvThroughputAvg = null;
	
	Button btnPrev = null;
	Button btnNext = null;
	
	public int kind = 0;
	int index = 0;
	String stateLabel = "", bssidLabel = "";
	float cpuLoad = 0;
	float freeMemory = 0;
	int callType = 0;
	
	TextView tvCpuInfo = null;
	
	/**
	 * Texts built by updateCallInfo. They live in fields, not locals, so a mode that builds none
	 * of them (4 or unlisted) still passes the previous call's values on to the data pool, and
	 * before any build they are empty strings.
	 */
	String scText = "";
	String callTypeLabel = "";
	String idleText = "";
	String setupText = "";
	String tryText = "";
	String trafficText = "";
	String fileInfoLabel = "";
	String fileInfoValue = "";
	String totalText = "";
	String successText = "";
	String timeoutText = "";
	String dropText = "";
	String failText = "";
	String pendingText = "";
	String throughputText = "";
	String extraText1 = "";
	String extraText2 = "";
	String extraText3 = "";
	/**
	 * Throughput values kept between updates. In live mode they are refreshed from the data pool
	 * on each call; in replay mode they are read back from callStateRecord.size and offset.
	 */
	double avgThroughput = 0;
	double secThroughput = 0;
	
	/**
	 * Static reference to the most recently created instance; set in onCreate and cleared in
	 * onDestroy only while it still points to that instance.
	 */
	public static Context context;	
	
	/**
	 * Sliding window of the last 50 RSSI readings, oldest at index 0 and newest at 49. It stays
	 * null until onCreate, so updateCallInfo needs onCreate to have run first.
	 */
	private int[] rssiHistory = null;
	
	/**
	 * Built with this activity at construction; onCreate runs it on a daemon thread and keeps that
	 * thread in backgroundThread so onDestroy can interrupt it.
	 */
	private Runnable backgroundTask = new ViewCallStatePoller(this);
	private Thread backgroundThread = null;
	
	Handler uiHandler = new ViewCallStateHandler(this);
	
	/**
	 * One listener instance serves both the previous and the next button.
	 */
	View.OnClickListener clickListener  = new ViewCallStateNextListener(this);
	
	TextView tvViewName = null;
	
	/**
	 * Rebuilds every call-state text from the data pool for the mode from getCallType() and
	 * refreshes both charts. It touches views, chart fields and rssiHistory without null checks,
	 * so it depends on onCreate having run. Three switches on the same mode pick the prefix, the
	 * label and the counter set. Exceptions are not caught here; onResume catches them, so one
	 * failing copy leaves the rest of that update undone, the tick increment included.
	 */
	public final void updateCallInfo() {
		
		int uiMode;
		String preString = "";
		// Modes 0 to 4 are voice, FTP, HTTP, VOD and PING by the labels chosen below; any other
		// value falls to the default branches.
		uiMode = dataPool.getCallType();	
		// isScenarioRunning() decides whether scText becomes the scenario counter or the name of
		// the selected call type.
		boolean startSuccess = dataPool.isScenarioRunning();
		boolean voiceBgStartCall = dataPool.isVoiceSelected();
		boolean ftpBgStartCall = dataPool.isFtpSelected();
		boolean httpBgStartCall = dataPool.isHttpSelected();
		boolean vodBgStartCall = dataPool.isVodSelected();
		boolean pingBgStartCall = dataPool.isPingSelected();
		
		// The " SC a/b" prefix and the short mode tag go into the texts only while a scenario runs (isScenarioRunning()).
		if (startSuccess){
			// With getScenarioIndex() 2 and getScenarioCount() 5 this gives " SC 2/5".
			scText = String.format(" SC %d/%d", dataPool.getScenarioIndex(), dataPool.getScenarioCount());
			switch (uiMode){
				case 0:
					preString = String.format("VO ");
					break;
				case 1:
					preString = String.format("FTP ");
					break;
				case 2:
					preString = String.format("HT ");
					break;
				case 3:
					preString = String.format("VOD ");
					break;
				case 4:
					preString = String.format("PING ");
					break;
				default: 						
					break;		
			}
		}
		else{
			scText = "";
			preString = "";
		}
		
		// In modes 0 to 3 the counter switch below replaces this label with a count, so the word
		// form survives only for mode 4 and unlisted modes.
		switch (uiMode){
			case 0:
				callTypeLabel = String.format(" Voice");
				break;
			case 1:
				callTypeLabel = String.format(" FTP");
				break;
			case 2:
				callTypeLabel = String.format(" HTTP");
				break;
			case 3:
				callTypeLabel = String.format(" VOD");
				break;
			case 4:
				callTypeLabel = String.format(" PING");
				break;
			default: 						
			break;		
		}
		
		// The checks run in order and each overwrites scText, so the last selected type wins: with
		// voice and FTP both selected the text is " FTP", and PING beats all. With none selected
		// scText stays empty, as the else branch above left it.
		if (!startSuccess) {
			if (voiceBgStartCall)
				scText = " Voice";
				
			if (ftpBgStartCall)
				scText = " FTP";
				
			if (httpBgStartCall)
				scText = " HTTP";
				
			if (vodBgStartCall)
				scText = " VOD";
				
			if (pingBgStartCall)
				scText = " PING";
		}
		
		String kindString;
		// tvCallKind gets this kind text first, but modes 0 to 3 overwrite it later in the same
		// call with scText or block1, so it stays visible only for mode 4 and unlisted modes.
		switch(dataPool.getCallKindType()){
			case 1:
				kindString = " FTP";
				break;
			case 2:
				kindString = " Voice(3G)";
				break;
			case 3:
				kindString = " Voice(HD)";
				break;
			default:
				kindString = "";
				break;
		}
		tvCallKind.setText(kindString);
		
		// Each listed mode builds the same set of text fields, stores or shows them depending on
		// getReplayMode(), and then writes the same callCounters fields; the modes differ in which
		// counters feed each text.
		switch (uiMode) {
			case 0:
				// Voice total is the success, drop and fail counts added. With 5, 1 and 2 the total is
				// 8 and the success text shows 5.
				int voiceSuccessCnt = dataPool.getSuccessCount(uiMode) + dataPool.getDropCount(uiMode);
				int voiceTotalCnt = voiceSuccessCnt + dataPool.getFailCount(uiMode);
				
				// The total-count view gets getVoiceTotalCount(), while the computed voiceTotalCnt
				// goes into totalText and callCounters.tryCount.
				callTypeLabel = String.format(" %d", dataPool.getVoiceTotalCount());
				// The idle, setup and traffic times are divided by 1000. The int divisions truncate, so
				// an idle time of 12999 shows as "   7 / 12" when getVoiceIdleCount() is 7. The setup time keeps one
				// decimal: 2450 gives 2.5.
				idleText = String.format(" %3d / %d", dataPool.getVoiceIdleCount(), (int)(dataPool.getIdleTime(uiMode) / 1000));
				setupText = String.format(" %3d / %2.1f", dataPool.getVoiceSetupCount(), (float)dataPool.getSetupTime(uiMode) / 1000.0D);
				tryText = String.format(" %3d / %d", dataPool.getVoiceTrafficCount(), (int)(dataPool.getTrafficTime(uiMode) / 1000));
				
				// During a scenario this reads like "VO " followed by the state text; otherwise
				// preString is empty and the state text stands alone.
				trafficText = preString + dataPool.getCallStateText(uiMode);
				
				// Voice has no file, timeout, pending or throughput figures, so these are fixed "
				// 0" texts and the three extra texts are single spaces.
				fileInfoValue = " 0";
				totalText = String.format(" %d", voiceTotalCnt);
				successText = String.format(" %d", dataPool.getSuccessCount(uiMode));
				timeoutText = " 0";
				dropText = String.format(" %d", dataPool.getDropCount(uiMode));
				failText = String.format(" %d", dataPool.getFailCount(uiMode));
				pendingText = " 0";
				throughputText = " 0";
				extraText1 = " ";
				extraText2 = " ";
				extraText3 = " ";
				
				// When getReplayMode() returns 0 the strings built above are copied into the byte arrays of c
				// and shown directly. Otherwise nothing built here reaches the views, and they
				// show what those arrays already hold, converted by globalDataPool.a. Each copy is
				// sized by the string's char count, so every string must fit its target array; an
				// overflow throws, and onResume catches it.
				if(dataPool.getReplayMode() ==  0) {		
					// Only in the voice branch are s, t and u overwritten with the first 32
					// entries of blankBuffer before the extra texts go in. The other branches call
					// clearExtraTexts() at this point instead.
					System.arraycopy(dataPool.blankBuffer, 0, dataPool.callStateRecord.block16, 0, 32);
					System.arraycopy(dataPool.blankBuffer, 0, dataPool.callStateRecord.block17, 0, 32);
					System.arraycopy(dataPool.blankBuffer, 0, dataPool.callStateRecord.block18, 0, 32);
					
					// getBytes() encodes with the platform default charset while the copy length
					// is the string's char count; for ASCII text both agree, and any text whose
					// encoding is longer has only its first char-count bytes copied. Bytes past
					// the copied length keep whatever the block held before.
					System.arraycopy(scText.getBytes(), 0, dataPool.callStateRecord.block1, 0, scText.length());
					System.arraycopy(callTypeLabel.getBytes(), 0, dataPool.callStateRecord.block2, 0, callTypeLabel.length());					
					System.arraycopy(idleText.getBytes(), 0, dataPool.callStateRecord.block3, 0, idleText.length());					
					System.arraycopy(setupText.getBytes(), 0, dataPool.callStateRecord.block4, 0, setupText.length());
					System.arraycopy(tryText.getBytes(), 0, dataPool.callStateRecord.block5, 0, tryText.length());					
					System.arraycopy(trafficText.getBytes(), 0, dataPool.callStateRecord.block6, 0, trafficText.length());
					System.arraycopy(fileInfoLabel.getBytes(), 0, dataPool.callStateRecord.block7, 0, fileInfoLabel.length());
					System.arraycopy(fileInfoValue.getBytes(), 0, dataPool.callStateRecord.block8, 0,  fileInfoValue.length());					
					
					System.arraycopy(totalText.getBytes(), 0, dataPool.callStateRecord.block9, 0, totalText.length());
					System.arraycopy(successText.getBytes(), 0, dataPool.callStateRecord.block10, 0, successText.length());					
					System.arraycopy(timeoutText.getBytes(), 0, dataPool.callStateRecord.block11, 0, timeoutText.length());
					System.arraycopy(dropText.getBytes(), 0, dataPool.callStateRecord.block12, 0, dropText.length());
					System.arraycopy(failText.getBytes(), 0, dataPool.callStateRecord.block13, 0, failText.length());
					System.arraycopy(pendingText.getBytes(), 0, dataPool.callStateRecord.block14, 0, pendingText.length());
					System.arraycopy(throughputText.getBytes(), 0, dataPool.callStateRecord.block15, 0, throughputText.length());
					
					System.arraycopy(extraText1.getBytes(), 0, dataPool.callStateRecord.block16, 0, extraText1.length());
					System.arraycopy(extraText2.getBytes(), 0, dataPool.callStateRecord.block17, 0, extraText2.length());
					System.arraycopy(extraText3.getBytes(), 0, dataPool.callStateRecord.block18, 0, extraText3.length());
				}
				
				// The view-to-block pairing in both branches matches the copy order above, block1
				// for tvCallKind through block15 for tvThroughput; block16 to block18 are written
				// but no view in this class shows them.
				if(dataPool.getReplayMode() ==  0) {
					tvCallKind.setText(scText);
					tvTotalCount.setText(callTypeLabel);					
					tvIdle.setText(idleText);
					tvSetup.setText(setupText);					
					tvTraffic.setText(tryText);
					tvCallState.setText(trafficText);					
					tvFileInfoTitle.setText("File Info");
					tvFileInfo.setText(fileInfoValue);
										
					tvTryCount.setText(totalText);
					tvSuccess.setText(successText);					
					tvTimeout.setText(timeoutText);
					tvDrop.setText(dropText);
					tvFail.setText(failText);					
					tvPending.setText(pendingText);		
					tvThroughput.setText(throughputText);	
				} else {
					// toText turns each stored block back into the text for its view.
					tvCallKind.setText(globalDataPool.toText(dataPool.callStateRecord.block1));
					tvTotalCount.setText(globalDataPool.toText(dataPool.callStateRecord.block2));					
					tvIdle.setText(globalDataPool.toText(dataPool.callStateRecord.block3));
					tvSetup.setText(globalDataPool.toText(dataPool.callStateRecord.block4));					
					tvTraffic.setText(globalDataPool.toText(dataPool.callStateRecord.block5));
					tvCallState.setText(globalDataPool.toText(dataPool.callStateRecord.block6));					
					tvFileInfoTitle.setText(globalDataPool.toText(dataPool.callStateRecord.block7));
					tvFileInfo.setText(globalDataPool.toText(dataPool.callStateRecord.block8));
										
					tvTryCount.setText(globalDataPool.toText(dataPool.callStateRecord.block9));
					tvSuccess.setText(globalDataPool.toText(dataPool.callStateRecord.block10));					
					tvTimeout.setText(globalDataPool.toText(dataPool.callStateRecord.block11));
					tvDrop.setText(globalDataPool.toText(dataPool.callStateRecord.block12));
					tvFail.setText(globalDataPool.toText(dataPool.callStateRecord.block13));					
					tvPending.setText(globalDataPool.toText(dataPool.callStateRecord.block14));		
					tvThroughput.setText(globalDataPool.toText(dataPool.callStateRecord.block15));						
				}
				
				// Idle and traffic are stored as truncated whole values, so 12999 gives 12; setup
				// keeps its fraction as a float, so 2450 gives 2.45.
				dataPool.callCounters.idleSeconds = (int)(dataPool.getIdleTime(uiMode) / 1000);
				dataPool.callCounters.setupSeconds = (float)(dataPool.getSetupTime(uiMode) / 1000.0D);
				dataPool.callCounters.trafficSeconds = dataPool.getTrafficTime(uiMode) / 1000L;
				
				// String.format with "%s" turns a null state text into "null", so the copy below
				// never gets a null string.
				String bssidString = String.format("%s", dataPool.getCallStateText(uiMode));
				int bssidLen = bssidString.length();
				if (bssidLen > 32) bssidLen = 32;
				// al.e is first overwritten with 32 entries of blankBuffer, so a shorter text leaves no
				// bytes of the previous one behind. The copy is capped at 32: a 40-char value
				// keeps only its first 32.
				System.arraycopy(dataPool.blankBuffer, 0, dataPool.callCounters.bssid, 0, 32); /// clear
				System.arraycopy(bssidString.getBytes(), 0, dataPool.callCounters.bssid, 0, bssidLen);
				
				dataPool.callCounters.progressPercent = dataPool.getFileRcvPercent();
				
				// For voice, tryCount gets the computed total and totalCount is 0; only the HTTP
				// branch stores a nonzero totalCount.
				dataPool.callCounters.tryCount = voiceTotalCnt;
				dataPool.callCounters.totalCount = 0;
				dataPool.callCounters.successCount = dataPool.getSuccessCount(uiMode);
				dataPool.callCounters.timeoutCount = 0;
				dataPool.callCounters.dropCount = dataPool.getDropCount(uiMode);
				dataPool.callCounters.failCount = dataPool.getFailCount(uiMode);
				dataPool.callCounters.attemptCount = dataPool.getAttemptCount(uiMode);
				
				// The four spare slots are zeroed on every update in every listed mode.
				dataPool.callCounters.spare[0] = 0;
				dataPool.callCounters.spare[1] = 0;
				dataPool.callCounters.spare[2] = 0;
				dataPool.callCounters.spare[3] = 0;				
				
				break;
			case 1: 
				Log.i("","");				
				// FTP total adds the attempt count to the three counts. With 5, 1, 2 and 3 it is 11.
				int ftpSuccessCnt = dataPool.getSuccessCount(uiMode) + dataPool.getDropCount(uiMode) + dataPool.getFailCount(uiMode);
				int ftpTotalCnt = ftpSuccessCnt + dataPool.getAttemptCount(uiMode);
				
				callTypeLabel = String.format(" %d", dataPool.getFtpTotalCount());
				idleText = String.format(" %3d / %d", dataPool.getFtpIdleCount(), (int)(dataPool.getIdleTime(uiMode) / 1000));
				setupText = String.format(" %3d / %2.1f", dataPool.getFtpSetupCount(), (float)dataPool.getSetupTime(uiMode) / 1000.0D);
				tryText = String.format(" %3d / %d", dataPool.getFtpTrafficCount(), (int)(dataPool.getTrafficTime(uiMode) / 1000));				
				trafficText = preString + dataPool.getCallStateText(uiMode);
				
				// The percent comes first and a bracket follows it: 40 with getFtpFileName()
				// "a.bin" gives "40%(a.bin)", and 40 with getFileSizeMb() 100 gives "40%(100M)".
				fileInfoValue = Integer.toString(dataPool.getFileRcvPercent()) + "%";				
				// With getUpDownMode() equal to 1 the label gets (D) and getFtpFileName() is appended; otherwise (U) and
				// be() with "M". The label reaches the screen only through c.j. The
				// getReplayMode() == 0 path always shows plain "File Info".
				if(dataPool.getUpDownMode() == 1) {
					fileInfoValue = fileInfoValue + "(" + dataPool.getFtpFileName() + ")";
					fileInfoLabel = "File Info(D)";
				} else {
					fileInfoValue = fileInfoValue + "(" + dataPool.getFileSizeMb() + "M)";
					fileInfoLabel = "File Info(U)";
				}
				
				// getFtpTotalCount() 3 with a computed total of 11 gives "   3 /  11", each number
				// padded to three places.
				totalText = String.format(" %3d / %3d", dataPool.getFtpTotalCount(), ftpTotalCnt);
				// FTP, HTTP and VOD read the success count through the no-argument
				// getSuccessCount(), while voice passes the mode; callCounters.successCount
				// follows the same getter in each branch.
				successText = String.format(" %d", dataPool.getSuccessCount());
				timeoutText = String.format(" %d", dataPool.getTimeoutCount());
				dropText = String.format(" %d", dataPool.getDropCount(uiMode));
				failText = String.format(" %d", dataPool.getFailCount(uiMode));
				// The pending text shows the attempt count, the same count added into ftpTotalCnt.
				pendingText = String.format(" %d", dataPool.getAttemptCount(uiMode));
				// Values above 1000 are divided by 1000 and marked MB: 2500 shows " 2.5 MB", while
				// exactly 1000 stays " 1000.0 KB".
				if(dataPool.getThroughput() > 1000)
					throughputText = String.format(" %.1f MB", ((double)dataPool.getThroughput() / 1000));
				else
					throughputText = String.format(" %.1f KB", (float)dataPool.getThroughput());
				if(dataPool.getReplayMode() ==  0) {
					// The extra texts copied after this call are whatever those fields hold: " "
					// after an earlier voice update, empty before any.
					dataPool.clearExtraTexts();
					System.arraycopy(scText.getBytes(), 0, dataPool.callStateRecord.block1, 0, scText.length());
					System.arraycopy(callTypeLabel.getBytes(), 0, dataPool.callStateRecord.block2, 0, callTypeLabel.length());					
					System.arraycopy(idleText.getBytes(), 0, dataPool.callStateRecord.block3, 0, idleText.length());					
					System.arraycopy(setupText.getBytes(), 0, dataPool.callStateRecord.block4, 0, setupText.length());
					System.arraycopy(tryText.getBytes(), 0, dataPool.callStateRecord.block5, 0, tryText.length());					
					System.arraycopy(trafficText.getBytes(), 0, dataPool.callStateRecord.block6, 0, trafficText.length());
					System.arraycopy(fileInfoLabel.getBytes(), 0, dataPool.callStateRecord.block7, 0, fileInfoLabel.length());
					System.arraycopy(fileInfoValue.getBytes(), 0, dataPool.callStateRecord.block8, 0,  fileInfoValue.length());					
					
					System.arraycopy(totalText.getBytes(), 0, dataPool.callStateRecord.block9, 0, totalText.length());
					System.arraycopy(successText.getBytes(), 0, dataPool.callStateRecord.block10, 0, successText.length());					
					System.arraycopy(timeoutText.getBytes(), 0, dataPool.callStateRecord.block11, 0, timeoutText.length());
					System.arraycopy(dropText.getBytes(), 0, dataPool.callStateRecord.block12, 0, dropText.length());
					System.arraycopy(failText.getBytes(), 0, dataPool.callStateRecord.block13, 0, failText.length());
					System.arraycopy(pendingText.getBytes(), 0, dataPool.callStateRecord.block14, 0, pendingText.length());
					System.arraycopy(throughputText.getBytes(), 0, dataPool.callStateRecord.block15, 0, throughputText.length());
					
					System.arraycopy(extraText1.getBytes(), 0, dataPool.callStateRecord.block16, 0, extraText1.length());
					System.arraycopy(extraText2.getBytes(), 0, dataPool.callStateRecord.block17, 0, extraText2.length());
					System.arraycopy(extraText3.getBytes(), 0, dataPool.callStateRecord.block18, 0, extraText3.length());
				} 
				
				if(dataPool.getReplayMode() ==  0) {
					tvCallKind.setText(scText);
					tvTotalCount.setText(callTypeLabel);					
					tvIdle.setText(idleText);
					tvSetup.setText(setupText);					
					tvTraffic.setText(tryText);
					tvCallState.setText(trafficText);					
					tvFileInfoTitle.setText("File Info");
					tvFileInfo.setText(fileInfoValue);
										
					tvTryCount.setText(totalText);
					tvSuccess.setText(successText);					
					tvTimeout.setText(timeoutText);
					tvDrop.setText(dropText);
					tvFail.setText(failText);					
					tvPending.setText(pendingText);		
					tvThroughput.setText(throughputText);	
				} else {
					tvCallKind.setText(globalDataPool.toText(dataPool.callStateRecord.block1));
					tvTotalCount.setText(globalDataPool.toText(dataPool.callStateRecord.block2));					
					tvIdle.setText(globalDataPool.toText(dataPool.callStateRecord.block3));
					tvSetup.setText(globalDataPool.toText(dataPool.callStateRecord.block4));					
					tvTraffic.setText(globalDataPool.toText(dataPool.callStateRecord.block5));
					tvCallState.setText(globalDataPool.toText(dataPool.callStateRecord.block6));					
					tvFileInfoTitle.setText(globalDataPool.toText(dataPool.callStateRecord.block7));
					tvFileInfo.setText(globalDataPool.toText(dataPool.callStateRecord.block8));
										
					tvTryCount.setText(globalDataPool.toText(dataPool.callStateRecord.block9));
					tvSuccess.setText(globalDataPool.toText(dataPool.callStateRecord.block10));					
					tvTimeout.setText(globalDataPool.toText(dataPool.callStateRecord.block11));
					tvDrop.setText(globalDataPool.toText(dataPool.callStateRecord.block12));
					tvFail.setText(globalDataPool.toText(dataPool.callStateRecord.block13));					
					tvPending.setText(globalDataPool.toText(dataPool.callStateRecord.block14));		
					tvThroughput.setText(globalDataPool.toText(dataPool.callStateRecord.block15));						
				}
				
				dataPool.callCounters.idleSeconds = (int)(dataPool.getIdleTime(uiMode) / 1000);
				dataPool.callCounters.setupSeconds = (float)(dataPool.getSetupTime(uiMode) / 1000.0D);
				dataPool.callCounters.trafficSeconds = dataPool.getTrafficTime(uiMode) / 1000L;
				
				String bssidFtpString = String.format("%s", dataPool.getCallStateText(uiMode));
				int bssidFtpLen = bssidFtpString.length();
				if (bssidFtpLen > 32) bssidFtpLen = 32;
				System.arraycopy(dataPool.blankBuffer, 0, dataPool.callCounters.bssid, 0, 32); /// clear
				System.arraycopy(bssidFtpString.getBytes(), 0, dataPool.callCounters.bssid, 0, bssidFtpLen);
				
				dataPool.callCounters.progressPercent = dataPool.getFileRcvPercent();
				// FTP stores ftpTotalCnt as the try count and 0 as the total, as voice does.
				dataPool.callCounters.tryCount = ftpTotalCnt;
				dataPool.callCounters.totalCount = 0;
				dataPool.callCounters.successCount = dataPool.getSuccessCount();
				dataPool.callCounters.timeoutCount = dataPool.getTimeoutCount();
				dataPool.callCounters.dropCount = dataPool.getDropCount(uiMode);
				dataPool.callCounters.failCount = dataPool.getFailCount(uiMode);
				dataPool.callCounters.attemptCount = dataPool.getAttemptCount(uiMode);
				
				dataPool.callCounters.spare[0] = 0;
				dataPool.callCounters.spare[1] = 0;
				dataPool.callCounters.spare[2] = 0;
				dataPool.callCounters.spare[3] = 0;
				
				break;
			case 2: 			
				dataPool.getSuccessCount(uiMode);
				dataPool.getDropCount(uiMode);
				dataPool.getFailCount(uiMode);
				// The total view shows the HTTP total and the site count: 4 and 10 give " 4 / 10".
				callTypeLabel = String.format(" %d / %d", dataPool.getHttpTotalCount(), dataPool.getSiteCount());
				idleText = String.format(" %3d / %d", dataPool.getHttpIdleCount(), (int)(dataPool.getIdleTime(uiMode) / 1000));
				// HTTP shows no setup figure, so the setup text is a single space.
				setupText = String.format(" ");
				// Unlike voice and FTP, the HTTP traffic time keeps one decimal: count 7 and time
				// 4560 give "   7 / 4.6".
				tryText = String.format(" %3d / %2.1f", dataPool.getHttpTrafficCount(), (float)dataPool.getTrafficTime(uiMode) / 1000.0D);
				trafficText = preString + dataPool.getCallStateText(uiMode);
				// Sizes above one million use M, above one thousand K, otherwise B: 1,500,000
				// gives "1.5M", exactly 1,000,000 gives "1000.0K", and 999 gives "999.0B".
				if (dataPool.getHttpFileSize() > 1000000.0D)
					fileInfoValue = String.format("%.1fM", (float)(dataPool.getHttpFileSize() / 1000000.0D));
				else if (dataPool.getHttpFileSize() > 1000.0D)
					fileInfoValue = String.format("%.1fK", (float)(dataPool.getHttpFileSize() / 1000.0D));
				else
					fileInfoValue = String.format("%.1fB", (float)dataPool.getHttpFileSize());	
				fileInfoLabel = String.format("File Info");
				// The same getLastTry() + 1 goes into al.h below, so the shown total and the stored one
				// stay equal.
				totalText = String.format(" %3d / %3d", dataPool.getCurrentTry(), (dataPool.getLastTry() +  1));
				successText = String.format(" %d", dataPool.getSuccessCount());
				timeoutText = String.format(" %d", dataPool.getTimeoutCount());
				dropText = String.format(" %d", dataPool.getDropCount(uiMode));
				failText = String.format(" %d", dataPool.getFailCount(uiMode));
				pendingText = String.format(" %d", dataPool.getAttemptCount(uiMode));
				// The shown pending text is always " 0" for HTTP, while callCounters.attemptCount
				// below still stores getAttemptCount(uiMode).
				pendingText = String.format(" 0");
				// HTTP shows the average throughput, always in KB with one decimal, whereas FTP
				// and VOD show getThroughput() and switch to MB above 1000.
				throughputText = String.format(" %.1f KB", (float)dataPool.getAverageThroughput());
				if(dataPool.getReplayMode() ==  0) {
					dataPool.clearExtraTexts();
					System.arraycopy(scText.getBytes(), 0, dataPool.callStateRecord.block1, 0, scText.length());
					System.arraycopy(callTypeLabel.getBytes(), 0, dataPool.callStateRecord.block2, 0, callTypeLabel.length());					
					System.arraycopy(idleText.getBytes(), 0, dataPool.callStateRecord.block3, 0, idleText.length());					
					System.arraycopy(setupText.getBytes(), 0, dataPool.callStateRecord.block4, 0, setupText.length());
					System.arraycopy(tryText.getBytes(), 0, dataPool.callStateRecord.block5, 0, tryText.length());					
					System.arraycopy(trafficText.getBytes(), 0, dataPool.callStateRecord.block6, 0, trafficText.length());
					System.arraycopy(fileInfoLabel.getBytes(), 0, dataPool.callStateRecord.block7, 0, fileInfoLabel.length());
					System.arraycopy(fileInfoValue.getBytes(), 0, dataPool.callStateRecord.block8, 0,  fileInfoValue.length());					
					
					System.arraycopy(totalText.getBytes(), 0, dataPool.callStateRecord.block9, 0, totalText.length());
					System.arraycopy(successText.getBytes(), 0, dataPool.callStateRecord.block10, 0, successText.length());					
					System.arraycopy(timeoutText.getBytes(), 0, dataPool.callStateRecord.block11, 0, timeoutText.length());
					System.arraycopy(dropText.getBytes(), 0, dataPool.callStateRecord.block12, 0, dropText.length());
					System.arraycopy(failText.getBytes(), 0, dataPool.callStateRecord.block13, 0, failText.length());
					System.arraycopy(pendingText.getBytes(), 0, dataPool.callStateRecord.block14, 0, pendingText.length());
					System.arraycopy(throughputText.getBytes(), 0, dataPool.callStateRecord.block15, 0, throughputText.length());
					
					System.arraycopy(extraText1.getBytes(), 0, dataPool.callStateRecord.block16, 0, extraText1.length());
					System.arraycopy(extraText2.getBytes(), 0, dataPool.callStateRecord.block17, 0, extraText2.length());
					System.arraycopy(extraText3.getBytes(), 0, dataPool.callStateRecord.block18, 0, extraText3.length());
				} 
				if(dataPool.getReplayMode() ==  0) {
					tvCallKind.setText(scText);
					tvTotalCount.setText(callTypeLabel);					
					tvIdle.setText(idleText);
					tvSetup.setText(setupText);					
					tvTraffic.setText(tryText);
					tvCallState.setText(trafficText);					
					tvFileInfoTitle.setText("File Info");
					tvFileInfo.setText(fileInfoValue);
										
					tvTryCount.setText(totalText);
					tvSuccess.setText(successText);					
					tvTimeout.setText(timeoutText);
					tvDrop.setText(dropText);
					tvFail.setText(failText);					
					tvPending.setText(pendingText);		
					tvThroughput.setText(throughputText);	
				} else {
					tvCallKind.setText(globalDataPool.toText(dataPool.callStateRecord.block1));
					tvTotalCount.setText(globalDataPool.toText(dataPool.callStateRecord.block2));					
					tvIdle.setText(globalDataPool.toText(dataPool.callStateRecord.block3));
					tvSetup.setText(globalDataPool.toText(dataPool.callStateRecord.block4));					
					tvTraffic.setText(globalDataPool.toText(dataPool.callStateRecord.block5));
					tvCallState.setText(globalDataPool.toText(dataPool.callStateRecord.block6));					
					tvFileInfoTitle.setText(globalDataPool.toText(dataPool.callStateRecord.block7));
					tvFileInfo.setText(globalDataPool.toText(dataPool.callStateRecord.block8));
										
					tvTryCount.setText(globalDataPool.toText(dataPool.callStateRecord.block9));
					tvSuccess.setText(globalDataPool.toText(dataPool.callStateRecord.block10));					
					tvTimeout.setText(globalDataPool.toText(dataPool.callStateRecord.block11));
					tvDrop.setText(globalDataPool.toText(dataPool.callStateRecord.block12));
					tvFail.setText(globalDataPool.toText(dataPool.callStateRecord.block13));					
					tvPending.setText(globalDataPool.toText(dataPool.callStateRecord.block14));		
					tvThroughput.setText(globalDataPool.toText(dataPool.callStateRecord.block15));						
				}
				
				dataPool.callCounters.idleSeconds = (int)(dataPool.getIdleTime(uiMode) / 1000);
				// HTTP and VOD store 0 here, while voice and FTP store the setup time / 1000.
				dataPool.callCounters.setupSeconds = 0;
				dataPool.callCounters.trafficSeconds = dataPool.getTrafficTime(uiMode) / 1000L;

				String bssidHttpString = String.format("%s", dataPool.getCallStateText(uiMode));
				int bssidHttpLen = bssidHttpString.length();
				if (bssidHttpLen > 32) bssidHttpLen = 32;
				System.arraycopy(dataPool.blankBuffer, 0, dataPool.callCounters.bssid, 0, 32); /// clear
				System.arraycopy(bssidHttpString.getBytes(), 0, dataPool.callCounters.bssid, 0, bssidHttpLen);
				
				dataPool.callCounters.progressPercent = dataPool.getFileRcvPercent();
				dataPool.callCounters.tryCount = dataPool.getCurrentTry();
				dataPool.callCounters.totalCount = (dataPool.getLastTry() + 1);
				dataPool.callCounters.successCount = dataPool.getSuccessCount();
				dataPool.callCounters.timeoutCount = dataPool.getTimeoutCount();
				dataPool.callCounters.dropCount = dataPool.getDropCount(uiMode);
				dataPool.callCounters.failCount = dataPool.getFailCount(uiMode);
				dataPool.callCounters.attemptCount = dataPool.getAttemptCount(uiMode);
				
				dataPool.callCounters.spare[0] = 0;
				dataPool.callCounters.spare[1] = 0;
				dataPool.callCounters.spare[2] = 0;
				dataPool.callCounters.spare[3] = 0;	
				break;			
			case 3:
				// VOD totals like voice: success, drop and fail added, with no attempt count.
				int vodSuccessCnt = dataPool.getSuccessCount(uiMode) + dataPool.getDropCount(uiMode);
				int vodTotalCnt = vodSuccessCnt + dataPool.getFailCount(uiMode);
				callTypeLabel = String.format(" %d", dataPool.getVodTotalCount());
				idleText = String.format(" %3d / %d", dataPool.getVodIdleCount(), (int)(dataPool.getIdleTime(uiMode) / 1000));
				// The setup count is a literal 0 and only the time comes from getSetupTime();
				// callCounters.setupSeconds still gets 0 for VOD.
				setupText = String.format(" %3d / %2.1f", 0, (float)dataPool.getSetupTime(uiMode) / 1000.0D);
				tryText = String.format(" %3d / %d", dataPool.getVodTrafficCount(), (int)(dataPool.getTrafficTime(uiMode) / 1000));
				trafficText = preString + dataPool.getCallStateText(uiMode);				
				fileInfoValue = Integer.toString(dataPool.getFileRcvPercent()) + "%";				
				// The percent from getFileRcvPercent() gets the size in brackets appended. 40 and 3,200,000 give
				// "40%(3.2M)".
				if(dataPool.getVodFileSize() > 1000000.0D) fileInfoValue = fileInfoValue + 
						String.format("(%.1fM)", (float)(dataPool.getVodFileSize() / 1000000.0D));
				else if(dataPool.getVodFileSize() > 1000.0D) fileInfoValue = fileInfoValue + 
						String.format("(%.1fK)", (float)(dataPool.getVodFileSize() / 1000.0D));
				else fileInfoValue = fileInfoValue + 
						String.format("(%.1fB)", (float)dataPool.getVodFileSize());				
				fileInfoLabel = "File Info";
				// Shows getVodTotalCount() against the computed vodTotalCnt: 2 and 8 give "   2 /
				// 8".
				totalText = String.format(" %3d / %3d", dataPool.getVodTotalCount(), vodTotalCnt);
				successText = String.format(" %d", dataPool.getSuccessCount());
				timeoutText = String.format(" %d", dataPool.getTimeoutCount());
				dropText = String.format(" %d", dataPool.getDropCount(uiMode));
				failText = String.format(" %d", dataPool.getFailCount(uiMode));
				// VOD shows pending as " 0", although callCounters.attemptCount still stores the
				// attempt count.
				pendingText = String.format(" 0");
				
				if(dataPool.getThroughput() > 1000)
					throughputText = String.format(" %.1f MB", ((double)dataPool.getThroughput() / 1000));
				else
					throughputText = String.format(" %.1f KB", (float)dataPool.getThroughput());
				if(dataPool.getReplayMode() ==  0) {
					dataPool.clearExtraTexts();
					System.arraycopy(scText.getBytes(), 0, dataPool.callStateRecord.block1, 0, scText.length());
					System.arraycopy(callTypeLabel.getBytes(), 0, dataPool.callStateRecord.block2, 0, callTypeLabel.length());					
					System.arraycopy(idleText.getBytes(), 0, dataPool.callStateRecord.block3, 0, idleText.length());					
					System.arraycopy(setupText.getBytes(), 0, dataPool.callStateRecord.block4, 0, setupText.length());
					System.arraycopy(tryText.getBytes(), 0, dataPool.callStateRecord.block5, 0, tryText.length());					
					System.arraycopy(trafficText.getBytes(), 0, dataPool.callStateRecord.block6, 0, trafficText.length());
					System.arraycopy(fileInfoLabel.getBytes(), 0, dataPool.callStateRecord.block7, 0, fileInfoLabel.length());
					System.arraycopy(fileInfoValue.getBytes(), 0, dataPool.callStateRecord.block8, 0,  fileInfoValue.length());					
					
					System.arraycopy(totalText.getBytes(), 0, dataPool.callStateRecord.block9, 0, totalText.length());
					System.arraycopy(successText.getBytes(), 0, dataPool.callStateRecord.block10, 0, successText.length());					
					System.arraycopy(timeoutText.getBytes(), 0, dataPool.callStateRecord.block11, 0, timeoutText.length());
					System.arraycopy(dropText.getBytes(), 0, dataPool.callStateRecord.block12, 0, dropText.length());
					System.arraycopy(failText.getBytes(), 0, dataPool.callStateRecord.block13, 0, failText.length());
					System.arraycopy(pendingText.getBytes(), 0, dataPool.callStateRecord.block14, 0, pendingText.length());
					System.arraycopy(throughputText.getBytes(), 0, dataPool.callStateRecord.block15, 0, throughputText.length());
					
					System.arraycopy(extraText1.getBytes(), 0, dataPool.callStateRecord.block16, 0, extraText1.length());
					System.arraycopy(extraText2.getBytes(), 0, dataPool.callStateRecord.block17, 0, extraText2.length());
					System.arraycopy(extraText3.getBytes(), 0, dataPool.callStateRecord.block18, 0, extraText3.length());					
				} 
				
				if(dataPool.getReplayMode() ==  0) {
					tvCallKind.setText(scText);
					tvTotalCount.setText(callTypeLabel);					
					tvIdle.setText(idleText);
					tvSetup.setText(setupText);					
					tvTraffic.setText(tryText);
					tvCallState.setText(trafficText);					
					tvFileInfoTitle.setText("File Info");
					tvFileInfo.setText(fileInfoValue);
										
					tvTryCount.setText(totalText);
					tvSuccess.setText(successText);					
					tvTimeout.setText(timeoutText);
					tvDrop.setText(dropText);
					tvFail.setText(failText);					
					tvPending.setText(pendingText);		
					tvThroughput.setText(throughputText);	
				} else {
					tvCallKind.setText(globalDataPool.toText(dataPool.callStateRecord.block1));
					tvTotalCount.setText(globalDataPool.toText(dataPool.callStateRecord.block2));					
					tvIdle.setText(globalDataPool.toText(dataPool.callStateRecord.block3));
					tvSetup.setText(globalDataPool.toText(dataPool.callStateRecord.block4));					
					tvTraffic.setText(globalDataPool.toText(dataPool.callStateRecord.block5));
					tvCallState.setText(globalDataPool.toText(dataPool.callStateRecord.block6));					
					tvFileInfoTitle.setText(globalDataPool.toText(dataPool.callStateRecord.block7));
					tvFileInfo.setText(globalDataPool.toText(dataPool.callStateRecord.block8));
										
					tvTryCount.setText(globalDataPool.toText(dataPool.callStateRecord.block9));
					tvSuccess.setText(globalDataPool.toText(dataPool.callStateRecord.block10));					
					tvTimeout.setText(globalDataPool.toText(dataPool.callStateRecord.block11));
					tvDrop.setText(globalDataPool.toText(dataPool.callStateRecord.block12));
					tvFail.setText(globalDataPool.toText(dataPool.callStateRecord.block13));					
					tvPending.setText(globalDataPool.toText(dataPool.callStateRecord.block14));		
					tvThroughput.setText(globalDataPool.toText(dataPool.callStateRecord.block15));						
				}
				
				dataPool.callCounters.idleSeconds = (int)(dataPool.getIdleTime(uiMode) / 1000);
				dataPool.callCounters.setupSeconds = 0;
				dataPool.callCounters.trafficSeconds = dataPool.getTrafficTime(uiMode) / 1000L;
				
				String bssidVodString = String.format("%s", dataPool.getCallStateText(uiMode));
				int bssidVodLen = bssidVodString.length();
				if (bssidVodLen > 32) bssidVodLen = 32;
				
				System.arraycopy(dataPool.blankBuffer, 0, dataPool.callCounters.bssid, 0, 32); /// clear
				System.arraycopy(bssidVodString.getBytes(), 0, dataPool.callCounters.bssid, 0, bssidVodLen);
				
				dataPool.callCounters.progressPercent = dataPool.getFileRcvPercent();
				// tryCount gets vodTotalCnt and totalCount 0, as for voice and FTP.
				dataPool.callCounters.tryCount = vodTotalCnt;
				dataPool.callCounters.totalCount = 0;
				dataPool.callCounters.successCount = dataPool.getSuccessCount();
				dataPool.callCounters.timeoutCount = dataPool.getTimeoutCount();
				dataPool.callCounters.dropCount = dataPool.getDropCount(uiMode);
				dataPool.callCounters.failCount = dataPool.getFailCount(uiMode);
				dataPool.callCounters.attemptCount = dataPool.getAttemptCount(uiMode);
				
				dataPool.callCounters.spare[0] = 0;
				dataPool.callCounters.spare[1] = 0;
				dataPool.callCounters.spare[2] = 0;
				dataPool.callCounters.spare[3] = 0;				
				break;				
				
			// Mode 4 and any unlisted mode build no counter texts. The text fields keep the
			// previous call's values, and those values are still passed to setStateText,
			// setTotalText, setSuccessText, setCountSummary and setTrafficText below.
			default: 						
				 // This branch builds a bb from tick and getAverageThroughput() for
				 // secThroughputSeries and sets the axis values. The code after the switch does
				 // the same at the same tick and then overwrites tvThroughputAvg with its "A:"
				 // text, so the text set here does not stay on screen.
				 double bps = dataPool.getAverageThroughput();	                
                 bb dpThroughput = new bb(tick,  bps);
                 secThroughputSeries.d();
                 secThroughputSeries.b(dpThroughput);
                 
                 String cValue;
                 // Below 1000 the raw value is shown, such as "850.0"; from 1000 up it is divided
                 // by 1000 with an "m" suffix, so 1500 gives "1.5m".
                 if (bps < 1000 ) 
					cValue = String.format("%.1f", bps);
                 else 
					cValue = String.format("%.1fm", (bps / 1000));
                     
                 tvThroughputAvg.setText(""+cValue);
                 
                 ((a_2) chartThroughput.b().get(0)).b().a().b(
                         Double.valueOf(tick * 1.0D));

                 ((a_2) chartThroughput.b().get(0)).b().a().a(
                         Double.valueOf((tick - 50) * 1.0D));
		}
		
		// Unlisted modes pass an empty state text to setStateText.
		String stateText = "";
		// The state label depends only on the mode, not on whether a scenario runs.
		switch (uiMode){
		case 0:
			stateText = String.format("State(Voice)");
			break;
		case 1:
			stateText = String.format("State(FTP)");
			break;
		case 2:
			stateText = String.format("State(HTTP)");
			break;
		case 3:
			stateText = String.format("State(VOD)");
			break;
		case 4:
			stateText = String.format("State(PING)");
			break;
		default: 						
			break;		
		}
		dataPool.setStateText(stateText);
		// Joins four texts with slashes: drop " 1", fail " 2", pending " 0" and timeout " 0" give
		// " 1/ 2/ 0/ 0".
		String countSummary = dropText + "/" + failText + "/" + pendingText + "/" + timeoutText;
		dataPool.setTotalText(totalText);
		dataPool.setSuccessText(successText);
		dataPool.setCountSummary(countSummary);
		dataPool.setTrafficText(trafficText);
	
		// The same RSSI reading feeds both the Rx text and the history window.
		int val = dataPool.getWifiRssi();
		
		tvWifiRxTitle.setText("WiFi Rx");
		tvRxValue.setText("" + val);		
		// The overlapping copy shifts entries 1 to 49 down by one and drops the oldest;
		// System.arraycopy handles the overlap as if through a temporary copy. A window ending in
		// -60, -62 with a new reading of -65 ends in -60, -62, -65.
		System.arraycopy(rssiHistory, 1, rssiHistory, 0, 49);
		rssiHistory[49] = val;		
		
		// rssiSeries.e() runs, then fifty new bb objects built from the slot index 0 to 49 and the
		// slot value are added. Their first arguments are 0 to 49 on every call, unlike the
		// throughput bb objects built from tick.
		rssiSeries.e();
		for (int i = 0; i < 50; i++){
			bb dpRssi = new bb(i, rssiHistory[i]);			
			rssiSeries.b(dpRssi);   
			// Each bb whose value is 0, including slots still unfilled since onCreate, gets a(n.f,
			// true); after the first nonzero reading 49 of the 50 carry it.
			if (rssiHistory[i] == 0)
				dpRssi.a(com.artfulbits.aiCharts.d.n.f, Boolean.valueOf(true));
        }
		
		// When getReplayMode() is not 0, both values are read back from c.w and c.v instead of the data pool,
		// so the chart shows whatever was stored there last.
		if(dataPool.getReplayMode() ==  0) {
			avgThroughput = dataPool.getAverageThroughput();
			secThroughput = dataPool.getThroughput();
		}
		
		// c.w keeps the current and c.v the average throughput
		if(dataPool.getReplayMode() ==  0) {
			// The long casts drop the fraction, so 12.7 is stored as 12 and a replayed screen
			// shows whole values.
			dataPool.callStateRecord.size = (long) secThroughput;
			dataPool.callStateRecord.offset = (long) avgThroughput;
		} else {
			secThroughput = dataPool.callStateRecord.size;
			avgThroughput = dataPool.callStateRecord.offset;
		}
		
		// Every mode, the default included, reaches this point, so each call gives both
		// secThroughputSeries and avgThroughputSeries a bb built from tick.
		bb dpThroughput = new bb(tick, secThroughput);
		secThroughputSeries.d();
        secThroughputSeries.b(dpThroughput);
        // Below 1000 the value is shown in K, otherwise divided by 1000 in M: 850.25 gives
        // "C:850.3K" and 2300 gives "C:2.3M".
        String cValue = "C:"; 
		if (secThroughput < 1000 ) 
			cValue += String.format ("%.1fK", secThroughput);            			
		else 
			cValue += String.format("%.1fM", (secThroughput / 1000));            		
		tvThroughputCur.setText(cValue);
		
		bb dpAvgThroughput = new bb(tick, avgThroughput);
		avgThroughputSeries.d();
		avgThroughputSeries.b(dpAvgThroughput);
		// The average follows the same rule with an "A:" prefix.
		String aValue = "A:"; 
		if (avgThroughput < 1000 ) 
			aValue += String.format ("%.1fK", avgThroughput);
		else 
			aValue += String.format("%.1fM", (avgThroughput / 1000));
		tvThroughputAvg.setText(aValue);

		((a_2) chartThroughput.b().get(0)).b().a().b(
                Double.valueOf(tick * 1.0D));

		((a_2) chartThroughput.b().get(0)).b().a().a(
                Double.valueOf((tick - 50) * 1.0D));
		
		// The increment comes after both bb objects and the axis values have used tick, so the
		// next call lands one step further; an exception earlier in the method skips it.
		tick = tick + 1;
	}
	
	/**
	 * Stores the call type; onResume overwrites it from getCallType(), and updateCallInfo reads
	 * the mode from the data pool rather than from this field.
	 */
	public final void setCallType(int param) {
		callType = param;
	}
	
	/**
	 * Refreshes the Wi-Fi panel from six data-pool getters. Any exception is logged with its
	 * message and ends the update, so views not yet reached keep their previous text.
	 */
	public final void updateWifiInfo() {
		
		try {
	
			// getCallActive() equal to 1 selects the smaller text sizes, 11 and 11 instead of 15 and 12.
			if( dataPool.getCallActive() ==  1 ) {
				tvSsidValue.setTextSize(11);
				tvBssidValue.setTextSize(11);
			} else {
				tvSsidValue.setTextSize(15);
				tvBssidValue.setTextSize(12);
			}
			
			String ssidValue, bssidValue,  authValue;
			int rssiValue, channelValue, speedValue;
			ssidValue = dataPool.getWifiSsid();
			bssidValue = dataPool.getWifiBssid();
			rssiValue = dataPool.getWifiRssi();
			speedValue = dataPool.getWifiLinkSpeed();
			// The data pool reports a frequency here; frequencyToChannel converts it when the
			// channel text is set.
			channelValue = dataPool.getWifiFrequency();	
			authValue = dataPool.getWifiCapabilities();

			tvSsidTitle.setText("SSID");
			tvSsidValue.setText(ssidValue);
			tvBssidTitle.setText("BSSID");
			tvBssidValue.setText(bssidValue);
			tvRxTitle.setText("Rx");
			// A reading of -65 shows as "-65 dBm".
			tvRssiValue.setText(String.format("%d dBm", rssiValue));
			tvChannelTitle.setText("Channel");
			tvChannelValue.setText(String.format("%d",globalDataPool.frequencyToChannel(channelValue)));
			tvAuthTitle.setText("Auth");
			String securityString = authValue;
			// WPA2 is tested before WPA because any string containing "WPA2" also contains "WPA":
			// "[WPA2-PSK-CCMP]" gives "[WPA2]", "[WEP]" gives "[WEP]", a string with none of the
			// three is shown unchanged, and null gives an empty text.
			if (authValue != null){
				if (authValue.contains("WPA2"))
					securityString = "[WPA2]";
				else if (authValue.contains("WPA"))
					securityString = "[WPA]";
				else if (authValue.contains("WEP"))
					securityString = "[WEP]";
			}
			else
				securityString = "";

			tvAuthValue.setText(securityString);				
			tvSpeedTitle.setText("Speed");
			// A link speed of 54 shows as "54 Mpbs".
			tvSpeedValue.setText(String.format("%d Mpbs", speedValue));
			
		} catch (Exception e){
			Log.i("Tel", "[mainViewIdle]WIFIParametersUpdateData() Exp Err...."+e.getMessage());
		}
	}	
	
	/**
	 * Writes one line with CPU usage and free memory into tvCpuInfo; any exception is logged and
	 * the line keeps its old text.
	 */
	public final void updateCpuInfo() {
		
		try {
			
			float cpuloadTemp;
			long freememTemp;
			
			cpuloadTemp = dataPool.getCpuUsage();
			freememTemp = dataPool.getFreeMemory();
				
			String cpuText, freeText, displayText;
			// Two decimals, then " %": 7.5 gives "7.50 %".
			cpuText = String.format("%.2f", cpuloadTemp);
			cpuText = cpuText + " %";
				
			// Above one million the value is shown in MB, above one thousand in KB, otherwise in
			// Bytes: 2,500,000 gives "2.5 MB" and exactly 1,000,000 gives "1000.0 KB".
			if (freememTemp > 1000000L)
				freeText = String.format("%.1f MB", (float)freememTemp / 1000000D);
			else if (freememTemp > 1000L)
				freeText = String.format("%.1f KB", (float)freememTemp / 1000D);
			else
				freeText = String.format("%.1f Bytes", (float)freememTemp);
					
			// With the examples above the line reads "  Call State( CPU: 7.50 %, Free Mem: 2.5 MB
			// )".
			displayText = String.format("  Call State( CPU: %s, Free Mem: %s )", cpuText, freeText);
			tvCpuInfo.setText(displayText);
				
		} catch (Exception e){
			Log.i("Tel", "CPU display Exp Err..."+e.getMessage());
		}
		
	}	
	
	/**
	 * Binds every view, prepares the two charts and starts the polling thread. The thread starts
	 * last, after every view and chart field has been assigned.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the application object is not a globalDataPool;
		// setContentView follows, and the findViewById calls below need it first.
		dataPool = (globalDataPool)getApplication();
		setContentView(R.layout.view_call_state_hd);
		
		context = this;		
		tvViewName = (TextView)findViewById(R.id.tv_view_name);	
		
		btnPrev = (Button)findViewById(R.id.btn_prev);
		btnNext = (Button)findViewById(R.id.btn_next);
		
		// The CPU and memory line goes into the view with id tv_rf_info_title.
		tvCpuInfo = (TextView)findViewById(R.id.tv_rf_info_title);
		
		// The title is changed only when getCallActive() is 1; otherwise the layout's own text stays.
		if (dataPool.getCallActive() == 1 )
			tvViewName.setText("Auto Call Info");
		
		btnPrev.setOnClickListener(clickListener);
		btnNext.setOnClickListener(clickListener);
		
		llGraphRssi = (LinearLayout)findViewById(R.id.ll_graph_rssi);
		llGraphThroughput = (LinearLayout)findViewById(R.id.ll_graph_throughput);
		
		llThreeGInfo = (LinearLayout)findViewById(R.id.ll_3G_info);
		llLteInfo = (LinearLayout)findViewById(R.id.ll_lte_info);
		
		tvRxValue = (TextView)findViewById(R.id.tv_rx_value);
		tvThroughputCur = (TextView)findViewById(R.id.tv_throughput_cur);
		tvThroughputAvg = (TextView)findViewById(R.id.tv_throughput_avg);
			
		// The nine title and value views with 3Ggraph ids are bound here; updateWifiInfo writes
		// SSID, BSSID, Rx, channel, auth and speed into slots 1 to 6.
		tvSsidTitle = (TextView)findViewById(R.id.tv_3Ggraph_title1);
		tvBssidTitle = (TextView)findViewById(R.id.tv_3Ggraph_title2);
		tvRxTitle = (TextView)findViewById(R.id.tv_3Ggraph_title3);
		tvChannelTitle = (TextView)findViewById(R.id.tv_3Ggraph_title4);
		tvAuthTitle = (TextView)findViewById(R.id.tv_3Ggraph_title5);
		tvSpeedTitle = (TextView)findViewById(R.id.tv_3Ggraph_title6);
		tvGraphTitle7 = (TextView)findViewById(R.id.tv_3Ggraph_title7);
		tvGraphTitle8 = (TextView)findViewById(R.id.tv_3Ggraph_title8);
		tvGraphTitle9 = (TextView)findViewById(R.id.tv_3Ggraph_title9);
		
		tvSsidValue = (TextView)findViewById(R.id.tv_3Ggraph_value1);
		tvBssidValue = (TextView)findViewById(R.id.tv_3Ggraph_value2);
		tvRssiValue = (TextView)findViewById(R.id.tv_3Ggraph_value3);
		tvChannelValue = (TextView)findViewById(R.id.tv_3Ggraph_value4);
		tvAuthValue = (TextView)findViewById(R.id.tv_3Ggraph_value5);
		tvSpeedValue = (TextView)findViewById(R.id.tv_3Ggraph_value6);
		tvGraphValue7 = (TextView)findViewById(R.id.tv_3Ggraph_value7);
		tvGraphValue8 = (TextView)findViewById(R.id.tv_3Ggraph_value8);
		tvGraphValue9 = (TextView)findViewById(R.id.tv_3Ggraph_value9);
			
		tvCallKind = (TextView)findViewById(R.id.tv_call_kind);
		tvTotalCount = (TextView)findViewById(R.id.tv_tot_cnt);
		tvIdle = (TextView)findViewById(R.id.tv_idle);
		tvSetup = (TextView)findViewById(R.id.tv_setup);
		tvTraffic = (TextView)findViewById(R.id.tv_traffic);
		tvCallState = (TextView)findViewById(R.id.tv_call_state);
		tvTryCount = (TextView)findViewById(R.id.tv_try_cnt);
		tvSuccess = (TextView)findViewById(R.id.tv_success);
		tvTimeout = (TextView)findViewById(R.id.tv_timeout);
		tvDrop = (TextView)findViewById(R.id.tv_drop);
		tvFail = (TextView)findViewById(R.id.tv_fail);
		tvPending = (TextView)findViewById(R.id.tv_pending);
		tvThroughput = (TextView)findViewById(R.id.tv_throughput);
		tvFileInfo = (TextView)findViewById(R.id.tv_fileInfo);
		tvFileInfoTitle = (TextView)findViewById(R.id.tv_fileInfo_title);
		// The "WiFi Rx" title goes into the view with id wcdma_data_titel.
		tvWifiRxTitle = (TextView)findViewById(R.id.wcdma_data_titel);
		
		chartRssi = (ChartView)findViewById(R.id.chart_rssi);
		// The RSSI chart's layout has to supply four entries, indexes 0 to 3, for these lookups.
		bh chartSeries1 = (bh)chartRssi.c().get(
                0);
		bh chartSeries2 = (bh)chartRssi.c().get(
                1);
		bh chartSeries3 = (bh)chartRssi.c().get(
                2);
		bh chartSeries4 = (bh)chartRssi.c().get(
                3);
		
		// All four get the same a(n.d, o.Manual) call.
		chartSeries1.a(
                com.artfulbits.aiCharts.d.n.d,
                o.Manual);

		chartSeries2.a(
                com.artfulbits.aiCharts.d.n.d,
                o.Manual);
		
		chartSeries3.a(
                com.artfulbits.aiCharts.d.n.d,
                o.Manual);
		
		chartSeries4.a(
                com.artfulbits.aiCharts.d.n.d,
                o.Manual);
		
		// Only the first one's y() is kept, as rssiSeries, and it alone receives the bb objects
		// below and in updateCallInfo.
		rssiSeries = chartSeries1.y();
		
		// Fifty bb objects built from 0 to 49 and 0.0 match the fifty zero slots of rssiHistory,
		// so the chart has its full width before the first reading.
		rssiHistory = new int[50];
		for (int i = 0; i < 50; i++){
        	bb dpThroughput = new bb(i, 0.0);
        	rssiSeries.b(dpThroughput);
        }
		
		chartThroughput = (ChartView)findViewById(R.id.chart_throughput);
		// The two bh objects for the throughput chart are created here with their titles and aj.d,
		// rather than taken from the layout as the RSSI ones are.
		bh chartSeries1Throughput = new bh(
				" Sec Th.",
				aj.d);
		
		bh chartSeries2Throughput = new bh(
				" Ave Th. (Kbps)",
				aj.d);
		
		// a().j() runs on the throughput chart before the new axis is added.
		chartThroughput.a().j();
		a_2 throughputAxis = new a_2();
		
		// throughputAxis starts with the values 0 and 30; updateCallInfo later resets the first
		// entry of chartThroughput.b() to tick - 50 and tick.
		throughputAxis.b().a().a(Double.valueOf(0D));		
		throughputAxis.b().a().b(Double.valueOf(30D));
					
		throughputAxis.b().a(false);

		chartThroughput.b().add(throughputAxis);
		
		chartThroughput.c().add(chartSeries1Throughput);
		// Both bh objects are passed throughputAxis.a() through d(), the same value for each.
		chartSeries1Throughput.d(throughputAxis.a());
		
		chartThroughput.c().add(chartSeries2Throughput);
		chartSeries2Throughput.d(throughputAxis.a());
		
		secThroughputSeries = chartSeries1Throughput.y();
		avgThroughputSeries = chartSeries2Throughput.y();
        // The same bb object, built from i and 0.0, goes into both fields, so the two start with
        // identical zero histories; updateCallInfo continues from tick 50.
        for (int i = 0; i < 50; i++){
        	bb dpThroughput = new bb(i, 0.0);
	        secThroughputSeries.b(dpThroughput);
	        avgThroughputSeries.b(dpThroughput);
        }
        try{
			// A daemon thread does not keep the process alive on its own. If starting fails, the
			// error is only logged and backgroundThread stays null, which onDestroy checks.
			Thread run = new Thread(null, backgroundTask,"Background");
			run.setDaemon(true);
			run.start();
			backgroundThread = run;
			
		} catch (Exception e){
			Log.i("Tel", "Http doBackgroundThreadProcessing Exp Err..." + e.getMessage());
		}        
	}
	
	/**
	 * Consumes the first press of Back and returns true; repeated Back events and all other keys
	 * go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		Log.i("Tel", "onKeyDown ==> keyCode = " + keyCode + ",event = " + event);
		boolean btest = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			// startTracking marks the press so the matching onKeyUp finds it tracked and consumes
			// the release too.
			event.startTracking();

			// When hasBackKeyHandler() is true a message with what 1, arg1 0 and arg2 -1 goes to the
			// handler from getMainHandler() and no dialog appears.
			if (dataPool.hasBackKeyHandler()){
				dataPool.getMainHandler().obtainMessage(1, 0, -1).sendToTarget();
			}
			else{	
				// When getTestState() is not 1 a Yes/No dialog is shown, and only Yes runs
				// ViewCallStateStopListener. When it is 1 an information dialog with a single
				// Close button appears instead.
				if (dataPool.getTestState() != 1)
					new AlertDialog.Builder(this).setMessage(getString(R.string.alert_2)).setPositiveButton("Yes", new ViewCallStateStopListener(this)).setNegativeButton("No", null).show();
				else
					new AlertDialog.Builder(this)
					.setTitle(getString(R.string.alert_3))
					.setMessage(getString(R.string.alert_4))
					.setIcon(R.drawable.icon)
					.setPositiveButton("Close", null)
					.show();
			}
		}
		else
			btest =  super.onKeyDown(keyCode, event);
			
		// btest is true for a Back press handled above; otherwise it is whatever the default
		// handling returned.
		return btest;    
		
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.i("Tel", "onKeyUp ==> keyCode = " + keyCode + ",event = " + event);
		// A tracked, uncanceled Back release is consumed, so the platform's default Back release
		// handling, which finishes the activity, does not run here.
		return (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) ? true : super.onKeyUp(keyCode, event);
	}	
	
	@Override
	public void onPause() {
		super.onPause();		
	}
	
	/**
	 * Refreshes the screen once on every resume with the current call type.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		dataPool.ao();		
		callType = dataPool.getCallType();
		try{
			// The try keeps a failing update from ending onResume early, so the two data-pool
			// calls after it still run.
			updateCallInfo();
		} catch(Exception e){
			Log.i("Tel", "[ViewCallState]onResume Exception Error..."+e.getMessage());
		}
		
		dataPool.bJ(dataPool.getUptimeSeconds());	
		dataPool.N(0, dataPool.getUptimeSeconds());	
	}

	@Override
	public void onStop() {
		super.onStop();
	}	
	
	@Override
	public void onDestroy() {
		// The polling thread holds this activity too, so it is stopped here.
		if (backgroundThread != null)
			backgroundThread.interrupt();
		// Clearing only while it still points here keeps a newer instance's reference intact.
		if (context == this)
			context = null;
		super.onDestroy();
	}
	
}
