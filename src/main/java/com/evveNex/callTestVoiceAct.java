/*
 * Runs a repeated voice-call test on a phone and records each attempt's result. A scenario thread
 * started in onCreate checks the shared globalDataPool about once a second. When the test switches
 * to running, it resets the counters, may write a plan record to the event log, and starts
 * thread2. Thread2 runs callProcOn, a step machine polled every 500 ms that loads settings, places
 * or answers calls, times the setup and talk phases, and classifies each attempt through rxByte.
 * When the test stops, stopVoiceCall works out result percentages, hangs up, and starts an FTP
 * upload of the log file on its own thread.
 */
package com.evveNex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

public class callTestVoiceAct extends Activity {

	/**
	 * Set in onCreate from the Application object. It holds the voice settings, result counters,
	 * status texts and the event log stream that the methods here read and write.
	 */
	globalDataPool dataPool;

	ProgressDialog pd;
	private int retries = 0;

	String szDeviceInfo;
	
	/**
	 * True from the scenario thread's idle-to-running switch until a stop. It is cleared either by
	 * step 6 of callProcOn on thread2 or by the stop branch of scenarioCheckLoop, whichever comes
	 * first.
	 */
	Boolean isTestRun = false;
	Handler myCallHandler = null;
	
	boolean isDataService = true;
	
	/**
	 * Per-run counters whose field names are reused. startCount counts fails, errorCount counts
	 * drops, retryCount counts successes, and state is the current attempt number. startTime,
	 * endTime and elapsedTime hold the idle, setup and talk durations in ms.
	 */
	TransferStats stat = new TransferStats();
	/**
	 * Filled by loadSetting. pollCount is the number of attempts, retryLimit is the voice mode,
	 * and the three timeouts are the idle, setup and traffic limits in ms.
	 */
	ConnectionSettings setting = new ConnectionSettings();
	/**
	 * Supplies the host, port and credentials that loggingDataUpload connects with.
	 */
	ServerConfig2 svr = new ServerConfig2();
	
	/**
	 * Current step of callProcOn, from 0 to 6. It is also posted to stateHandler as arg2 once a
	 * second.
	 */
	public int connectStep = 0;
	/**
	 * Wall-clock start of the current step. Every step measures its own duration against it, so
	 * each transition resets it.
	 */
	public long curStepTime = 0;
	/**
	 * Time the previous call was launched. Step 2 measures the interval-based waits from it.
	 */
	public long prevCallTime = 0;
	/**
	 * Timestamps taken per step: index 0 at an attempt's start, 1 while waiting idle, 2 during
	 * dialing or setup, and 3 during the talk phase.
	 */
	public long[] stepTimer = new long[4];

	/**
	 * Reassigned from dataPool each time a plan or event record is written, so the upload sends
	 * the log this test last wrote to.
	 */
	String g_szlogfilepath = "";
	String g_szLogFileName = "";
	
	/**
	 * Set at every run start; it makes stopVoiceCall start the FTP upload.
	 */
	public boolean bLogging = false;

	Thread thread1 = null;
	Thread thread2 = null;
	Thread thread4 = null;

	/**
	 * Latest TelephonyManager call state, refreshed by pollCallState at the top of every
	 * step-machine pass.
	 */
	public int voiceCallState = 0;
	
	/**
	 * Kept at 0 while the scenario reports running and set to 1 once it stops. Step 5 only
	 * classifies a hang-up while this is 0, so a deliberate stop is not counted as a drop.
	 */
	public int endCalltag = 0;
	/**
	 * Scenario thread. scenarioCheckLoop keeps running only while this field still refers to the
	 * thread executing it.
	 */
	Thread thread = null;
	public int callMode = 0;
	File caller = null;
	
	File csvFile = null;
	public String tFileName = "";
	public String stationName = "";
	public String csvFolder = "";
	public String carrier = "";
	public int position = 0;
	public int NoiseCount = 0;
	public int programId = 0;
	public int errorCount = 0;
	public int dropCount = 0;
	public int totalCount = 0;
	public int failCount = 0;
	public int profileId = 0;
	
	TextView tStatus = null;	
	TextView tResult = null;
	TextView tCurSignal = null;
	TextView tTime = null;
	
	public int g_nAttempts = 0;
	public int nIndex = 0;
	String csvName = "";
	public int attempts = 0;

	// Counters used to open the call state view once after the call is connected
	int stateViewCount = 0;
	/**
	 * Set to 1 once the call state view has been opened. Step 1 resets both counters unless the
	 * voice mode is 2.
	 */
	int stateViewShown = 0;

	Thread thread5 = null;

	final String ethinterface = "  eth0";
	final String rmnetinterface0 = "rmnet0";
	final String rmnetinterface1 = "rmnet1";
	final String pdpinterface = "  pdp0";
	final String sdiointerface = "rmnet_sdio0";
	final String usbinterface = "rmnet_usb0";
	final String wifiinterface = "tiwlan0";
	final String UTF = "UTF-8";
	final String Ip = "Ip";
	final String Tcp = "Tcp";
	final String Udp = "Udp";

	String[] sampleA  = new String[] {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
	String[] sampleB  = new String[] {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
	String[] sampleC  = new String[] {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
	String[] sampleD  = new String[] {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
	String[] sampleE  = new String[] {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
	String[] sampleF  = new String[] {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
	String[] sampleG  = new String[] {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
	String[] sampleH  = new String[] {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};

	long byteCount1 = 0;
	long byteCount2 = 0;
	long byteCount3 = 0;
	long byteCount4 = 0;
	long byteCount5 = 0;
	long byteCount6 = 0;
	long byteCount7 = 0;
	long byteCount8 = 0;
	long byteCount9 = 0;
	long byteCount10 = 0;
	long byteCount11 = 0;
	long byteCount12 = 0;
	long byteCount13 = 0;
	long byteCount14 = 0;
	long byteCount15 = 0;
	long byteCount16 = 0;
	long byteCount17 = 0;
	long byteCount18 = 0;
	long byteCount19 = 0;
	long byteCount20 = 0;
	long byteCount21 = 0;
	long byteCount22 = 0;

	long rxStartBytes = 0;
	long rxCurBytes = 0;
	long rxStartTime = 0;
	long rxCurTime = 0;
	long meantime = 0;
	long rxPrevTime = 0;
	long rxPrevBytes = 0;
	long TxMeantime = 0;
	long RxMeantime = 0;

	long TotalRX = 0;
	long TotalTX = 0;

	/**
	 * Call direction for the two attempt parities, chosen through toggle1(stat.state). Odd
	 * attempts use inOut[0] and even attempts use inOut[1].
	 */
	public char[] inOut = new char[2];

	Thread thread3 = null;

	/**
	 * Registered during step 3 on API level 11 and above. The callback only forwards to super, so
	 * the call state is actually obtained by polling in pollCallState.
	 */
	PhoneStateListener phoneStateListener = new PhoneStateListener() {			/* the process of the change of PhoneState */
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	/**
	 * Body of thread2, which scenarioCheckLoop starts on each idle-to-running switch.
	 */
	private Runnable callProcRun = new Runnable() {
		public void run() {
			callProcOn();
		}
	};

	Handler mainTestHandler = new Handler() {
		public void handleMessage(Message msg) {
		}
	};

	// Receives the call state, the current step and the statistics about once a second
	Handler stateHandler = new StatusHandler2(this);
	Handler backKeyHandler = new BackKeyHandler(this);

	private Runnable r2 = new Runnable() {
		public void run() {
			mainTestHandler.sendEmptyMessage(1);
		}
	};

	/** callTestVoiceAct */
	private Runnable runnable = new Runnable() {
		public void run() {
			scenarioCheckLoop();
		}
	};

	/**
	 * Body of thread3. sendEmptyMessage leaves arg1 at 0, so splashHandler takes case 0 and logs
	 * "handler Recv 0".
	 */
	private Runnable splashRun = new Runnable() {
		public void run() {
			splashHandler.sendEmptyMessage(0);
		}
	};

	/**
	 * Target of the delayed completion message that httpFileUpload sends (arg1 2, arg2 100). Its
	 * handler does nothing with it.
	 */
	Handler uploadHandler = new Handler() {
		public void handleMessage(Message msg) {
		}
	};

	Handler splashHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.arg1) {
			case 0:
				Log.i("Tel", "handler Recv 0");
				break;
			case 1:
				Log.i("Tel", "handler Recv 1");
				break;
			case 2:
				Log.i("Tel", "handler Recv 2");
				break;
			case 3:
				Log.i("Tel", "handler Recv 3");
				break;
			case 4:
				Log.i("Tel", "Gaugedialog stop..4..");
				break;
			default:
				Log.i("Tel", "Gaugedialog stop..");
				break;
			}
		}
	};

	final DialogInterface.OnClickListener stopDialogListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};

	Handler finishHandler = new Handler() {
		public void handleMessage(Message msg) {
		}
	};

	/**
	 * Worked values: toggle1(3) gives 0 and toggle1(4) gives 1. For a negative odd i, i%2 is -1,
	 * so the result is 1.
	 */
	public static int toggle1(int i) {																	/* 0 for an odd number, 1 for an even number */
		int j=1;
		if(i%2==1){
			j=0;
		}

		return j;
	}

	/** Writes a voice call event to the Event Log(*.bin) file */
	final void writeVoiceEvent(long count, int eventCode) {
		// Builds a 20-byte event record. It holds a 4-byte header (length 20, 0, type 34, 0xD2),
		// the 8-byte test index time, then the count and the event code. The count and code each
		// pass through globalDataPool.convertEndian and are then stored high byte first.
		byte[] time = new byte[8];

		// Uses the same index time as the plan record written in scenarioCheckLoop, so every event
		// is tied to that plan.
		long indexTime = dataPool.getTestIndexTime();

		// Least significant byte first, as the log readers take it.
		time[7] = (byte) ((indexTime & 0xFF00000000000000L) >> 56);
		time[6] = (byte) ((indexTime & 0x00FF000000000000L) >> 48);
		time[5] = (byte) ((indexTime & 0x0000FF0000000000L) >> 40);
		time[4] = (byte) ((indexTime & 0x000000FF00000000L) >> 32);
		time[3] = (byte) ((indexTime & 0x00000000FF000000L) >> 24);
		time[2] = (byte) ((indexTime & 0x0000000000FF0000L) >> 16);
		time[1] = (byte) ((indexTime & 0x000000000000FF00L) >> 8);
		time[0] = (byte) ((indexTime & 0x00000000000000FFL) );

		HeaderPacket vp = new HeaderPacket();

		try {
			dataPool.getEventLogStream();
			// the log this test writes, which its end uploads, also when no plan record opened it
			g_szlogfilepath = dataPool.getLogFilePath();

			byte[] byteUpdate = new byte[20];

			byteUpdate[0] = 20;
			byteUpdate[1] = 0;
			byteUpdate[2] = 34;
			byteUpdate[3] = (byte)0xD2;

			System.arraycopy(time, 0, byteUpdate, 4, 8);

			// The count is cast to int, so only its low 32 bits reach bytes 12 to 15. For example,
			// attempt 3 with event code 2 fills bytes 12 to 15 from convertEndian(3) and bytes 16
			// to 19 from convertEndian(2).
			vp.length = (int)count;
			vp.length = (int)(globalDataPool.convertEndian(vp.length ));

			byteUpdate[12] = (byte) ((vp.length & 0xFF000000) >> 24);
			byteUpdate[13] = (byte) ((vp.length & 0x00FF0000) >> 16);
			byteUpdate[14] = (byte) ((vp.length & 0x0000FF00) >> 8 );
			byteUpdate[15] = (byte) ((vp.length & 0x000000FF) );

			vp.type = eventCode;
			vp.type = (int)(globalDataPool.convertEndian(vp.type ));

			byteUpdate[16] = (byte) ((vp.type & 0xFF000000) >> 24);
			byteUpdate[17] = (byte) ((vp.type & 0x00FF0000) >> 16);
			byteUpdate[18] = (byte) ((vp.type & 0x0000FF00) >> 8 );
			byteUpdate[19] = (byte) ((vp.type & 0x000000FF) );

			// Locks the activity, the same lock the plan record write in scenarioCheckLoop takes,
			// so records from the two threads don't interleave in the shared stream.
			synchronized(this){
				dataPool.writeEventLog(byteUpdate, 20);
			}

		}catch (Exception e) {
			// A failed write is only logged, so a lost event never stops the call loop.
			Log.i("Tel", "Voice Event bin file write error!!!");
		}
	}

	/**
	 * Records one attempt's outcome. Code 0 is a fail (event 3), 1 a drop (event 2) and 2 a
	 * success (event 5). Any other code writes no event and leaves the result text empty, but
	 * still republishes the counts and timings.
	 */
	final void rxByte(long count, long setupTime, long callTime, int resultCode){					/* the process of call result value */
		String sResult = "";

		switch(resultCode) {
		case 0:
			dataPool.setStatusText(dataPool.getFailText());
			stat.startCount++;
			sResult = "FAIL";
			writeVoiceEvent(count, 3);		// Call Start Fail
			break;

		case 1:
			dataPool.setStatusText(dataPool.getDropText());
			stat.errorCount++;
			sResult = "DROP";
			writeVoiceEvent(count, 2);		// Call drop
			break;

		case 2:
			dataPool.setStatusText(dataPool.getSuccessText());
			stat.retryCount++;
			sResult = "SUCCESS";
			writeVoiceEvent(count, 5);		// Success : 5
			break;

		default:
			break;
		}

		// The total is the sum of the three outcomes. For example, 4 successes, 1 drop and 1 fail
		// publish a total of 6.
		dataPool.setTotalCount(stat.retryCount + stat.errorCount + stat.startCount);
		dataPool.setSuccessCount(0, stat.retryCount);
		dataPool.setDropCount(0, stat.errorCount);
		dataPool.setFailCount(0, stat.startCount);
				
		dataPool.setResultText(sResult);
		dataPool.setResultSetupTime(setupTime);
		dataPool.setResultCallTime(callTime);
		// Raised last, after every result field above has been set.
		dataPool.setResultUpdate(1);
	}

	/** Voice call step machine, runs on thread2 */
	final void callProcOn() {																				/* the process of call state*/
		// loopTime[0] is the last report time and loopTime[1] the time after the latest sleep.
		// Both start at 0, so the first report fires right after the first sleep, when loopTime[1]
		// becomes the current time.
		long[] loopTime = new long[2];

		connectStep = 0;
		dataPool.setStatusText(dataPool.getReadyText());

		try {
			// Ends once scenarioCheckLoop clears thread2 or starts a new one.
			while (Thread.currentThread() == thread2) {
				// Polled before the step runs, so pollCallState can answer a ringing terminating
				// call during this same pass.
				voiceCallState = pollCallState();

				switch(connectStep) {
				case 0:
					// Reloading here makes each run use the settings current at its start.
					loadSetting();

					curStepTime = System.currentTimeMillis();
					stepTimer[0] = System.currentTimeMillis();
					stepTimer[1] = System.currentTimeMillis();
					for (int i = 1; i < 4; i++) {
						stepTimer[i] = 0L;
					}

					stat.startTime = 0L;
					stat.endTime = 0L;
					stat.elapsedTime = 0L;
					stat.state = 0;

					connectStep = 1;

					// 'O' = originating call, 'T' = terminating call
					switch (setting.mode) {
					case 0:
						inOut[0] = 'O';
						inOut[1] = 'O';
						break;
					case 1:
						inOut[0] = 'O';
						inOut[1] = 'T';
						break;
					case 2:
						inOut[0] = 'T';
						inOut[1] = 'O';
						break;
					case 3:
						inOut[0] = 'T';
						inOut[1] = 'T';
						break;
					default:
						inOut[0] = 'O';
						inOut[1] = 'O';
						break;
					}

					// A status of 0 forces every attempt to be originating whatever the mode.
					// Otherwise, for example, mode 1 makes odd attempts originating and even
					// attempts terminating.
					if (setting.status == 0) {
						inOut[0] = 'O';
						inOut[1] = 'O';
					}
					break;

				// Starts the next attempt and snapshots the traffic counters, so the rate figures
				// restart with each attempt.
				case 1:
					curStepTime = System.currentTimeMillis();
					stepTimer[0] = System.currentTimeMillis();
					for (int i = 1; i < 4; i++) {
						stepTimer[i] = 0L;
					}

					// In voice mode 2 the timings and view counters carry over from the previous
					// attempt.
					if (setting.retryLimit != 2) {
						stat.startTime = 0L;
						stat.endTime = 0L;
						stat.elapsedTime = 0L;
						stateViewCount = 0;
						stateViewShown = 0;
					}

					globalDataPool.refreshStats();
					updateTrafficStats();
					rxCurBytes = TotalRX;
					rxPrevBytes = rxStartBytes;
					rxPrevTime = globalDataPool.currentTime();
					rxStartTime = rxPrevTime;

					// Reached once every planned attempt has been made. For example, with
					// pollCount 10 and state 10, event 1 is written with count 10 and state
					// becomes 11. Since 11 - 1 >= 10, setTestEnd is reached, and step 2 then moves
					// to step 6.
					if (stat.state >= setting.pollCount) {
						curStepTime = System.currentTimeMillis();
						connectStep = 2;
						writeVoiceEvent(stat.state, 1);
						stat.state++;
						if (stat.state - 1 >= setting.pollCount) {
							dataPool.setTestEnd(1);
						}
						break;
					}

					stat.state++;

					// For modes other than 0, 1 and 2 the step stays at 1, so state climbs by one
					// per pass until the limit branch above moves on.
					if (setting.retryLimit != 0 && setting.retryLimit != 1 && setting.retryLimit != 2) {
						break;
					}

					curStepTime = System.currentTimeMillis();
					connectStep = 2;
					writeVoiceEvent(stat.state, 1);
					break;

				// Idle wait between attempts. startTime is the time spent in this step, and
				// totalTime is the time since the previous call was launched.
				case 2:
					stepTimer[1] = System.currentTimeMillis();
					stat.startTime = stepTimer[1] - curStepTime;
					stat.totalTime = System.currentTimeMillis() - prevCallTime;

					// In mode 2 this step never advances.
					if (setting.retryLimit != 2) {
						long totalTime = setting.connectTimeout + setting.readTimeout + setting.writeTimeout;

						// The first attempt, and any attempt when both status and channel differ
						// from 1, waits for connectTimeout in this step. With status 1, the gap
						// from the previous launch must exceed the sum of the three timeouts; for
						// example, 5, 30 and 60 s give 95000 ms. With channel 1, the gap must
						// exceed lastUpdate.
						if (stat.startTime > setting.connectTimeout && stat.state == 1
								|| stat.startTime > setting.connectTimeout && setting.status != 1 && setting.channel != 1
								|| setting.status == 1 && stat.totalTime > totalTime && stat.state != 1
								|| setting.channel == 1 && stat.totalTime > setting.lastUpdate && stat.state != 1) {

							// The last attempt is finished, so the step machine moves to the stop
							// step.
							if (stat.state - 1 >= setting.pollCount) {
								connectStep = 6;
								break;
							}

							curStepTime = System.currentTimeMillis();
							prevCallTime = System.currentTimeMillis();
							connectStep = 3;
						}
					}
					break;

				// Dial or wait step. endTime is the time spent in this step, checked against the
				// setup limit readTimeout.
				case 3:
					stepTimer[2] = System.currentTimeMillis();
					stat.endTime = stepTimer[2] - curStepTime;

					if (stat.endTime < setting.readTimeout) {
						// An idle line starts a new attempt. An originating attempt dials; a
						// terminating one only writes event 6 and waits in step 4 for
						// pollCallState to answer.
						if (voiceCallState != TelephonyManager.CALL_STATE_OFFHOOK) {
							writeVoiceEvent(stat.state, 30);

							if (inOut[toggle1(stat.state)] == 'O') {
								String phoneNumber = setting.code;

								Log.i("Tel", "VoiceCallOrigation...ViewCallVoiceOrig.class...");
								dataPool.setStatusText(dataPool.getCallingText());

								try {
									writeVoiceEvent(stat.state, 6);

									// Below API level 11 this opens ViewCallState2 before dialing.
									// On newer levels it instead re-registers phoneStateListener,
									// removing it and then adding it for call state.
									if (Build.VERSION.SDK_INT < 11) {
										startActivity(new Intent(this, ViewCallState2.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
									} else {
										TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
										if (telephonyManager != null) {
											telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
										}
										telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
									}

									// ACTION_CALL with a tel: URI dials setting.code directly,
									// without the dialer confirming.
									Intent intent = new Intent(Intent.ACTION_CALL);
									intent.setData(Uri.parse("tel:" + phoneNumber));
									startActivity(intent);
								} catch (Exception e) {
									Log.i("Tel", "[callTestVoiceAct] VoiceCallOrigination() error..." + e.getMessage());
								}
							} else {
								writeVoiceEvent(stat.state, 6);
							}

							curStepTime = System.currentTimeMillis();
							connectStep = 4;
							break;
						}

						// The line is already off hook, so events 30, 6 and 42 are written
						// together and the attempt goes straight to the talk step as connected.
						writeVoiceEvent(stat.state, 30);
						writeVoiceEvent(stat.state, 6);
						writeVoiceEvent(stat.state, 42);
						curStepTime = System.currentTimeMillis();
						connectStep = 5;
						isDataService = false;
						dataPool.setVoiceCallFlag(0);
						break;
					}

					// Reached only when endTime has reached readTimeout: the attempt counts as a
					// fail, the call is ended, and the next attempt begins.
					connectStep = 1;
					curStepTime = System.currentTimeMillis();
					rxByte(stat.state, stat.endTime, stat.elapsedTime, 0);
					endPhoneCall();
					writeVoiceEvent(stat.state, 31);
					isDataService = false;
					dataPool.setVoiceCallFlag(0);
					break;

				// Waits up to readTimeout for the call to go off hook. If that time is passed, the
				// attempt counts as a fail.
				case 4:
					stepTimer[2] = System.currentTimeMillis();
					stat.endTime = stepTimer[2] - curStepTime;

					if (stat.endTime > setting.readTimeout) {
						connectStep = 1;
						curStepTime = System.currentTimeMillis();
						rxByte(stat.state, stat.endTime, stat.elapsedTime, 0);
						endPhoneCall();
						writeVoiceEvent(stat.state, 31);
						isDataService = false;
						dataPool.setVoiceCallFlag(0);
						break;
					}

					if (voiceCallState == TelephonyManager.CALL_STATE_OFFHOOK) {
						dataPool.setStatusText(dataPool.getConnectedText());
						isDataService = false;
						dataPool.setVoiceCallFlag(0);
						curStepTime = System.currentTimeMillis();
						connectStep = 5;
						writeVoiceEvent(stat.state, 42);
					}
					break;

				// Talk step. elapsedTime is the time since the call connected.
				case 5:
					stepTimer[3] = System.currentTimeMillis();
					stat.elapsedTime = stepTimer[3] - curStepTime;

					// At 500 ms per pass, the count passes 12 after about 6.5 s of talk, and the
					// view is then opened once per attempt.
					if (stateViewCount > 12 && stateViewShown == 0) {
						try {
							Intent intent = new Intent(this, ViewCallState2.class);
							intent.putExtra("Orig", "true");
							startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
						} catch (Exception e) {
							Log.i("Tel", ">>>>> onBackPressed...exception.." + e.getMessage());
						}
						stateViewShown = 1;
					}
					stateViewCount++;

					// Mode 0 talks for a fixed writeTimeout, and reaching it counts as a success.
					if (setting.retryLimit == 0) {
						if (stat.elapsedTime > setting.writeTimeout) {
							connectStep = 1;
							rxByte(stat.state, stat.endTime, stat.elapsedTime, 2);
							endPhoneCall();
							writeVoiceEvent(stat.state, 31);
							break;
						}

						// An early hang-up counts as a drop on an originating attempt. On a
						// terminating attempt it counts as a success if the talk time exceeded
						// writeTimeout minus the setup time. For example, with 60000 ms of traffic
						// and 8000 ms of setup, the remainder is 52000, so a hang-up at 53000 ms
						// counts as a success.
						if (voiceCallState != TelephonyManager.CALL_STATE_OFFHOOK && endCalltag == 0) {
							if (inOut[toggle1(stat.state)] == 'O') {
								rxByte(stat.state, stat.endTime, stat.elapsedTime, 1);
								endPhoneCall();
								connectStep = 1;
								writeVoiceEvent(stat.state, 31);
								break;
							}

							long remainTime = setting.writeTimeout - stat.endTime;
							if (remainTime < 0L) {
								remainTime = 0L;
							}

							if (stat.elapsedTime > remainTime) {
								connectStep = 1;
								rxByte(stat.state, stat.endTime, stat.elapsedTime, 2);
								endPhoneCall();
								writeVoiceEvent(stat.state, 31);
								break;
							}

							rxByte(stat.state, stat.endTime, stat.elapsedTime, 1);
							endPhoneCall();
							connectStep = 1;
							writeVoiceEvent(stat.state, 31);
						}
						break;
					}

					// In other modes there is no timed end, so any hang-up while the test is
					// running counts as a drop.
					if (voiceCallState != TelephonyManager.CALL_STATE_OFFHOOK && endCalltag == 0) {
						rxByte(stat.state, stat.endTime, stat.elapsedTime, 1);
						endPhoneCall();
						connectStep = 1;
						writeVoiceEvent(stat.state, 31);
					}
					break;

				// Final step. It stops the test once, clears isTestRun, then idles on each pass
				// until scenarioCheckLoop retires thread2.
				case 6:
					if (isTestRun) {
						isDataService = false;
						dataPool.setVoiceCallFlag(0);
						endCalltag = 1;
						Log.i("Tel", "VoiceCallStop()...1");
						stopVoiceCall();
						isTestRun = false;
						dataPool.setSessionIndex(0);
						if (!dataPool.isAutoTest()) {
							dataPool.setTestRunning(false);
						}
					}
					break;

				default:
					break;
				}

				// Rates and status are reported about once a second
				if (loopTime[1] - loopTime[0] > 990L) {
					globalDataPool.refreshStats();

					try {
						float curRate = 0.0F;
						float avgRate = 0.0F;

						updateTrafficStats();
						rxCurBytes = TotalRX;
						rxCurTime = globalDataPool.currentTime();

						// Bytes times 8 over milliseconds gives bits per ms, which equals kbit/s,
						// computed in long arithmetic so fractions are dropped. For example,
						// 250000 bytes in 1000 ms gives 2000. If the counter went backwards, the
						// current total itself is used as the delta.
						if (rxCurTime - rxPrevTime > 0L) {
							curRate = rxCurBytes - rxPrevBytes >= 0L ? (float) ((rxCurBytes - rxPrevBytes) * 8L / (rxCurTime - rxPrevTime))
									: rxCurBytes * 8L / (rxCurTime - rxPrevTime);
							avgRate = (rxCurBytes - rxStartBytes) * 8L / (rxCurTime - rxStartTime);
						}

						rxPrevBytes = TotalRX;
						rxPrevTime = rxCurTime;

						dataPool.setAverageRate(avgRate);
						dataPool.setCurrentRate(curRate);
						dataPool.setTotalBytes(rxCurBytes - rxStartBytes);
						dataPool.setTotalTime(rxCurTime - rxStartTime);

						if (dataPool.getLogMode() == 1) {
							dataPool.writeRateLog();
						}
					} catch (Exception e) {
						Log.i("Tel", "[callTestVoiceAct]getNetworkPhyLayer() Exception err..." + e.getMessage());
					}

					// msg.obj is the stat object itself, not a copy, so the handler reads values
					// that this thread keeps changing.
					Message msg = stateHandler.obtainMessage();
					msg.arg1 = voiceCallState;
					msg.arg2 = connectStep;
					msg.obj = stat;
					stateHandler.sendMessage(msg);

					// Moved forward only when a report fires, so reports stay about a second apart
					// regardless of the 500 ms pace.
					loopTime[0] = loopTime[1];

					if (dataPool.getLogMode() == 1) {
						dataPool.writeStatusLog();
					}
				}

				// Sets the 500 ms granularity of every step timeout above.
				SystemClock.sleep(500);
				loopTime[1] = System.currentTimeMillis();
			}
		} catch (Exception e) {
			Log.i("Tel", "[callTestVoiceAct]VoiceCallProcessing() Exception Error...." + e.getMessage());
		}
	}

	/** Uploads the logging data file to the FTP server */
	private void loggingDataUpload() {
		// Waits a second before connecting.
		try {
			SystemClock.sleep(1000);
		} catch (Exception e) {
			Log.i("Tel", ">>>>> LoggingDataUpload()...exception.." + e.getMessage());
		}

		Log.i("Tel", "Logging data upload start...");

		// Read when the upload runs, so the file sent is the path last stored by a record write.
		String logFilePath = g_szlogfilepath;

		try {
			FTPClient ftpClient = new FTPClient();
			SystemClock.sleep(100);

			Log.i("Tel", "FTP Connecting....1");
			if (ftpClient.isConnected()) {
				Log.i("Tel", "FTP Connecting....1.2");
				ftpClient.logout();
				ftpClient.disconnect();
			}

			Log.i("Tel", "FTP Connecting....1.5, " + svr.host + ", " + svr.port);
			// The control channel uses euc-kr for file names. The connect timeout is 10 s, and
			// once connected the socket timeout is 2 s.
			ftpClient.setControlEncoding("euc-kr");
			ftpClient.setConnectTimeout(10000);
			Log.i("Tel", "...1.7");
			ftpClient.connect(svr.host, svr.port);
			Log.i("Tel", "FTP Connecting....2");

			if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
				Log.i("Tel", "FTP Connect Error");
			} else {
				ftpClient.setSoTimeout(2000);
				if (!ftpClient.login(svr.username, svr.password)) {
					Log.i("Tel", "FTP can not log in.");
				}
				// the log is binary, as the other uploads send it
				ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
			}

			Log.i("Tel", "FTP Connecting....3");
			// Created one level at a time, and the results are not checked, so directories that
			// already exist don't stop the upload. For example, csvFolder "A" with programId 7
			// gives SPOT-WiFi/A/7/ followed by the log file name.
			ftpClient.makeDirectory("SPOT-WiFi");
			ftpClient.makeDirectory("SPOT-WiFi" + "/" + csvFolder);
			ftpClient.makeDirectory("SPOT-WiFi" + "/" + csvFolder + "/" + programId);

			String remotePath = "SPOT-WiFi" + "/" + csvFolder + "/" + programId + "/" + dataPool.getLogFileName();

			SystemClock.sleep(100);
			new File(logFilePath);
			FileInputStream stream = new FileInputStream(logFilePath);
			SystemClock.sleep(100);
			ftpClient.storeFile(remotePath, stream);
			SystemClock.sleep(10);
			stream.close();

			ftpClient.logout();
			ftpClient.disconnect();

			Toast.makeText(this, "File upload completion!", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// Any failure while connecting, sending or closing ends here and is only logged.
			Log.i("Tel", "FTP Connect Error : " + e.getMessage());
		}
	}

	/**
	 * Copies the voice settings from dataPool into setting, converting seconds to ms. Idle becomes
	 * connectTimeout, setup becomes readTimeout, traffic becomes writeTimeout, and total time
	 * becomes lastUpdate. It runs in onCreate, in onResume and at step 0 of every run.
	 */
	final void loadSetting() {
		setting.reserved = dataPool.getVoiceReserved();
		setting.pollCount = dataPool.getVoiceTotalCount();

		setting.code = dataPool.getVoiceTarget();
		setting.retryLimit = dataPool.getVoiceMode();
		setting.connectTimeout = dataPool.getVoiceIdleCount() * 1000;
		setting.readTimeout = dataPool.getVoiceSetupCount() * 1000;
		setting.writeTimeout = dataPool.getVoiceTrafficCount() * 1000;
		setting.mode = dataPool.getVoiceOption();
		setting.status = dataPool.getVoiceMToM();
		setting.channel = dataPool.getVoiceLinkedOption();
		setting.lastUpdate = dataPool.getVoiceTotalTime() * 1000;
	}

	/**
	 * Computes integer percentages of all attempts: averageRate for successes, peakRate for drops
	 * and lastRate for fails. For example, 7 successes, 2 drops and 1 fail give 70, 20 and 10.
	 * Each division runs only when its count is non-zero, so the divisor is at least 1 there.
	 */
	final void stopVoiceCall() {																		/* the stopping process of the Voice Call*/
		Log.i("Tel", "VoiceCallStop()");

		if(stat.state != 0) {
			int attempts = stat.retryCount + stat.errorCount + stat.startCount;
			if(stat.retryCount != 0) {
				// For Success
				stat.averageRate = (100 * stat.retryCount) / attempts;
			} else {
				stat.averageRate = 0;
			}

			if(stat.errorCount != 0) {
				// For Drop
				stat.peakRate = (100 * stat.errorCount) / attempts;
			} else {
				stat.peakRate = 0;
			}

			if(stat.startCount != 0) {
				// For Fail
				stat.lastRate = (100 * stat.startCount) / attempts;
			} else {
				stat.lastRate = 0;
			}
		} else {
			// A state of 0 means no attempt was started, so all three rates are zero.
			stat.averageRate = 0;
			stat.peakRate = 0;
			stat.lastRate = 0;
		}

		// Upload the logging data in the background
		if(bLogging == true) {
			dataPool.setStatusText(dataPool.getUploadText());

			Runnable qstr = new Runnable() {
				public void run() {
					loggingDataUpload();
				}
			};

			// Daemon thread, so a pending upload does not keep the process alive.
			Thread networkThread = new Thread(qstr);
			networkThread.setDaemon(true);
			networkThread.start();
		}
		// Hangs up last, after the upload has been started.
		endPhoneCall();
	}

	/**
	 * Below API level 8 this restarts the com.android.phone package through ActivityManager.
	 * Otherwise it goes through com.android.internal.telephony with the "phone" service name, and
	 * a failure is only logged.
	 */
	final void endPhoneCall() {
		if(Integer.parseInt(Build.VERSION.SDK) < 8) {
			ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			am.restartPackage("com.android.phone");
		}
		else{ 
			com.android.internal.telephony.a_2 iTelephony = com.android.internal.telephony.b.a(android.a.a_2.a("phone"));
			try { 
				iTelephony.b(); 
			} catch (Exception e) { 
				Log.i("Tel","iTelephony.endCall Error"); 
			} 
		}
	}

	/**
	 * Returns the raw TelephonyManager call state. As a side effect, it answers a ringing call
	 * when the current attempt is terminating and the data call mode is 0.
	 */
	final int pollCallState() {
		TelephonyManager ts = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		int callState = ts.getCallState();

		switch(callState){
		case TelephonyManager.CALL_STATE_RINGING:														/* Ph is ringing state*/
			// Answer the incoming call automatically for a terminating test
			if(inOut[toggle1(stat.state)] == 'T' && dataPool.getDataCallMode() == 0) {
				
				// A headset-hook key press and release are sent as ordered media-button
				// broadcasts. This repeats on every 500 ms pass while the line keeps ringing.
				Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
				KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
				intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
				sendOrderedBroadcast(intent, "android.permission.CALL_PRIVILEGED");

				Intent intent2 = new Intent(Intent.ACTION_MEDIA_BUTTON);
				KeyEvent keyEvent2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
				intent2.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent2);
				sendOrderedBroadcast(intent2, "android.permission.CALL_PRIVILEGED");

				dataPool.setStatusText(dataPool.getCallingText());

				try {
					startActivity(new Intent(this, ViewCallState2.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
					Log.i("Tel",String.format("[GetStateStep()]..ViewCallState2 start...")); 
				} catch (Exception e) {
					Log.i("Tel", "[callTestVoiceAct] VoiceCallOrigination() error..." + e.getMessage());
				}

				// Marks a voice call in progress. Steps 3, 4 and 5 later set the flag back to 0.
				dataPool.setVoiceCallFlag(1);								
			}

			break;

		default:
			break;
		}
		return callState;
	}

	/**
	 * Device-wide totals summed over all interfaces, which the rate figures in callProcOn take
	 * differences of.
	 */
	final void updateTrafficStats() {
		TotalTX = TrafficStats.getTotalTxBytes();

		TotalRX = TrafficStats.getTotalRxBytes();
	}

	/**
	 * Sets the log state to 0 before closing the shared event log stream; a close failure is only
	 * logged.
	 */
	protected final void closeEventLog() {
		dataPool.setLogState(0);

		try {
			dataPool.getEventLogStream().close();
			Log.i("Tel","file close success");
		}catch (Exception e) {
			Log.i("Tel","Voice Log Close Error..." + e.getMessage());
		}
	}

	/**
	 * Runs on the scenario thread for the activity's lifetime and is the only place that starts
	 * thread2 or clears it.
	 */
	public final void scenarioCheckLoop() {
		try {
			// Polls about once a second, and the voice test state 1 means running. Moving into it resets the
			// counters and starts thread2. Leaving it stops the test once and then, on the next
			// pass, retires thread2.
			while (Thread.currentThread() == thread) {
				// 2-1-1)Test중인지 여부를 판단함.
				if(dataPool.getFirstTestState() == 1) {
					// Test가 RUN 상태인 경우
					endCalltag = 0;

					// True only on the first pass after the run starts, so the reset, the plan
					// record and the thread start happen once per run.
					if(isTestRun == false) {
						attempts = 0;
						isTestRun = true;
						// 2-1-2) Test 상태를 판단하기 위한 변수를 초기화함
						stat.startTime = 0;
						stat.endTime = 0;
						stat.elapsedTime = 0;
						stat.state = 0;
						stat.startCount = 0;
						stat.errorCount = 0;
						stat.retryCount = 0;

						bLogging = true;

						// The flag is cleared at once, so the plan record is written once per new
						// plan even across several runs.
						if( dataPool.getNewPlanFlag() == 1) {

							dataPool.setNewPlanFlag(0);

							globalDataPool.resetRateStats();

							long indexTime = dataPool.getTestIndexTime();

							// Event Log(*.bin) 파일에 Test Index Time을 기록함
							byte[] time = new byte[8];

							time[7] = (byte) ((indexTime & 0xFF00000000000000L) >> 56);
							time[6] = (byte) ((indexTime & 0x00FF000000000000L) >> 48);
							time[5] = (byte) ((indexTime & 0x0000FF0000000000L) >> 40);
							time[4] = (byte) ((indexTime & 0x000000FF00000000L) >> 32);
							time[3] = (byte) ((indexTime & 0x00000000FF000000L) >> 24);
							time[2] = (byte) ((indexTime & 0x0000000000FF0000L) >> 16);
							time[1] = (byte) ((indexTime & 0x000000000000FF00L) >> 8);
							time[0] = (byte) ((indexTime & 0x00000000000000FFL) );

							ConfigPacket vp = new ConfigPacket();

							try {
								dataPool.getEventLogStream();
								// the log this test writes, which its end uploads
								g_szlogfilepath = dataPool.getLogFilePath();

								// Voice plan record (116 bytes)
								byte[] byteUpdate = new byte[116];

								// Layout: a 4-byte header (116, 0, type 33, 0xD2), the 8-byte
								// index time, 4 code bytes at 12, and two 32-byte text fields at
								// 16 and 48. Nine endian-converted ints follow from 80 to 115: 80
								// + 9 × 4 = 116.
								byteUpdate[0] = 116;
								byteUpdate[1] = 0;
								byteUpdate[2] = 33;
								byteUpdate[3] = (byte)0xD2;

								System.arraycopy(time, 0, byteUpdate, 4, 8);

								vp.code[0] = 1;
								vp.code[1] = 0;
								vp.code[2] = 3;
								vp.code[3] = 0;

								System.arraycopy(vp.code, 0, byteUpdate, 12, 4);

								String keyA = "";
								int len = keyA.length();
								if(len > 32) len = 32;
								System.arraycopy(keyA.getBytes(), 0, vp.keyA, 0, len);
								System.arraycopy(vp.keyA, 0, byteUpdate, 16, 32);

								String keyB = dataPool.getVoiceTarget();
								// Copies at most 32 characters of the call target, so a longer
								// target is truncated in the record.
								len = keyB.length();
								if(len > 32) len = 32;
								System.arraycopy(keyB.getBytes(), 0, vp.keyB, 0, len);
								System.arraycopy(vp.keyB, 0, byteUpdate, 48, 32);

								vp.type = dataPool.getVoiceMode();				vp.type = (int)(globalDataPool.convertEndian(vp.type));
								byteUpdate[80] = (byte) ((vp.type & 0xFF000000) >> 24);
								byteUpdate[81] = (byte) ((vp.type & 0x00FF0000) >> 16);
								byteUpdate[82] = (byte) ((vp.type & 0x0000FF00) >> 8 );
								byteUpdate[83] = (byte) ((vp.type & 0x000000FF) );

								vp.flags = dataPool.getVoiceTotalCount();				vp.flags = (int)(globalDataPool.convertEndian(vp.flags));
								byteUpdate[84] = (byte) ((vp.flags & 0xFF000000) >> 24);
								byteUpdate[85] = (byte) ((vp.flags & 0x00FF0000) >> 16);
								byteUpdate[86] = (byte) ((vp.flags & 0x0000FF00) >> 8 );
								byteUpdate[87] = (byte) ((vp.flags & 0x000000FF) );

								vp.length = dataPool.getVoiceIdleCount();			vp.length = (int)(globalDataPool.convertEndian(vp.length ));
								byteUpdate[88] = (byte) ((vp.length & 0xFF000000) >> 24);
								byteUpdate[89] = (byte) ((vp.length & 0x00FF0000) >> 16);
								byteUpdate[90] = (byte) ((vp.length & 0x0000FF00) >> 8 );
								byteUpdate[91] = (byte) ((vp.length & 0x000000FF) );

								vp.index = dataPool.getVoiceSetupCount();			vp.index = (int)(globalDataPool.convertEndian(vp.index ));
								byteUpdate[92] = (byte) ((vp.index & 0xFF000000) >> 24);
								byteUpdate[93] = (byte) ((vp.index & 0x00FF0000) >> 16);
								byteUpdate[94] = (byte) ((vp.index & 0x0000FF00) >> 8 );
								byteUpdate[95] = (byte) ((vp.index & 0x000000FF) );

								vp.count = dataPool.getVoiceTrafficCount();			vp.count = (int)(globalDataPool.convertEndian(vp.count ));
								byteUpdate[96] = (byte) ((vp.count & 0xFF000000) >> 24);
								byteUpdate[97] = (byte) ((vp.count & 0x00FF0000) >> 16);
								byteUpdate[98] = (byte) ((vp.count & 0x0000FF00) >> 8 );
								byteUpdate[99] = (byte) ((vp.count & 0x000000FF) );

								vp.offset = dataPool.getVoiceOption();			vp.offset = (int)(globalDataPool.convertEndian(vp.offset ));
								byteUpdate[100] = (byte) ((vp.offset & 0xFF000000) >> 24);
								byteUpdate[101] = (byte) ((vp.offset & 0x00FF0000) >> 16);
								byteUpdate[102] = (byte) ((vp.offset & 0x0000FF00) >> 8 );
								byteUpdate[103] = (byte) ((vp.offset & 0x000000FF) );

								vp.mode = dataPool.getVoiceMToM();				vp.mode = (int)(globalDataPool.convertEndian(vp.mode ));
								byteUpdate[104] = (byte) ((vp.mode & 0xFF000000) >> 24);
								byteUpdate[105] = (byte) ((vp.mode & 0x00FF0000) >> 16);
								byteUpdate[106] = (byte) ((vp.mode & 0x0000FF00) >> 8 );
								byteUpdate[107] = (byte) ((vp.mode & 0x000000FF) );

								vp.status = dataPool.getVoiceTotalTime();			vp.status = (int)(globalDataPool.convertEndian(vp.status ));
								byteUpdate[108] = (byte) ((vp.status & 0xFF000000) >> 24);
								byteUpdate[109] = (byte) ((vp.status & 0x00FF0000) >> 16);
								byteUpdate[110] = (byte) ((vp.status & 0x0000FF00) >> 8 );
								byteUpdate[111] = (byte) ((vp.status & 0x000000FF) );

								vp.version = dataPool.getVoiceLinkedOption();		vp.version = (int)(globalDataPool.convertEndian(vp.version ));
								byteUpdate[112] = (byte) ((vp.version & 0xFF000000) >> 24);
								byteUpdate[113] = (byte) ((vp.version & 0x00FF0000) >> 16);
								byteUpdate[114] = (byte) ((vp.version & 0x0000FF00) >> 8 );
								byteUpdate[115] = (byte) ((vp.version & 0x000000FF) );

								// Same lock that writeVoiceEvent takes on thread2.
								synchronized(this){
									dataPool.writeEventLog(byteUpdate, 116);
								}

							}catch (Exception e) {
								Log.i("Tel", "Voice Plan bin file write error!!!");
							}

							// The text plan logs follow the binary record.
							dataPool.writePlanStart();
							dataPool.writePlanInfo();

							if(dataPool.getExtraLogFlag() == 1)
							{
								dataPool.startExtraLog();
								dataPool.writeExtraLog();
								dataPool.setExtraLogTime(dataPool.getExtraLogTime());
							}
						}

						// A fresh daemon thread2 for each run. Step machine state starts over at
						// step 0.
						thread2 = new Thread(null, callProcRun, "Background");
						thread2.setDaemon(true);
						thread2.start();
					}
				} else {
					// Test가 STOP 상태인 경우
					endCalltag = 1;

					if (isTestRun == true) {

						// First stop pass: ends the test, computes the rates, and starts the
						// upload. If thread2 has already reached step 6, isTestRun is already
						// false and this pass goes straight to the branch below.
						dataPool.setTestEnd(1);
						
						// (0.5) Voice Call Thread 종료
						stopVoiceCall();
						
						// 3-1) Test 상태 변수를 IDLE로 변경
						isTestRun = false;

						dataPool.setSessionIndex(0);	// 현재 설정한 SessionIndex를 초기화 함

						if(dataPool.isAutoTest() == false) {
							// Auto Test가 아닌 경우
							dataPool.setTestRunning(false);
						}

					} else {
						// Second stop pass: clearing thread2 ends callProcOn's loop at its next
						// check. The interrupt is sent as well.
						if(thread2 != null) {
							Thread moribund = thread2;		// thread를 죽임
							thread2 = null;
							moribund.interrupt();
							Log.i("Tel","Voice Call Stop Thread..End.");
						}						
					}
				}

				// Sets the roughly one-second response to a start or stop.
				SystemClock.sleep(990);
			}
		} catch (Exception e) {
			Log.i("Tel", ">>>>> Voice ScenarioCallProcessing...exception.." + e.getMessage());
		}
	}

	/**
	 * thread3 only runs splashRun, which posts once to splashHandler. httpFileUpload interrupts
	 * thread3 and clears it when it finishes.
	 */
	public final void StartUploadThread() {
		thread3 = new Thread(null, splashRun, "Background");
		thread3.setDaemon(true);
		thread3.start();
	}

	/**
	 * Posts the log file as a multipart part named dmFile to /sdm/dmfile/upload/mobile on the data
	 * server host, shows the outcome in a Toast, and always returns null.
	 */
	public final String httpFileUpload() {
		String filePath = dataPool.getLogFilePath();
		// 2-1) 업로드 url 변수 설정
		String urlString = String.format("%s/sdm/dmfile/upload/mobile", "http://" + globalDataPool.getDataServerHost());
		File sourceFile;
		boolean isUploaded = false;

		// 2-2) 로그 데이터
		sourceFile = new File(filePath);

		try {
			// 2-1) HttpClient 생성
			// A plain-socket "http" registry: android-all's older org.apache.http.conn classes break DefaultHttpClient's set-up.
			HttpClient httpClient = HttpClientBuilder.create().setConnectionManager(new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();

			HttpPost httpPost = new HttpPost(urlString);				

			httpPost.setHeader("Connection", "Keep-Alive");
			httpPost.setHeader("Accept-Charset", "UTF-8");
			httpPost.setHeader("ENCTYPE", "multipart/form-data");

			FileBody body = new FileBody(sourceFile);			

			MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
			multipartEntity.addPart("dmFile", body);

			httpPost.setEntity(multipartEntity);

			HttpEntity reponseEntity = httpClient.execute(httpPost).getEntity();

			if (reponseEntity != null) {
				String strTemp = EntityUtils.toString(reponseEntity);

				// 2-5-1) HTTP Response의  성공 결과를 확인함
				Log.i("Tel", "strTemp=" + strTemp);

				// Success needs the response to contain "DmFile Upload Result" and its second
				// comma-separated token to contain both "true" and "success". The first and third
				// tokens are never checked.
				if(strTemp.contains("DmFile Upload Result") ) {
					StringTokenizer st = new StringTokenizer(strTemp, ",");
					int prvStatus = 0;
					while (st.hasMoreTokens()) {
						// Tokenize 된 문자열을 추출함
						String token = st.nextToken();

						if(prvStatus == 1 && token.contains("true") && token.contains("success")) {
							Log.i("Tel","HTTP Upload Success !!");
							isUploaded = true;
						}

						prvStatus++;
					}				
				}
			}

			if(isUploaded == true) {
				Toast.makeText(this, "File upload success...!", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "File upload fail...!", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Log.i("Tel","[httpFileUpload] Exp Err..." + e.getMessage());
			Toast.makeText(this, "File upload fail...!", Toast.LENGTH_LONG).show();
		}

		// Sent 100 ms later with arg1 2 and arg2 100. The sleep that follows lets it go out before
		// thread3 is stopped.
		Message msg = uploadHandler.obtainMessage();
		msg.arg1 = 2;
		msg.arg2 = 100;							// represents 100 as the max value
		uploadHandler.sendMessageDelayed(msg, 100);
		SystemClock.sleep(100);

		if(thread3 != null) {
			Thread moribund = thread3;		// thread를 죽임
			thread3 = null;
			moribund.interrupt();
			Log.i("Tel","SplashWarning Thread...End.");
		}

		return null;
	}

	/** Test Initialization and Main View Initialization */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The cast requires the application class to be globalDataPool.
		super.onCreate(savedInstanceState);

		// Global data pool load
		dataPool = (globalDataPool)getApplication();

		setContentView(R.layout.voice_call);

		// Load Settings
		loadSetting();

		szDeviceInfo = dataPool.getDeviceInfo();

		// The scenario thread is started once per activity instance and drives every test run from
		// then on.
		if(thread == null) {			
			thread = new Thread(null, runnable, "Background");
			thread.setDaemon(true);
			thread.start();
		} else {
			thread.resume();
			Log.i("Tel","ScenarioCheckThread.resume(); >>>>>>>>>>>>");
		}
	}

	/** Button, Menu, callback function */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Acts only on the first press, not on auto-repeat. With a parent handler present, it
		// sends that handler message 1 with arg1 0 and arg2 -1. Otherwise it asks before
		// finishing, unless the upload state is 1, in which case it only shows a notice.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(msg.getRepeatCount() == 0) {
				msg.startTracking();
				// Back Key Press!
				if(dataPool.hasParentHandler() == true) {
					Message message_qMsg = dataPool.getParentHandler().obtainMessage(1, 0, -1);
					message_qMsg.sendToTarget();
				} else if(dataPool.getUploadState() != 1) {
					new AlertDialog.Builder(this).setMessage(getString(R.string.alert_2)).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).setNegativeButton("No", null).show();
				} else {
					new AlertDialog.Builder(this).setTitle(getString(R.string.alert_3)).setMessage(getString(R.string.alert_4)).setIcon(R.drawable.icon).setPositiveButton("Close", null).show();
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, msg);
	}

	/** Button, Menu, callback function */
	@Override
	public boolean onKeyUp(int keycode, KeyEvent msg) {
		// Consumes the tracked Back release, so the default handling does not close the activity
		// behind the dialog.
		if (keycode == KeyEvent.KEYCODE_BACK && msg.isTracking() && !msg.isCanceled()) {
			// Back Key Press!
			return true;
		}
		return super.onKeyUp(keycode, msg);
	}

	/** Paused a test */
	@Override
	public void onPause() {
		Log.i("Tel", "callTestVoiceAct onPause()...");

		super.onPause();
	}

	/** Resuming a test */
	@Override
	public void onResume() {
		Log.i("Tel", "callTestVoiceAct onResume()...");
		super.onResume();

		// Load Settings
		loadSetting();
		// Reloads the settings and copies the static display mode into the pool each time the
		// screen returns.
		dataPool.setDisplayMode(globalDataPool.getDisplayMode());
	}
}
