/*
 * onCreate starts monitorThread, which polls the pool's fourth test state every second and posts
 * start or stop messages to testHandler. startVodCall resets the counters, writes the plan record
 * and starts a TrafficMonitorThread that reports to stateHandler. At traffic start, playThread
 * prepares the player, and MediaPlayer callbacks measure received bytes against rxBase.
 * onCompletion signals the monitor through its handler. Results go to pool slot 3, through static
 * helpers that reach this instance via screen, and are logged only when binary log mode is 1.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.a_2;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.be;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.d.aj;

import java.io.File;
import java.nio.charset.Charset;
import java.util.StringTokenizer;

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

/**
 * The VOD streaming test: idle/traffic cycles from TrafficMonitorThread, each playing the plan's
 * URL with MediaPlayer on a SurfaceView. Counts success, timeout, drop and errors, draws the
 * throughput, writes 0xD252 log records and uploads the log.
 */
public class callTestVODAct extends Activity implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

	globalDataPool dataPool;

	//--- UI ---
	TextView timeView, countView, okView, dropView, errView, extraView, statusView, trafficView;
	TextView labelA, labelC;
	ChartView chartView;
	be seriesA, seriesC;
	/**
	 * Starts at 30, one past the 30 entries onCreate adds to each series.
	 */
	int xIndex = 30;
	double rateA, rateC;
	int processState = 0;

	//--- Media ---
	static MediaPlayer mediaPlayer = null;
	SurfaceHolder surfaceHolder;
	String videoUrl = "";
	MediaPlayer.OnErrorListener errorListener = new VodErrorListener(this);

	//--- Messages ---
	Handler handler = null;
	Message message = null, replyMessage = null;
	ProgressDialog Progress_Dialog;

	//--- Statistics ---
	int callIndex = 0, successCount = 0, timeoutCount = 0, dropCount = 0, errCount = 0, totalCount = 0;
	int sampleIndex = 0, sampleCount = 0, sampleTotal = 0;
	/**
	 * totalBytes holds the bytes received since rxBase; fileSize takes the final value in
	 * onCompletion.
	 */
	long totalBytes = 0, lastBytes = 0, lastTime = 0, nowTime = 0, timeDelta = 0;
	long fileSize = 0, statValue = 0, trafficTime = 0;
	long rxBase = 0;
	double rate = 0, avgRate = 0, peakRate = 0;
	float peakAvg = 0, lastAvg = 0;
	String resultText = "";
	/**
	 * updateDisplay compares vodRunning with the pool's test state once a second.
	 */
	boolean running = false, vodRunning = false;

	//--- Threads ---
	TrafficMonitorThread monitor = null;
	Thread monitorThread = null, playThread = null, splashThread = null;

	Handler testHandler = new VodTestHandler(this);
	Handler stateHandler = new VodStateHandler(this);
	Handler displayHandler = new DisplayHandler(this);
	Handler idleHandler = new VodTimerHandler(this);
	Handler timerHandler = new VodRefreshHandler(this);
	Handler uploadProgressHandler = new VodUploadHandler(this);
	final DialogInterface.OnClickListener dialogListener = new VodTimerRestartClickListener(this);

	private Runnable monitorTask = new VodUpdateRunnable(this);
	private Runnable playTask = new VodStartRunnable(this);
	private Runnable finishTask = new VodFinishRunnable(this);
	private Runnable prepareTask = new MediaPrepareRunnable(this);
	private Runnable splashTask = new VodWarningRunnable(this);

	// The screen the state handler's static calls report to.
	static callTestVODAct screen;

	/** The test's end: its test state returns to idle, so the monitor loop ends it. */
	static void clearCallState() {
		// Like every static helper here, this goes through screen, so it throws
		// NullPointerException before any instance has run onCreate.
		screen.dataPool.setFourthTestState(0);
	}

	/** A call's result: its success and timeout counts, beside the tries, drops and errors already updated. */
	static void reportResult() {
		// Slot 3 is the VOD kind: RfInfoRefreshHandler labels kind 3 as [VOD], and every per-kind
		// pool call in this class passes 3.
		screen.dataPool.setSuccessCount(3, screen.successCount);
		screen.dataPool.setCallLostCount(screen.timeoutCount);
	}

	static void onCallEnded() {
	}

	/** The call that starts now is the screen's current call. */
	static void onCallIndexChanged() {
		screen.dataPool.setCallIndex(screen.callIndex);
	}

	/** Releases the player; release() is valid in every player state. */
	static void stopPlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			// Nulling the field after release makes a second call do nothing.
			mediaPlayer = null;
		}
	}

	/** Starts the idle/traffic cycle of the plan. */
	final void startVodCall() {
		videoUrl = dataPool.getVodUrl();
		callIndex = 0;
		successCount = 0;
		timeoutCount = 0;
		dropCount = 0;
		errCount = 0;
		totalCount = 0;
		// The counters are zeroed first, so reportResult and the update calls push zeros into the
		// pool for the new run.
		reportResult();
		updateTotalCount(0);
		updateDropCount(0);
		updateErrCount(0);
		// Written before the monitor starts, so the plan record comes ahead of every 0xD252 record
		// of the run.
		sendPlanRecord();
		running = true;
		// Plan times are in seconds and the monitor gets milliseconds: an idle time of 5 and a
		// traffic time of 60 become 5000 and 60000.
		monitor = new TrafficMonitorThread(stateHandler, dataPool.getVodTotalCount(),
				dataPool.getVodIdleTime() * 1000, dataPool.getVodTrafficTime() * 1000);
		// onCompletion sends to the monitor through this handler; before this line it is null and
		// completions send nothing.
		handler = monitor.getUiHandler();
		monitor.setDaemon(true);
		monitor.start();
	}

	/** Traffic start: the byte count starts from here and the video is played on its own thread. */
	final void startTrafficMonitor() {
		// Baseline for totalBytes. TrafficStats counts the whole device's received bytes:
		// 1,000,000 here and 1,250,000 at completion give 250,000.
		rxBase = TrafficStats.getTotalRxBytes();
		playThread = new Thread(null, playTask, "Background");
		// Kept in playThread so stopVodThread can interrupt it.
		playThread.setDaemon(true);
		playThread.start();
	}

	/** Runs on playThread: prepare blocks until the stream answers. */
	final void startPlayback() {
		prepareTask.run();
	}

	final void playVideo() {
		// Throws NullPointerException if the player was never created or has already been
		// released.
		mediaPlayer.start();
	}

	final void finishPlayback() {
		stopPlayback();
	}

	final void stopVodThread() {
		if (playThread != null) {
			// The field is cleared before interrupt, so a repeated call finds null and does
			// nothing.
			Thread tmp = playThread;
			playThread = null;
			tmp.interrupt();
		}
	}

	final void closeTest() {
		stopVodThread();
		// finishTask runs on its own thread; closeTest goes on to close the log without waiting
		// for it.
		Thread finishThread = new Thread(null, finishTask, "Background");
		finishThread.setDaemon(true);
		finishThread.start();
		// The same binary log mode 1 that sendPlanRecord and sendRecord check before writing.
		if (dataPool.getBinaryLogMode() == 1) {
			try {
				dataPool.getBinaryLogStream().close();
			} catch (Exception e) {
				Log.i("Tel", "VOD Log Close Error..." + e.getMessage());
			}
		}
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// Recomputed on each buffering callback so totalBytes follows the download while the video
		// plays; percent is MediaPlayer's buffered share, 0 to 100.
		totalBytes = TrafficStats.getTotalRxBytes() - rxBase;
		dataPool.setFileRcvPercent(percent);
	}

	/** The whole file was played: the monitor is told the traffic ended. */
	public void onCompletion(MediaPlayer mp) {
		totalBytes = TrafficStats.getTotalRxBytes() - rxBase;
		fileSize = totalBytes;
		if (handler != null) {
			message = Message.obtain();
			message.arg1 = 22;
			message.arg2 = 0;
			message.what = callIndex;
			handler.sendMessage(message);
		}
	}

	public void onPrepared(MediaPlayer mp) {
		Log.i("Net", "VOD prepared : " + videoUrl);
	}

	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// MediaPlayer reports 0 while the size is not yet known or the stream has no video; in
		// that case the holder keeps its current size.
		if (width != 0 && height != 0) {
			surfaceHolder.setFixedSize(width, height);
		}
	}

	final void refreshStats() {
		dataPool.setLastBytes(lastBytes);
		dataPool.setLastTime(lastTime);
	}

	// The state handler passes the idle time here (0 at the idle start).
	final void setCallIndex(int time) {
		dataPool.setIdleTime(3, time);
	}

	final void setStatus(String text) {
		dataPool.setTestStatus(3, text);
	}

	final void showTrafficTime(int time) {
		// The last traffic time is kept in this field as well as in the pool.
		trafficTime = time;
		dataPool.setTrafficTime(3, time);
	}

	final void updateTotalCount(int count) {
		dataPool.setAttemptCount(3, count);
	}

	final void updateDropCount(int count) {
		dataPool.setDropCount(3, count);
	}

	final void updateErrCount(int count) {
		dataPool.setFailCount(3, count);
	}

	/** The test's result, the call history's row: its last call's number, throughput, time and result. */
	final void writeVodResult() {
		dataPool.setResultCallCount(callIndex);
		dataPool.setResultRate(avgRate);
		dataPool.setResultCallTime(nowTime);
		dataPool.setResultMessage(resultText);
		// The ready flag is set last, after the four result values are stored.
		dataPool.setResultReady(1);
	}

	/** Writes the VOD plan record 0xD251 first in the log: format version, total count, idle and traffic time (s), URL. */
	final void sendPlanRecord() {
		if (dataPool.getBinaryLogMode() != 1) {
			return;
		}
		// Layout: bytes 0 and 2 set, total count at 4, idle and traffic times at 8 and 12, and the
		// URL from 16. Adding the 1024-byte URL cap to 16 gives the 1040-byte size. Times stay in
		// seconds here, unlike the monitor's milliseconds.
		byte[] payload = new byte[1040];
		payload[0] = 1;
		payload[2] = 2;
		putInt(payload, 4, dataPool.getVodTotalCount());
		putInt(payload, 8, dataPool.getVodIdleTime());
		putInt(payload, 12, dataPool.getVodTrafficTime());
		// The copy length is the URL's character count capped at 1024; unused bytes stay zero.
		System.arraycopy(videoUrl.getBytes(), 0, payload, 16, Math.min(videoUrl.length(), 1024));
		dataPool.writePacket(0xD251, payload);
	}

	/** Writes the 1060-byte VOD event record 0xD252 for a call and result code. */
	final void sendRecord(int index, int code) {
		if (dataPool.getBinaryLogMode() != 1) {
			return;
		}
		byte[] record = new byte[1060];
		long time = dataPool.getSessionId();
		// Two 16-bit values, low byte first: 0x0424 is 1060, the array's length, and 0x52, 0xD2
		// make 0xD252.
		record[0] = (byte) 0x24;
		record[1] = (byte) 0x04;
		record[2] = (byte) 0x52;
		record[3] = (byte) 0xD2;
		// The session id takes bytes 4 to 11, low byte first: 0x0102 puts 0x02 at 4 and 0x01 at 5.
		for (int i = 0; i < 8; i++) {
			record[4 + i] = (byte) (time >> (8 * i));
		}
		putInt(record, 12, index);
		int len = videoUrl.length();
		if (len > 1024) len = 1024;
		System.arraycopy(videoUrl.getBytes(), 0, record, 16, len);
		// The four counters and the code fill bytes 1040 to 1059, so the code ends exactly at the
		// array's end.
		putInt(record, 1040, successCount);
		putInt(record, 1044, timeoutCount);
		putInt(record, 1048, errCount);
		putInt(record, 1052, dropCount);
		putInt(record, 1056, code);
		try {
			dataPool.getBinaryLogStream();
			// Records written through this method cannot interleave with each other across this
			// screen's threads.
			synchronized (this) {
				dataPool.writeBinary(record, record.length);
			}
		} catch (Exception e) {
			// A failed write is only logged and that record is not retried.
			Log.i("Tel", "[0xD252]VOD record write error!!!" + e.getMessage());
		}
	}

	private static void putInt(byte[] record, int offset, int value) {
		// Writes the four bytes of the value returned by convertEndian, most significant first, so
		// the byte order in the file depends on convertEndian.
		value = globalDataPool.convertEndian(value);
		record[offset] = (byte) ((value & 0xFF000000) >> 24);
		record[offset + 1] = (byte) ((value & 0x00FF0000) >> 16);
		record[offset + 2] = (byte) ((value & 0x0000FF00) >> 8);
		record[offset + 3] = (byte) (value & 0x000000FF);
	}

	/**
	 * Runs on monitorThread about once a second: redraws, starts the test when the plan's start
	 * is set and stops it when that ends.
	 */
	final void updateDisplay() {
		// onDestroy clears monitorThread, which makes this identity check fail and ends the loop.
		while (Thread.currentThread() == monitorThread) {
			displayHandler.sendEmptyMessage(0);
			// Start goes out only while the state is 1 and the test is not running; stop goes out
			// only in the opposite case. The message repeats each second until vodRunning changes.
			if (dataPool.getFourthTestState() == 1 && !vodRunning) {
				Message msg = Message.obtain();
				msg.arg1 = 1;
				testHandler.sendMessage(msg);
			} else if (dataPool.getFourthTestState() != 1 && vodRunning) {
				Message msg = Message.obtain();
				msg.arg1 = 0;
				testHandler.sendMessage(msg);
			}
			// SystemClock.sleep ignores interrupts, so after onDestroy the loop ends at its next
			// check, within about a second.
			SystemClock.sleep(1000);
		}
	}

	/** Starts the warning thread that opens the upload dialog. */
	final void runTimerTick() {
		// Kept in splashThread so refreshDisplay can interrupt it when the upload ends.
		splashThread = new Thread(null, splashTask, "Background");
		splashThread.setDaemon(true);
		splashThread.start();
	}

	/** Uploads the log file to the report server, then closes the upload dialog. */
	final void refreshDisplay() {
		String uploadUrl = String.format("%s/sdm/dmfile/upload/mobile", "http://" + dataPool.getServerIp());
		boolean success = false;
		try {
			// A plain-socket "http" registry: android-all's older org.apache.http.conn classes break DefaultHttpClient's set-up.
			HttpClient httpClient = HttpClientBuilder.create().setConnectionManager(new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
			HttpPost httpRequest = new HttpPost(uploadUrl);
			httpRequest.setHeader("Connection", "Keep-Alive");
			httpRequest.setHeader("Accept-Charset", "UTF-8");
			httpRequest.setHeader("ENCTYPE", "multipart/form-data");
			FileBody fileBody = new FileBody(new File(dataPool.getUploadFilePath()));
			MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
			multipartEntity.addPart("dmFile", fileBody);
			httpRequest.setEntity(multipartEntity);
			HttpEntity entity = httpClient.execute(httpRequest).getEntity();
			if (entity != null) {
				String reply = EntityUtils.toString(entity);
				// Success needs the marker text, and then the second comma-separated token must
				// contain both "true" and "success". For example, "DmFile Upload Result,true
				// success" passes.
				if (reply.contains("DmFile Upload Result")) {
					StringTokenizer st = new StringTokenizer(reply, ",");
					int i = 0;
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						if (i == 1 && token.contains("true") && token.contains("success")) {
							success = true;
						}
						i++;
					}
				}
			}
		} catch (Exception e) {
			Log.i("Tel", "[callTestVODAct]upload Exp Err..." + e.getMessage());
		}
		// Any exception, an empty reply or a missing token leaves success false, so the toast
		// reports failure.
		Toast.makeText(this, success ? "File upload success...!" : "File upload fail...!", Toast.LENGTH_LONG).show();
		Message msg = uploadProgressHandler.obtainMessage();
		msg.arg1 = 2;
		msg.arg2 = 100;
		uploadProgressHandler.sendMessageDelayed(msg, 100);
		// Cleared before interrupt, as in stopVodThread.
		if (splashThread != null) {
			Thread tmp = splashThread;
			splashThread = null;
			tmp.interrupt();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataPool = (globalDataPool) getApplication();
		// The static helpers reach whichever instance ran onCreate last.
		screen = this;
		setContentView(R.layout.vod_call_test_hd);

		((TextView) findViewById(R.id.test_avt_title)).setText("VOD");
		timeView = (TextView) findViewById(R.id.tv_vod_time);
		countView = (TextView) findViewById(R.id.tv_try_cnt);
		okView = (TextView) findViewById(R.id.tv_success);
		dropView = (TextView) findViewById(R.id.tv_drop);
		errView = (TextView) findViewById(R.id.tv_fail);
		extraView = (TextView) findViewById(R.id.tv_timeout);
		statusView = (TextView) findViewById(R.id.tv_vod_status);
		trafficView = (TextView) findViewById(R.id.tv_vod_traffic);
		labelC = (TextView) findViewById(R.id.tv_throughput_cur);
		labelA = (TextView) findViewById(R.id.tv_throughput_avg);

		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.sv_vod);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(new SurfaceLogCallback(this));

		chartView = (ChartView) findViewById(R.id.chart_throughput);
		bh c = new bh(" Sec Th.", aj.d);
		bh a = new bh(" Ave Th. (Kbps)", aj.d);
		chartView.a().j();
		a_2 axis = new a_2();
		axis.b().a().a(0.0);
		axis.b().a().b(30.0);
		axis.b().a(false);
		chartView.b().add(axis);
		chartView.c().add(c);
		c.d(axis.a());
		chartView.c().add(a);
		a.d(axis.a());
		seriesC = c.y();
		seriesA = a.y();
		// Puts thirty entries, indexes 0 to 29 with value 0.0, into both seriesC and seriesA.
		for (int i = 0; i < 30; i++) {
			bb point = new bb(i, 0.0);
			seriesC.b(point);
			seriesA.b(point);
		}

		// Started last, after every view and series is set, because updateDisplay posts to
		// displayHandler at once.
		monitorThread = new Thread(null, monitorTask, "Background");
		monitorThread.setDaemon(true);
		monitorThread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();
			// A remote handler takes precedence and gets message what 1, arg1 0, arg2 -1.
			// Otherwise auto-test state 1 only shows a notice, and any other state asks before
			// stopping.
			if (dataPool.hasRemoteHandler()) {
				dataPool.getRemoteHandler().obtainMessage(1, 0, -1).sendToTarget();
			} else if (dataPool.getAutoTestState() == 1) {
				new AlertDialog.Builder(this)
						.setTitle(getString(R.string.alert_3))
						.setMessage(getString(R.string.alert_4))
						.setIcon(R.drawable.icon)
						.setPositiveButton("Close", null)
						.show();
			} else {
				new AlertDialog.Builder(this)
						.setMessage(getString(R.string.alert_2))
						.setPositiveButton("Yes", new VodStopClickListener(this))
						.setNegativeButton("No", null)
						.show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consuming the tracked up event keeps Activity's default Back handling from calling
		// onBackPressed and finishing the screen.
		return (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled())
				? true : super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Run on every resume, so the pool's current view is VOD again whenever this screen
		// returns.
		dataPool.setCurrentView(dataPool.getVodViewId());
	}

	@Override
	protected void onDestroy() {
		if (monitorThread != null) {
			// Clearing the field first is what ends updateDisplay's loop; the interrupt itself
			// does not wake SystemClock.sleep.
			Thread tmp = monitorThread;
			monitorThread = null;
			tmp.interrupt();
		}
		super.onDestroy();
	}
}
