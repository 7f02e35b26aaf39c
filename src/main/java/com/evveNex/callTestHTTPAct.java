/*
 * Runs a repeated HTTP site-loading test. It shows per-site counters in a list of rows, draws
 * current and average throughput on a chart, and writes binary log records and result totals into
 * the shared application object. onCreate casts the application to globalDataPool, allocates
 * 30-slot arrays, loads the settings and builds the views. It then starts a daemon monitor thread
 * that polls the pool every 330 ms. startTest resets the rows, optionally writes a header record
 * and opens a log session, then starts AutoCallThread, whose results arrive through resultHandler.
 * The update methods write into the slot chosen by siteIndex, and log writes and the log close all
 * synchronize on this activity instance.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.a_2;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.be;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.d.aj;

import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.StringTokenizer;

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

@SuppressWarnings("unused")
public class callTestHTTPAct extends Activity
{
	/**
	 * Shared application state, assigned in onCreate before any other method reads it; every
	 * setting, counter and log call goes through it.
	 */
	globalDataPool dataPool;

	private LinearLayout bodyLayout;
	private LinearLayout listLayout;
	private LinearLayout webviewLayout;
	ScrollView siteScrollView;	
	private HttpSiteLayoutWidget menuWidget = null;
	/**
	 * Thirty rows are built in onCreate, but only the first siteCount are attached to listLayout,
	 * both there and in startTest.
	 */
	HttpSiteLayoutWidget[] siteWidgets;
	WebView webView;
	String storagePath;
	ProgressDialog progressDialog;

	TextView tryCountView;
	TextView successView;
	TextView timeoutView;
	TextView dropView;
	TextView failView;
	TextView siteView;

	ChartView throughputChart;
	be currentSeries;
	be averageSeries;

	/**
	 * This and the per-site arrays below all hold 30 slots indexed by site number, so siteCount
	 * and the pool's entry count must stay at or below 30.
	 */
	int[] successCounts;

	int[] timeoutCounts;

	int[] dropCounts;

	int[] failCounts;

	int[] trafficCounts;

	private int menuIndex = 0;

	/**
	 * Set true by startTest; runMonitorLoop reads it to choose which status message to send and
	 * whether to write log records.
	 */
	Boolean started = false;

	String[] siteNames;
	int[] tryCounts;
	int[] loadTimes;
	int[] sizes;
	float[] averageThroughputs;
	float[] rates;

	int cycleCount = 0;
	int siteCount = 0;
	/**
	 * Load-time ceiling in milliseconds (the pool's idle count × 1000); it caps updateLoadTime and
	 * is the maximum of every row's progress bar.
	 */
	int maxProgress = 0;
	/**
	 * Size ceiling (the pool's traffic count × 1000) that updateSize clamps to.
	 */
	int dropLimit = 0;

	int callCount = 0;

	/**
	 * Slot that the update methods write to; it is not checked against siteCount or the array
	 * length.
	 */
	int siteIndex = 0;
	int pending = 0;
	long startTime = 0;
	long lastRxBytes = 0;
	long lastTxBytes = 0;
	float lastAverage = 0;
	float lastCurrent = 0;
	float lastRate = 0;

	/**
	 * Handler owned by AutoCallThread, fetched right after the thread is created in startTest.
	 */
	Handler progressHandler = null;
	/**
	 * Created in onCreate and passed to AutoCallThread, so startTest must not run before onCreate
	 * has finished.
	 */
	Handler resultHandler = null;

	Message pendingMessage = null;

	boolean running;

	URL url = null;

	boolean cancelled = false;
	private Button cancelButton = null;

	boolean flag = false;

	int maxDuration;
	int retryCount;
	float measuredValue;

	String resultText;

	FTPClient ftpClient = null;	
	ServerConfig ftpConfig = new ServerConfig();

	String logFilePath = "";
	File logFile = null;
	String logFileName;

	public String deviceId = "";

	public String lastHeader = "";   
	public int packetCount = 0;
	public int byteCount = 0;
	public int sequence = 0;
	public int sessionId = 0;
	public int lastStatus = 0;
	public int lastError = 0;
	public int sendCount = 0;
	public int recvCount = 0;

	Handler uiHandler = new HttpProgressHandler(this);
	Handler statusHandler = new ScenarioEndHandler(this);
	/**
	 * runMonitorLoop keeps looping only while the running thread is the one stored here, so
	 * replacing or clearing this field ends the loop after its current sleep.
	 */
	Thread monitorThread = null;

	public int tickCount = 0;	

	final String eth0Iface = "  eth0";
	final String rmnet0Iface = "rmnet0";
	final String rmnet1Iface = "rmnet1";
	final String pdp0Iface = "  pdp0";
	final String rmnetSdioIface = "rmnet_sdio0";
	final String rmnetUsbIface = "rmnet_usb0";
	final String tiwlanIface = "tiwlan0";
	final String charsetName = "UTF-8";
	final String ipProtocol = "Ip";
	final String tcpProtocol = "Tcp";
	final String udpProtocol = "Udp";

	String[] statsA = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	String[] statsB = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	String[] statsC = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	String[] statsD = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	String[] statsE = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	String[] statsF = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	String[] statsG = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
	String[] statsH = { "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" };

	long counterAA = 0;
	long counterAB = 0;
	long counterAC = 0;
	long counterAD = 0;
	long counterAE = 0;
	long counterAF = 0;
	long counterAG = 0;
	long counterAH = 0;
	long counterAI = 0;
	long counterAJ = 0;
	long counterAK = 0;
	long counterAL = 0;
	long counterAM = 0;
	long counterAN = 0;
	long counterAO = 0;
	long counterAP = 0;
	long counterAQ = 0;
	long counterAR = 0;
	long counterAS = 0;
	long counterAT = 0;
	long counterAU = 0;
	long counterAV = 0;
	long counterAW = 0;
	long counterAX = 0;
	long counterAY = 0;
	long counterAZ = 0;
	long counterBA = 0;
	long counterBB = 0;
	long counterBC = 0;
	long counterBD = 0;
	long counterBE = 0;
	long counterBF = 0;
	long counterBG = 0;

	int phase = 0;

	Thread backgroundThread = null;

	TextView curThroughputView = null;
	TextView avgThroughputView = null;
	/**
	 * Starts at 30 because onCreate seeds chart points at x = 0..29; updateDisplay adds one point
	 * here and then increments it.
	 */
	int timeIndex = 30; 

	Thread splashThread = null;
	Thread warningThread = null;

	String siteName = "";
	double avgKbps = 0;
	double curKbps = 0;

	protected static void doNothingA() {}
	protected static void doNothingB() {}

	private Runnable updateRunnable = new DownloadRunnable(this);

	Handler finishHandler = new StateHandler(this);

	Handler cancelHandler = new PeriodicUpdateHandler(this);

	final DialogInterface.OnClickListener dialogListener = new HttpStartClickListener(this);

	Handler sendHandler = new HttpRefreshHandler(this);

	/**
	 * Uploads the file at logFilePath over FTP to SPOT-WiFi/deviceId/sequence/logFileName. It
	 * connects with a 10 s timeout, checks the reply code, logs in, creates each directory level,
	 * stores the file and disconnects. Every failure is only logged.
	 */
	final void uploadLogByFtp() {
		Log.i("Tel", "Logging data upload start...");
		String filePath = logFilePath;
		try {
			SystemClock.sleep(100);
			ftpClient = new FTPClient();
			SystemClock.sleep(100);
			Log.i("Tel", "FTP Connecting....1");
			if (ftpClient.isConnected()) {
				ftpClient.logout();
				ftpClient.disconnect();
			}
			Log.i("Tel", "FTP Connecting....1.5");
			// A connect exception is logged and swallowed here, so the reply-code check below is
			// what decides whether the upload goes on.
			try {
				ftpClient.setControlEncoding("euc-kr");
				ftpClient.setConnectTimeout(10000);
				ftpClient.connect(ftpConfig.host, ftpConfig.port);
			} catch (Exception e) {
				Log.i("Tel", "FTP Connecting....1.7");
			}
			Log.i("Tel", "FTP Connecting....2");
			// A failed reply check or a failed login is logged, the connection is closed and the
			// later steps are skipped.
			if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
				Log.i("Tel", "FTP Connect Error5");
				ftpClient.disconnect();
				return;
			} else {
				// After connecting, socket reads wait at most 5 s.
				ftpClient.setSoTimeout(5000);
				if (!ftpClient.login(ftpConfig.userName, ftpConfig.password)) {
					Log.i("Tel", "FTP can not log in.");
					ftpClient.disconnect();
					return;
				} else {
					Log.i("Tel", "FTP Connected");
				}
			}
			Log.i("Tel", "FTP Connecting....3");
			// Directories are created one level at a time, and their return values are ignored, so
			// a directory that already exists does not stop the upload. Example: deviceId "D7",
			// sequence 3 and logFileName "r.bin" give the remote path "SPOT-WiFi/D7/3/r.bin".
			ftpClient.makeDirectory("SPOT-WiFi");
			String deviceDir = "SPOT-WiFi" + "/" + deviceId;
			ftpClient.makeDirectory(deviceDir);
			String sequenceDir = "SPOT-WiFi" + "/" + deviceId + "/" + sequence;
			ftpClient.makeDirectory(sequenceDir);
			String remotePath = "SPOT-WiFi" + "/" + deviceId + "/" + sequence + "/" + logFileName;
			SystemClock.sleep(100);
			File file = new File(filePath);
			// The stream is closed in the finally block even if storeFile throws; the outer catch
			// then disconnects the client.
			FileInputStream stream = new FileInputStream(filePath);
			try {
				SystemClock.sleep(100);
				Log.i("Tel", "File Up Size : " + file.length() + " /");
				ftpClient.storeFile(remotePath, stream);
				SystemClock.sleep(10);
			} finally {
				stream.close();
			}
			ftpClient.logout();
			ftpClient.disconnect();
			Log.i("Tel", "Logging data uploading End...");
		} catch (Exception e) {
			Log.i("Tel", "FTP Connect Error6 : " + e.getMessage());
			try {
				// The outer catch also covers a failed local file open, so it disconnects only if
				// a connection is still open.
				if (ftpClient != null && ftpClient.isConnected()) {
					ftpClient.disconnect();
				}
			} catch (Exception ex) {
				Log.i("Tel", "FTP Disconnect Error : " + ex.getMessage());
			}
		}
	}

	/**
	 * Stores the value in the pool and the slot, then shows it with one decimal; 123.46 is shown
	 * as "123.5".
	 */
	void updateSiteThroughput(float value) {
		dataPool.setHttpThroughput(value);
		String valueText = String.format("%.1f", Float.valueOf(value));
		averageThroughputs[siteIndex] = value;
		siteWidgets[siteIndex].throughputText.setText("" + valueText);
	}

	/**
	 * Takes a load time in milliseconds and clamps it to maxProgress so the bar never passes its
	 * maximum. It shows the time in seconds: with maxProgress 10000, 2500 shows "2.5" and 12000 is
	 * clamped to 10000 and shows "10.0". The pool's load time is stored under index 2.
	 */
	void updateLoadTime(int time) {
		if (time > maxProgress) {
			time = maxProgress;
		}
		float seconds = time;
		loadTimes[siteIndex] = time;
		siteWidgets[siteIndex].idleText.setText("" + String.format("%.1f", Float.valueOf(seconds / 1000.0f)));
		siteWidgets[siteIndex].timeProgressBar.setProgress(time);
		dataPool.setLoadTime(2, (long) time);
	}

	void updateSiteName(String name) {
		siteName = name;
		// The pool's buffer is cleared and then receives the name's bytes, as many as fit.
		byte[] nameBytes = siteName.getBytes();
		Arrays.fill(dataPool.httpState.siteName, (byte) 0);
		System.arraycopy(nameBytes, 0, dataPool.httpState.siteName, 0, Math.min(nameBytes.length, dataPool.httpState.siteName.length));
		// State mode 0 shows the string as given; any other mode shows the text rebuilt from the
		// pool's buffer, which is cut short if the name was longer than the buffer.
		if (dataPool.getStateMode() == 0) {
			siteView.setText(siteName);
		} else {
			siteView.setText(globalDataPool.bytesToString(dataPool.httpState.siteName));
		}
	}

	void updateTryCount(int count) {
		tryCounts[siteIndex] = count;
		siteWidgets[siteIndex].currentCountText.setText("" + count);
	}

	/**
	 * Clamps the size to dropLimit and shows it in thousands: with dropLimit 5000, 7200 becomes
	 * 5000 and shows "5.0". It resets the pool's transfer start to 0 and stores the size, both
	 * under index 2.
	 */
	void updateSize(int size) {
		if (size > dropLimit) {
			size = dropLimit;
		}
		float value = size;
		sizes[siteIndex] = size;
		siteWidgets[siteIndex].accessText.setText("" + String.format("%.1f", Float.valueOf(value / 1000.0f)));
		siteWidgets[siteIndex].timeProgressBar.setProgress(size);
		dataPool.setTransferStart(2, 0L);
		dataPool.setTransferSize(2, (long) size);
	}

	void updateSuccessCount(int count) {
		successCounts[siteIndex] = count;
		siteWidgets[siteIndex].successText.setText("" + count);
	}

	void updateFailCount(int count) {
		failCounts[siteIndex] = count;
		siteWidgets[siteIndex].failText.setText("" + count);
	}

	/**
	 * Passing null makes deleteRecursively start at the application's cache directory.
	 */
	void clearCache() {
		deleteRecursively(null);
	}

	/**
	 * Saves the device-wide send and receive byte totals from TrafficStats as a baseline in
	 * counterBG and counterBF.
	 */
	void saveTrafficBase() {
		counterBG = TrafficStats.getTotalTxBytes();
		counterBF = TrafficStats.getTotalRxBytes();
	}

	/**
	 * Deletes every file below the given directory, recursing into subdirectories, but leaves the
	 * directories themselves in place. If listFiles returns null (the path is not a readable
	 * directory), or a delete throws, the catch at that level logs it and that level's remaining
	 * entries are skipped; any outer level carries on.
	 */
	final void deleteRecursively(File fileOrDirectory) {
		if (fileOrDirectory == null) {
			fileOrDirectory = getCacheDir();
		}
		if (fileOrDirectory != null) {
			File[] files = fileOrDirectory.listFiles();
            try {
	            for (int i = 0; i < files.length; i++) {
	                if (files[i].isDirectory()) {
	                	deleteRecursively(files[i]);
	            	} else {
	                	files[i].delete();
	            	}	
	            }
            } catch (Exception e) {
            	Log.i("Tel", "[callTestHTTPAct]clearApplicationCache() Exp Err..." + e.getMessage());
            }
       }
	}
	
	/**
	 * Called from onCreate after the arrays are allocated, and again from startTest, so changed
	 * settings take effect at each start. getHttpEntryCount() must not exceed 30, the length of
	 * siteNames.
	 */
	private void loadSettings() {
		cycleCount = dataPool.getHttpTotalCount();
		maxProgress = dataPool.getHttpIdleCount() * 1000;
		dropLimit = dataPool.getHttpTrafficCount() * 1000;
		siteCount = dataPool.getSiteCount();

		for (int i = 0; i < dataPool.getHttpEntryCount(); i++) {
			siteNames[i] = dataPool.getHttpEntry(i);
		}
	}

	private void writeRfLog() {

		// The same log timestamp is written into this header and into each per-site record written
		// by writeHttp2RfRecord.
		long rsrpInfo = dataPool.getLogTime();

    	byte[] scheduleTime = new byte[8];
    	// This splits the log time into eight bytes, least significant first, as the log readers
    	// take it. The mask-and-shift keeps only one byte per slot, so sign extension from >> is
    	// dropped by the cast.
    	scheduleTime[7] = (byte) ((rsrpInfo & 0xFF00000000000000L) >> 56);
    	scheduleTime[6] = (byte) ((rsrpInfo & 0x00FF000000000000L) >> 48);
    	scheduleTime[5] = (byte) ((rsrpInfo & 0x0000FF0000000000L) >> 40);
    	scheduleTime[4] = (byte) ((rsrpInfo & 0x000000FF00000000L) >> 32);
    	scheduleTime[3] = (byte) ((rsrpInfo & 0x00000000FF000000L) >> 24);
    	scheduleTime[2] = (byte) ((rsrpInfo & 0x0000000000FF0000L) >> 16);
    	scheduleTime[1] = (byte) ((rsrpInfo & 0x000000000000FF00L) >> 8);
    	scheduleTime[0] = (byte) (rsrpInfo & 0x00000000000000FFL);

    	SectorBuffer lrgBuf = new SectorBuffer();
		try
		{
			dataPool.getLogFile();

			// The 7712 bytes hold a 32-byte header plus 30 site slots of 256 bytes each (32 + 30 ×
			// 256 = 7712). dataPool.getHttpEntryCount() must therefore not exceed 30.
			byte[] tempContent = new byte[7712];
			int dataLen = 0;
					
			// The four leading bytes mark this as the header record; writeHttp2RfRecord uses a
			// different four-byte lead for its per-site records.
			tempContent[0] = 0x20;
			tempContent[1] = 0x1E;
			tempContent[2] = 'A';
			tempContent[3] = (byte) 0xD2;

			// The eight timestamp bytes fill offsets 4 to 11.
			for (int i = 0; i < 8; i++)
				 tempContent[4 + i] = scheduleTime[i];

			// 포맷버전 (2)
			lrgBuf.version[0] = 1;
			lrgBuf.version[1] = 0;
			lrgBuf.version[2] = 2;
			lrgBuf.version[3] = 0;
			System.arraycopy(lrgBuf.version, 0, tempContent, 12, 4);

			// 반복횟수
			lrgBuf.repeatCount = dataPool.getHttpTotalCount();
			lrgBuf.repeatCount = globalDataPool.convertEndian(lrgBuf.repeatCount);
			tempContent[16] = (byte) ((lrgBuf.repeatCount & 0xFF000000)>>24);
			tempContent[17] = (byte) ((lrgBuf.repeatCount & 0x00FF0000)>>16);
			tempContent[18] = (byte) ((lrgBuf.repeatCount & 0x0000FF00)>>8);
			tempContent[19] = (byte) (lrgBuf.repeatCount & 0x000000FF);
			
			// 사이트수
			lrgBuf.siteTotal = dataPool.getSiteCount() + 1;
			lrgBuf.siteTotal = globalDataPool.convertEndian(lrgBuf.siteTotal);
			tempContent[20] = (byte) ((lrgBuf.siteTotal & 0xFF000000)>>24);
			tempContent[21] = (byte) ((lrgBuf.siteTotal & 0x00FF0000)>>16);
			tempContent[22] = (byte) ((lrgBuf.siteTotal & 0x0000FF00)>>8);
			tempContent[23] = (byte) (lrgBuf.siteTotal & 0x000000FF);
			
			// 제한시간
			lrgBuf.timeLimit = dataPool.getHttpIdleCount();
			lrgBuf.timeLimit = globalDataPool.convertEndian(lrgBuf.timeLimit);
			tempContent[24] = (byte) ((lrgBuf.timeLimit & 0xFF000000)>>24);
			tempContent[25] = (byte) ((lrgBuf.timeLimit & 0x00FF0000)>>16);
			tempContent[26] = (byte) ((lrgBuf.timeLimit & 0x0000FF00)>>8);
			tempContent[27] = (byte) (lrgBuf.timeLimit & 0x000000FF);
			
			// 단절시간
			lrgBuf.dropTime = dataPool.getHttpTrafficCount();
			lrgBuf.dropTime = globalDataPool.convertEndian(lrgBuf.dropTime);
			tempContent[28] = (byte) ((lrgBuf.dropTime & 0xFF000000)>>24);
			tempContent[29] = (byte) ((lrgBuf.dropTime & 0x00FF0000)>>16);
			tempContent[30] = (byte) ((lrgBuf.dropTime & 0x0000FF00)>>8);
			tempContent[31] = (byte) (lrgBuf.dropTime & 0x000000FF);
			
			// The fixed header ends here; the site-name slots start at offset 32.
			dataLen = 32;

			// Each site name fills a fixed 256-byte slot, so dataLen grows by 256 per site.
			// Example: three sites give 32 + 768 = 800 bytes written. Longer names are cut to 256
			// bytes, and unused slot bytes stay as they were in lrgBuf.
			for (int i = 0; i < dataPool.getHttpEntryCount(); i++) {
				String siteName = dataPool.getHttpEntry(i);
				byte[] nameBytes = siteName.getBytes();
				int nameLen = nameBytes.length;
				if (nameLen > 256) nameLen = 256;
				System.arraycopy(nameBytes, 0, lrgBuf.siteNameBytes[i], 0, nameLen);
				System.arraycopy(lrgBuf.siteNameBytes[i], 0, tempContent, dataLen, 256);
				dataLen += 256;
			}

			// Locking on this keeps the header from interleaving with the monitor loop's record
			// writes and with closeLogFile.
			synchronized (this) {
				dataPool.writeLog(tempContent, dataLen);
			}

		} catch (Exception e) {
			Log.i("Tel", "HTTP RF bin file write error!!!");
		}
	}

	/**
	 * Must run after onCreate, because it uses the rows, the arrays and resultHandler. Order:
	 * reload the settings, reset the counters and rows, optionally start logging, then launch the
	 * test thread.
	 */
	public final void startTest() {
		
		started = true;
		
		loadSettings();

		callCount = 0;
		siteIndex = 0;

		// Rows are removed and re-added so that a changed site count shows the right number of
		// rows.
		listLayout.removeAllViews();
		
		for (int i = 0; i < siteCount; i++) {
			successCounts[i] = 0;
			timeoutCounts[i] = 0;
			dropCounts[i] = 0;
			failCounts[i] = 0;
			trafficCounts[i] = 0;
			tryCounts[i] = 0;
			loadTimes[i] = 0;
			sizes[i] = 0;
			averageThroughputs[i] = 0.0f;
			rates[i] = 0.0f;
			siteWidgets[i].currentCountText.setText("" + tryCounts[i]);
			siteWidgets[i].successText.setText("" + successCounts[i]);
			siteWidgets[i].failText.setText("" + failCounts[i]);
			siteWidgets[i].idleText.setText("" + loadTimes[i]);
			siteWidgets[i].accessText.setText("" + sizes[i]);
			siteWidgets[i].throughputText.setText("" + averageThroughputs[i]);
			// The maximum is set again because loadSettings may have changed maxProgress.
			siteWidgets[i].timeProgressBar.setMax(maxProgress);
			siteWidgets[i].timeProgressBar.setProgress(0);
			listLayout.addView(siteWidgets[i]);
		}
		
		// When logging is on, the test type is set and the header record is written before the log
		// session and capture start. In indoor mode, the in-building and subway details are saved
		// as well.
		if (dataPool.getLogEnabled() == 1) {
			dataPool.setLogTestType(2);
			writeRfLog();
			
			dataPool.startLogSession();
			dataPool.startLogCapture();

			if (dataPool.getIndoorMode() == 1) {
				Log.i("Tel", "Inbuilding or Subway Info save...");
				dataPool.saveInbuildingInfo();
				dataPool.saveSubwayInfo();
				dataPool.setIndoorPoint(dataPool.getIndoorPoint());
			}
		}

		// The thread reports through resultHandler, and its own handler is read only after it is
		// constructed. It is a daemon thread, so it does not keep the process alive.
		testThread = new AutoCallThread(resultHandler, cycleCount, maxProgress,
			dropLimit, siteCount);
		progressHandler = testThread.getSelfHandler();
		testThread.setDaemon(true);
		testThread.start();
		// The first iteration is counted as 1; saveSiteResult reports callCount as the iteration
		// number.
		callCount++;
		Log.i(" Tel", "[0]m_iCallCnt= "+ callCount);
	}

	AutoCallThread testThread;

	Handler refreshHandler = new UrlLoadHandler(this);

	HttpURLConnection connection;

	private Runnable startupRunnable = new ViewRefreshRunnable(this); 

	/**
	 * Builds a 296-byte per-site record: a 4-byte lead, the 8-byte time, valueOne at 12, valueTwo
	 * + 1 at 16, strTemp in a 256-byte slot at 20, four summed counters at 276 to 291, and level
	 * at 292 (20 + 256 + 5 × 4 = 296).
	 */
	protected final void writeHttp2RfRecord(int valueOne, int valueTwo, String strTemp, int level) {
		
		int timeoutSum = 0;
		int dropSum = 0;
		int failSum = 0;
		int trafficSum = 0;
		
		// Totals are summed over the pool's current site count, so every slot in that range must
		// have been reset by startTest.
		for (int i = 0; i < dataPool.getSiteCount(); i++) {
			timeoutSum = timeoutSum + timeoutCounts[i];
			dropSum = dropSum + dropCounts[i];
			failSum = failSum + failCounts[i];
			trafficSum = trafficSum + trafficCounts[i];
		}
		
		long rsrpInfo = dataPool.getLogTime();

    	byte[] scheduleTime = new byte[8];
    	scheduleTime[7] = (byte) ((rsrpInfo & 0xFF00000000000000L) >> 56);
    	scheduleTime[6] = (byte) ((rsrpInfo & 0x00FF000000000000L) >> 48);
    	scheduleTime[5] = (byte) ((rsrpInfo & 0x0000FF0000000000L) >> 40);
    	scheduleTime[4] = (byte) ((rsrpInfo & 0x000000FF00000000L) >> 32);
    	scheduleTime[3] = (byte) ((rsrpInfo & 0x00000000FF000000L) >> 24);
    	scheduleTime[2] = (byte) ((rsrpInfo & 0x0000000000FF0000L) >> 16);
    	scheduleTime[1] = (byte) ((rsrpInfo & 0x000000000000FF00L) >> 8);
    	scheduleTime[0] = (byte) (rsrpInfo & 0x00000000000000FFL);

    	ReadBuffer lrgBuf = new ReadBuffer();
		try
		{
			dataPool.getLogFile();
			byte[] tempContent = new byte[296];
			int dataLen = 0;
					
			tempContent[0] = 0x28;
			tempContent[1] = 0x01;
			tempContent[2] = 'B';
			tempContent[3] = (byte) 0xD2;

			for (int i = 0; i < 8; i++)
				 tempContent[4 + i] = scheduleTime[i];

			// 사이트시퀀스번호
			lrgBuf.offset = valueOne;
			lrgBuf.offset = globalDataPool.convertEndian(lrgBuf.offset);
			tempContent[12] = (byte) ((lrgBuf.offset & 0xFF000000)>>24);
			tempContent[13] = (byte) ((lrgBuf.offset & 0x00FF0000)>>16);
			tempContent[14] = (byte) ((lrgBuf.offset & 0x0000FF00)>>8);
			tempContent[15] = (byte) (lrgBuf.offset & 0x000000FF);

			// 전체반복횟수
			lrgBuf.state = valueTwo + 1;
			lrgBuf.state = globalDataPool.convertEndian(lrgBuf.state);
			tempContent[16] = (byte) ((lrgBuf.state & 0xFF000000)>>24);
			tempContent[17] = (byte) ((lrgBuf.state & 0x00FF0000)>>16);
			tempContent[18] = (byte) ((lrgBuf.state & 0x0000FF00)>>8);
			tempContent[19] = (byte) (lrgBuf.state & 0x000000FF);

			// 현재 사이트
			byte[] nameBytes = strTemp.getBytes();
			int nameLen = nameBytes.length;
			if (nameLen > 256) nameLen = 256;
			System.arraycopy(nameBytes, 0, lrgBuf.data, 0, nameLen);
			System.arraycopy(lrgBuf.data, 0, tempContent, 20, 256);

			// 성공 누적
			lrgBuf.flags = trafficSum;
			lrgBuf.flags = globalDataPool.convertEndian(lrgBuf.flags);
			tempContent[276] = (byte) ((lrgBuf.flags & 0xFF000000)>>24);
			tempContent[277] = (byte) ((lrgBuf.flags & 0x00FF0000)>>16);
			tempContent[278] = (byte) ((lrgBuf.flags & 0x0000FF00)>>8);
			tempContent[279] = (byte) (lrgBuf.flags & 0x000000FF);

			// 타임아웃 누적
			lrgBuf.status = timeoutSum;
			lrgBuf.status = globalDataPool.convertEndian(lrgBuf.status);
			tempContent[280] = (byte) ((lrgBuf.status & 0xFF000000)>>24);
			tempContent[281] = (byte) ((lrgBuf.status & 0x00FF0000)>>16);
			tempContent[282] = (byte) ((lrgBuf.status & 0x0000FF00)>>8);
			tempContent[283] = (byte) (lrgBuf.status & 0x000000FF);

			// 실패 누적
			lrgBuf.length = failSum;
			lrgBuf.length = globalDataPool.convertEndian(lrgBuf.length);
			tempContent[284] = (byte) ((lrgBuf.length & 0xFF000000)>>24);
			tempContent[285] = (byte) ((lrgBuf.length & 0x00FF0000)>>16);
			tempContent[286] = (byte) ((lrgBuf.length & 0x0000FF00)>>8);
			tempContent[287] = (byte) (lrgBuf.length & 0x000000FF);

			// DROP 누적
			lrgBuf.mark = dropSum;
			lrgBuf.mark = globalDataPool.convertEndian(lrgBuf.mark);
			tempContent[288] = (byte) ((lrgBuf.mark & 0xFF000000)>>24);
			tempContent[289] = (byte) ((lrgBuf.mark & 0x00FF0000)>>16);
			tempContent[290] = (byte) ((lrgBuf.mark & 0x0000FF00)>>8);
			tempContent[291] = (byte) (lrgBuf.mark & 0x000000FF);

			// 처리율
			lrgBuf.limit = level;
			lrgBuf.limit = globalDataPool.convertEndian(lrgBuf.limit);
			tempContent[292] = (byte) ((lrgBuf.limit & 0xFF000000)>>24);
			tempContent[293] = (byte) ((lrgBuf.limit & 0x00FF0000)>>16);
			tempContent[294] = (byte) ((lrgBuf.limit & 0x0000FF00)>>8);
			tempContent[295] = (byte) (lrgBuf.limit & 0x000000FF);
			dataLen = 296;

			synchronized (this) {
				dataPool.writeLog(tempContent, dataLen);				
			}
		} catch (Exception e) {
			Log.i("Tel", "HTTP2 RF bin file write error!!!");
		}
	}

    /**
     * Publishes one site's result to the pool. The totals are summed over all siteCount slots,
     * while the rate and byte count come from the slot given by the siteIndex parameter, which
     * hides the field of the same name.
     */
    public final void saveSiteResult(String siteName, int siteIndex) {
    	
		int siteCnt = siteCount;
		int iterCnt = callCount;

        dataPool.setResultTestType(2);

		dataPool.setResultCallCount(iterCnt);
		dataPool.setResultSiteIndex(siteIndex);

		int successSum = 0;
		int timeoutSum = 0;
		int failSum = 0;
		int dropSum = 0;
		int trafficSum = 0;

		for (int ii = 0; ii < siteCount; ii++) {
			successSum = successSum + successCounts[ii];
			timeoutSum = timeoutSum + timeoutCounts[ii];
			dropSum = dropSum + dropCounts[ii];
			trafficSum = trafficSum + trafficCounts[ii];
			failSum = failSum + failCounts[ii];
		}

		dataPool.setResultSuccess(successSum);
		dataPool.setResultTimeout(timeoutSum);
		dataPool.setResultDrop(dropSum);
		dataPool.setResultTraffic(trafficSum);
		dataPool.setResultFail(failSum);

		// 처리율
		dataPool.setResultRate(rates[siteIndex]);

		// 사이트
		dataPool.setResultSite(siteName);

		// The site's bytes are first added to the pool's running total and then stored as this
		// result's own byte count.
		dataPool.addResultBytes((long) sizes[siteIndex]);

		dataPool.setResultBytes((long) sizes[siteIndex]);
		
		dataPool.setResultSiteNumber(siteIndex);
		dataPool.setResultIteration(iterCnt);

        dataPool.setResultTestType(2);

		dataPool.setTotalSuccess(2, successSum);
		dataPool.setTotalTraffic(2, trafficSum);
		dataPool.setTotalFail(2, failSum);

		// The ready flag is raised only after every result field above has been set.
		dataPool.setResultReady(1);
    }

	// the throughput sample that CallTestHandler has just set (rate, bytes and time): its rate
	// record (0xD202), as the FTP logs its own
	protected final void binThroughputInfoSave() {

		// Flushes only while the log state is 1, that is, only while a log is open.
		if (dataPool.getLogState() == 1) {
			dataPool.flushLogFile();
		}
	}

	protected final void flushRfLog() {

		if (dataPool.getLogState() == 1) {
			dataPool.flushLog();
		}
	}

	/**
	 * The log state is cleared before closing, and a short pause follows. runMonitorLoop checks
	 * for state 1 before each write under the same lock, and the close waits for a write in
	 * progress to finish.
	 */
	protected final void closeLogFile() {

		dataPool.setLogState(0);
		SystemClock.sleep(10);
		
		try {
			synchronized (this) {
				dataPool.getLogFile().close();
			}
			Log.i("Tel", "file close success");
		} catch (Exception e) {
			Log.i("Tel", "HTTP Log Close Error..."+e.getMessage());
		}
	}    	
    	
	/**
	 * Runs on monitorThread until that field stops naming this thread, or until the sleep or a
	 * write throws; any exception ends the loop silently. Each 330 ms pass checks the pool's third
	 * test state. When that state is 1 and the test has not started, a message with arg1 1 goes to
	 * statusHandler on every pass. When it is 1 and the test has started, log records are written.
	 * When the state is not 1 and the test has started, arg1 0 is sent on every pass.
	 */
	public final void runMonitorLoop() {

		try {
			Thread thread = Thread.currentThread();
			
			while (thread == monitorThread) {
				if (dataPool.getThirdTestState() == 1) {
					if (!started) {
						pendingMessage = Message.obtain();
						pendingMessage.arg1 = 1;
						pendingMessage.arg2 = 0;
						statusHandler.sendMessage(pendingMessage);
					}
					if (started) {
						synchronized (this) {
							// The log state is checked again before each write, inside the same
							// lock as closeLogFile, so clearing the state there stops further
							// writes.
							if (dataPool.getLogState() == 1) { 
								try {
									dataPool.writeLogRecord();

									if (dataPool.getLogState() == 1) {
										dataPool.writeSignalLog();
										dataPool.setSignalLogFlag(0);
									}

									if (dataPool.getLogState() == 1) {
										if (dataPool.getCellLogState() == 1) {
											dataPool.writeCellLog();
											dataPool.setCellLogFlag(0);
										}
									}
								} catch (Exception e) {
									Log.i("Tel", "" + e.getMessage());
								}
							}
						}
					}

				} else if (started) {
					pendingMessage = Message.obtain();
					pendingMessage.arg1 = 0;
					pendingMessage.arg2 = 0;
					statusHandler.sendMessage(pendingMessage);
				}
				Thread.sleep(330);
			}
		} catch (Exception e) { }
	}

	/**
	 * Refreshes the summary counters and the throughput chart from the pool. Any exception, such
	 * as views not yet created, is only logged.
	 */
	public final void updateDisplay() {
		
		try {
			dataPool.getAttemptCount(2);
			dataPool.getDropCount(2);
			dataPool.getFailCount(2);

			// The second figure is the last try plus one, so a zero-based last index of 9 shows as
			// "  10".
			String countText = String.format(" %3d / %3d", 
						Integer.valueOf(dataPool.getCurrentTry()), 
						Integer.valueOf(dataPool.getLastTry()+1));
			tryCountView.setText(countText);
			String successText = String.format(" %d", Integer.valueOf(dataPool.getSuccessCount()));
			successView.setText(successText);
			String timeoutText = String.format(" %d", Integer.valueOf(dataPool.getTimeoutCount()));
			timeoutView.setText(timeoutText);

			successText = String.format(" %d", Integer.valueOf(dataPool.getDropCount(2)));
			dropView.setText(successText);

			timeoutText = String.format(" %d", Integer.valueOf(dataPool.getFailCount(2)));
			failView.setText(timeoutText);

			String rateText = String.format(" %d", Integer.valueOf(dataPool.getTrafficCount(2)));
			rateText = String.format(" 0");

			avgKbps = (double)(dataPool.getAverageThroughput());
			curKbps = (double)(dataPool.getCurrentThroughput());			
			 
			// In state mode 0 the throughputs are read again from the pool. Otherwise the values
			// just read are stored back into httpState as longs, which drops their fractional
			// part.
			if(dataPool.getStateMode() == 0){
				avgKbps = (double)(dataPool.getAverageThroughput());
				curKbps = (double)(dataPool.getCurrentThroughput());
			}else {
				dataPool.httpState.currentThroughput = (long)curKbps;
				dataPool.httpState.averageThroughput = (long)avgKbps;				
			}
			
			bb point = new bb(timeIndex, curKbps);
			currentSeries.d();
            currentSeries.b(point);			
            String curThrLabel = "";
            // Values below 1000 get a K suffix; larger ones are divided by 1000 and get an M: 850
            // shows "850.0K" and 1530 shows "1.5M".
            if(curKbps < 1000) {
            	curThrLabel = String.format("%.1fK", Double.valueOf(curKbps));
            }else {
            	curThrLabel = String.format("%.1fM", Double.valueOf(curKbps/1000));
            }
            curThroughputView.setText("C:"+curThrLabel);		

			point = new bb(timeIndex, avgKbps);
            averageSeries.d();
            averageSeries.b(point);
            String avgThrLabel = "";
            
            if(avgKbps < 1000) {
            	avgThrLabel = String.format("%.1fK", Double.valueOf(avgKbps));
            }else {
            	avgThrLabel = String.format("%.1fM", Double.valueOf(avgKbps/1000));
            }
            avgThroughputView.setText("A:"+avgThrLabel);		
            
            ((a_2)throughputChart.b().get(0)).b().a().b(1.0*(timeIndex));
            ((a_2)throughputChart.b().get(0)).b().a().a(1.0*(timeIndex-30));			
			
            ++timeIndex;

		} catch (Exception e) {
			Log.i("Tel", "UpdateDisplayData() Exp Err..." + e.getMessage());
		}
	}

    public final String uploadFile() {
		boolean result = false;
	
		String filePath =  dataPool.getUploadFilePath();		
		String strUrl = "http://" + globalDataPool.getDataServerHost();
		String requestUrl = String.format("%s/sdm/dmfile/upload/mobile", strUrl);
				
		File file = new File(filePath);
		
		try {
			// A plain-socket "http" registry: android-all's older org.apache.http.conn classes break DefaultHttpClient's set-up.
			HttpClient httpClient = HttpClientBuilder.create().setConnectionManager(new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
			HttpPost httpPost = new HttpPost(requestUrl);
			
            httpPost.setHeader("Connection", "Keep-Alive");
            httpPost.setHeader("Accept-Charset", "UTF-8");
            httpPost.setHeader("ENCTYPE", "multipart/form-data");
            
            FileBody filebody = new FileBody(file);
            
            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
            
            multipartEntity.addPart("dmFile", filebody);
            
            httpPost.setEntity(multipartEntity);
            HttpEntity resEntity = httpClient.execute(httpPost).getEntity();
            
            if (resEntity != null) {            
                String strTemp = EntityUtils.toString(resEntity);
				Log.i("Tel", "strTemp="+strTemp);
				
                // Success needs the marker text in the body and a second comma-separated token
                // (index 1) containing both "true" and "success". Example: "DmFile Upload
                // Result,true:success" passes, while "DmFile Upload Result,true" fails.
                if (strTemp.contains("DmFile Upload Result")) {
					StringTokenizer linestring = new StringTokenizer(strTemp, ",");
					String strcommaString = "";
					int commaindex = 0;
		
					while (linestring.hasMoreTokens()) {
						strcommaString = linestring.nextToken();
		
						switch (commaindex) {
		                    case 1: 
		                    	if (strcommaString.contains("true") && strcommaString.contains("success")) {
		                    		Log.i("Tel", "HTTP Upload Success !!");
		                    		result = true;
		                    	}
		                      	break;
						}
		
						++commaindex;
					}
                }
            }
            
			if (result) {
				Toast.makeText(callTestHTTPAct.this, "File upload success...!", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(callTestHTTPAct.this, "File upload fail...!", Toast.LENGTH_LONG).show();
			}			
        } catch (Exception e) {
        	Log.i("Tel", "[httpFileUpload] Exp Err..." + e.getMessage());
        	Toast.makeText(callTestHTTPAct.this, "File upload fail...!", Toast.LENGTH_LONG).show();
		}
         
        Message uimsg = uploadHandler.obtainMessage();
		uimsg.arg1 = 2;
		uimsg.arg2 = 100;
		uploadHandler.sendMessageDelayed(uimsg, 100);
		SystemClock.sleep(100);
		
		// The field is cleared before the interrupt, so a second call finds null and skips this
		// step.
		if (splashThread != null) {
			Thread thread = splashThread;
			splashThread = null;
			thread.interrupt();
			Log.i("Tel", "SplashWarning Thread...End.");
		}
		
        return null;
    }
    
	private Runnable uploadRunnable = new DownloadProgressRunnable(this);

	Handler uploadHandler = new UploadDialogHandler(this);

	private Runnable sessionRunnable = new HttpTaskRunnable(this);

	/**
	 * Runs uploadRunnable on a daemon thread kept in splashThread, which uploadFile interrupts and
	 * clears when it finishes.
	 */
	public final void startBackgroundThread() {
		splashThread = new Thread(null, uploadRunnable, "Background");
		splashThread.setDaemon(true);
		splashThread.start();
	}
   
	/**
	 * Asks UrlLoadHandler, with message code 0, to act on the UI thread.
	 */
	public final void sendRefreshMessage() {

		refreshHandler.sendEmptyMessage(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must come first: loadSettings and every later pool call depend on this cast.
		dataPool = (globalDataPool) getApplication();

		setContentView(R.layout.http_call_test_hd);

		// When external storage is not mounted, the path is set to "unmounted" rather than read
		// from the pool.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		    storagePath = dataPool.getStoragePath();
		} else {
			storagePath = "unmounted";
		}

		tryCountView = (TextView) findViewById(R.id.tv_try_cnt);
		successView = (TextView) findViewById(R.id.tv_success);
		timeoutView = (TextView) findViewById(R.id.tv_timeout);
		dropView = (TextView) findViewById(R.id.tv_drop);
		failView = (TextView) findViewById(R.id.tv_fail);
		siteView = (TextView) findViewById(R.id.tv_site);
		curThroughputView = (TextView) findViewById(R.id.tv_throughput_cur);
		avgThroughputView = (TextView) findViewById(R.id.tv_throughput_avg);
		throughputChart = (ChartView) findViewById(R.id.chart_throughput);

        final bh s = new bh(" Sec Th.", aj.d);
        final bh t = new bh(" Ave Th. (Kbps)", aj.d);
        
        throughputChart.a().j();
        a_2 dataSelection = new a_2();         
        dataSelection.b().a().a(0.0);
        dataSelection.b().a().b(30.0);
        dataSelection.b().a(false);  

        throughputChart.b().add(dataSelection);
        
        throughputChart.c().add(s);
        s.d(dataSelection.a());

        throughputChart.c().add(t);
        t.d(dataSelection.a());

        currentSeries = s.y();
        averageSeries = t.y();

        // Thirty zero-valued points at x = 0..29 fill the range set above with 0.0 and 30.0, which
        // is why timeIndex starts at 30. The same point object is added to both series.
        for (int i = 0; i < 30; i++) {
            bb point = new bb(i, 0.0);
            currentSeries.b(point);            
            averageSeries.b(point);
        }        

		// The arrays must exist before loadSettings fills siteNames and before the row loop below.
		siteNames = new String[30];
		successCounts = new int[30];
		timeoutCounts = new int[30];
		dropCounts = new int[30];
		failCounts = new int[30];
		trafficCounts = new int[30];
		tryCounts = new int[30];
		loadTimes = new int[30];
		sizes = new int[30];
		averageThroughputs = new float[30];
		rates = new float[30];
		
		loadSettings();
		
		TextView tvTitile = (TextView)this.findViewById(R.id.test_avt_title);
		tvTitile.setText("HTTP Call");
		webviewLayout = (LinearLayout) findViewById(R.id.ll_webview);
		
		webView = (WebView)findViewById(R.id.WV_VIEW);
		
        try {
			Thread thread = new Thread(null, startupRunnable, "Background");
			thread.setDaemon(true);
			thread.start();
    	} catch (Exception e) {
    		Log.i("Tel", "Http Transfer Error : " + e.getMessage());
    	}
        
        webView.setWebViewClient(new HttpWebViewClient(this));
        webView.setWebChromeClient(new HttpWebChromeClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setInitialScale(30);

        siteScrollView = (ScrollView) findViewById(R.id.SV_VIEW);
		listLayout = (LinearLayout) findViewById(R.id.LL_VIEW);
		bodyLayout = (LinearLayout) findViewById(R.id.LL_BODY);
		menuWidget = (HttpSiteLayoutWidget) findViewById(R.id.HSL_MENU);
		menuWidget.setBackgroundColor(getResources().getColor(R.color.menu_layout_background));
		menuWidget.indexText.setBackgroundColor(getResources().getColor(R.color.menu_background));
		menuWidget.currentCountText.setBackgroundColor(getResources().getColor(R.color.menu_background));
		menuWidget.successText.setBackgroundColor(getResources().getColor(R.color.menu_background));
		menuWidget.failText.setBackgroundColor(getResources().getColor(R.color.menu_background));
		menuWidget.idleText.setBackgroundColor(getResources().getColor(R.color.menu_background));
		menuWidget.accessText.setBackgroundColor(getResources().getColor(R.color.menu_background));
		menuWidget.throughputText.setBackgroundColor(getResources().getColor(R.color.menu_background));
		menuWidget.indexText.setTextColor(getResources().getColor(R.color.menu_text));
		menuWidget.currentCountText.setTextColor(getResources().getColor(R.color.menu_text));
		menuWidget.successText.setTextColor(getResources().getColor(R.color.menu_text));
		menuWidget.failText.setTextColor(getResources().getColor(R.color.menu_text));
		menuWidget.idleText.setTextColor(getResources().getColor(R.color.menu_text));
		menuWidget.accessText.setTextColor(getResources().getColor(R.color.menu_text));
        menuWidget.throughputText.setTextColor(getResources().getColor(R.color.menu_text));
		menuWidget.timeProgressBar.setProgress(100);        
		menuWidget.timeProgressBar.setVisibility(View.INVISIBLE);
		siteWidgets = new HttpSiteLayoutWidget[30];

		// All 30 rows are created once and reused by startTest. Each bar's maximum comes from the
		// maxProgress that loadSettings has just loaded.
		for (int i = 0; i < 30; i++) {
			successCounts[i] = 0;
			timeoutCounts[i] = 0;
			dropCounts[i] = 0;
			failCounts[i] = 0;
			trafficCounts[i] = 0;
			tryCounts[i] = 0;
			loadTimes[i] = 0;
			sizes[i] = 0;
			averageThroughputs[i] = 0.0f;
			rates[i] = 0.0f;
			siteWidgets[i] = new HttpSiteLayoutWidget(this);

			siteWidgets[i].indexText.setText("" + (i+1));
			siteWidgets[i].currentCountText.setText("" + tryCounts[i]);
			siteWidgets[i].successText.setText("" + successCounts[i]);
			siteWidgets[i].failText.setText("" + failCounts[i]);
			siteWidgets[i].idleText.setText("" + loadTimes[i]);
			siteWidgets[i].accessText.setText("" + sizes[i]);
			siteWidgets[i].throughputText.setText("" + averageThroughputs[i]);
			siteWidgets[i].timeProgressBar.setMax(maxProgress);
			siteWidgets[i].timeProgressBar.setProgress(0);
		}

		for (int i =0 ; i<siteCount; i++) {
			
			listLayout.addView(siteWidgets[i]);
		}

		siteScrollView.scrollTo(0, 0);
		// Created before the monitor thread starts and before any startTest call, both of which
		// rely on it being set.
		resultHandler = new CallTestHandler(this);

       	new StartClickListener(this);

		findViewById(R.id.ListViewPlan);

		bodyLayout.setVisibility(View.VISIBLE);

		// Started last, so runMonitorLoop sees fully built views and arrays.
		monitorThread = new Thread(null, monitorRunnable, "Background");
		monitorThread.setDaemon(true);
		monitorThread.start();

	}

	private Runnable monitorRunnable = new ActionRunnable(this);

	private Runnable connectionRunnable = new StateUpdateRunnable(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // The back key is always consumed on its first press. With a remote connection, it sends
	    // what 1, arg1 0, arg2 -1 to the remote handler. Otherwise it asks for stop confirmation
	    // when the test lock is not 1, or shows an informational dialog when it is.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        event.startTracking();
	        
	        if (dataPool.isRemoteConnected()) {
				Message msg = dataPool.getRemoteHandler().obtainMessage(1, 0, -1);
				msg.sendToTarget();
	        } else {
	            if (dataPool.getTestLock() != 1) {
			        new AlertDialog.Builder(this)
				        .setMessage(getString(R.string.alert_2))
				        .setPositiveButton("Yes", new StopClickListener(this))
				        .setNegativeButton("No", null)
				        .show();
	        		return true;
	            } else {
	    	        new AlertDialog.Builder(this)
	    		        .setTitle(getString(R.string.alert_3))
	    		        .setMessage(getString(R.string.alert_4))
	    		        .setIcon(R.drawable.icon)
	    		        .setPositiveButton("Close", null)
	    		        .show();
	            }
	        }
	        
	       return true;
        }

	    return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
	    // The tracked back release is also consumed, so the default back handling never finishes
	    // the activity here.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
	        return true;
	    }

	    return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
		// Tells the pool that the HTTP screen is now showing, each time the activity comes to the
		// front.
		dataPool.setCurrentScreen(globalDataPool.getHttpScreen());
	}
}
