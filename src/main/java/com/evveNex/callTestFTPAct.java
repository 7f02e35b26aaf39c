/*
 * Runs an FTP call-test screen. It reads test limits and server settings from the application-wide
 * globalDataPool, shows setup, traffic and idle progress bars plus a two-line throughput chart,
 * and starts a CallStateThread that drives the test by posting to this activity's handlers. The
 * handler and runnable objects, each built around this activity, call back into the update
 * methods, which clamp a value, store it in slot 1 of the pool and refresh the matching bar and
 * label. When binary logging is on, startAutoCall writes one 692-byte plan record and
 * writeRfBinRecord writes 44-byte event records, both through the pool's writeBinary while holding
 * this activity's lock. Results go back to the pool through saveSettings, and files can be sent by
 * FTP (uploadToFtpServer) or by HTTP multipart POST (uploadDmFile).
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.artfulbits.aiCharts.ChartView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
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

public class callTestFTPAct extends Activity {

	String statusText;
	String sdCardPath;
	String remoteFileName;
	ProgressDialog progressDialog;

	globalDataPool dataPool;
	/**
	 * Set to true only by startAutoCall; runScenarioLoop reads it to decide between posting state
	 * messages to callStateHandler and writing the periodic logs.
	 */
	Boolean autoCallEnabled = false;
	FTPClient ftpClient = null;
	InputStream inputStream = null;
	Handler scenarioHandler = null;
	Message pendingMessage = null;
	/**
	 * Reset to false both in onCreate and at the start of every startAutoCall.
	 */
	boolean running;
	long lastTimeA;
	long lastTimeB;
	long lastTimeC;
	int lastCount;
	int lastTotal;
	long startTimeA = 0;
	long startTimeB = 0;
	long startTimeC = 0;
	int countA = 0;
	int countB = 0;
	int countC = 0;
	int countD = 0;
	/**
	 * Limits in milliseconds: loadSettings multiplies the pool's values by 1000, the progress bars
	 * use them as their maximum, and the update methods clamp to them before dividing by 1000 for
	 * display.
	 */
	int idleTimeLimit = 0;
	int setupTimeLimit = 0;
	int trafficTimeLimit = 0;
	int countE = 0;
	int countF = 0;
	String settingA;
	String settingB;
	String settingC;
	String settingD;
	String settingE;
	float rateValue;
	double rateTotal = 0.0;
	double rateDouble;
	int countG = 0;
	int countH = 0;
	/**
	 * Filled by loadSettings from the pool's pending flag, not from its retry count.
	 */
	int retryCount = 0;
	int intervalA = 0;
	int intervalB = 0;
	int planCountA = 0;
	int planCountB = 0;
	int planCountC = 0;
	int planCountD = 0;
	int planCountE = 0;
	int planCountF = 0;

	int planCountG = 0;
	boolean flagU = false;
	/**
	 * Supplies host, port, userName and password to uploadToFtpServer.
	 */
	ServerConfig ftpSettings = new ServerConfig();
	/**
	 * Local file that uploadToFtpServer opens; it stays empty until something assigns it.
	 */
	String filePath = "";

	/**
	 * A new instance is created and started on every startAutoCall.
	 */
	CallStateThread scenarioThread;

	FTPClient ftpUploadClient = null;

	File localFile = null;

	/**
	 * deviceId and sessionNo become the second and third directory levels of the FTP upload path.
	 */
	public String deviceId = "";
	public String deviceName = "";
	public int counterAe = 0;
	public int counterAf = 0;
	public int sessionNo = 0;
	public int counterAh = 0;
	public int counterAi = 0;
	public int counterAj = 0;
	public int counterAk = 0;

	Thread splashThread = null;
	public int counterAm = 0;

	int[] sampleBufferA = new int[100];
	int[] sampleBufferB = new int[100];

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The cast requires the application object to be a globalDataPool; any other application
		// class fails here with a ClassCastException.
		dataPool = (globalDataPool) this.getApplication();
		setContentView(R.layout.ftp_call_test);

		ChartView rc1 = (ChartView) findViewById(R.id.ftp_data_chart);

		// The first two entries of the chart's rc1.c() list are cast, and their y() results become
		// chartSeries1 and chartSeries2, which updateThroughput feeds with the current and average
		// values.
		com.artfulbits.aiCharts.b.bh fld1To2 = (com.artfulbits.aiCharts.b.bh) rc1
				.c().get(0);
		com.artfulbits.aiCharts.b.bh fld2To1 = (com.artfulbits.aiCharts.b.bh) rc1
				.c().get(1);

		chartSeries1 = fld1To2.y();
		chartSeries2 = fld2To1.y();

		// With no mounted external storage, sdCardPath holds the literal "unmounted" instead of a
		// path.
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED))
			sdCardPath = dataPool.getStoragePath();
		else
			sdCardPath = "unmounted";

		// Must run before the progress bars are sized below, because setMax reads the limits that
		// loadSettings fills.
		loadSettings();

		running = false;

		lastTimeB = 0;
		lastTimeA = 0;
		lastTimeC = 0;
		rateValue = 0.0f;

		rateDouble = 0;
		// This client is separate from ftpUploadClient, which uploadToFtpServer recreates on each
		// call.
		ftpClient = new FTPClient();

		TextView t = (TextView) findViewById(R.id.test_avt_title);
		t.setText("FTP");

		setupBar = (ProgressBar) findViewById(R.id.ProgressBar01);
		setupBar.setVisibility(View.VISIBLE);
		trafficBar = (ProgressBar) findViewById(R.id.ProgressBar02);
		trafficBar.setVisibility(View.VISIBLE);
		idleBar = (ProgressBar) findViewById(R.id.ProgressBar03);
		idleBar.setVisibility(View.VISIBLE);

		// Each bar's range equals its time limit in milliseconds, so progress values passed in
		// later map directly onto the bar.
		setupBar.setMax(setupTimeLimit);
		setupBar.setProgress(0);
		trafficBar.setMax(trafficTimeLimit);
		trafficBar.setProgress(0);
		idleBar.setMax(idleTimeLimit);
		idleBar.setProgress(0);

		new ConfirmClickListener2(this);

		// Started as a daemon thread so it does not keep the process alive by itself.
		splashThread = new Thread(null, splashRunnable, "Background");
		splashThread.setDaemon(true);
		splashThread.start();
	}

	private final int updateInterval = 50;
	private final long tickInterval = 1000;

	long setupElapsed = 0;
	long trafficElapsed = 0;

	/**
	 * Builds the "planned / done" text from countC and the argument, e.g. countC 10 and count 3
	 * give "10/3".
	 */
	void formatCounter(int count) {

		String s = String.format("%d/%d", countC, count);
	}

	/**
	 * Uploads the local file to the FTP server under
	 * SPOT-WiFi/&lt;device&gt;/&lt;session&gt;/&lt;file name&gt;.
	 */
	void uploadToFtpServer() {

		// Taken from filePath when the call starts, so a change to filePath during the upload does
		// not affect it.
		String localPath = filePath;
		FileInputStream stream = null;
		try {
			// A fresh client is made on every call, so no connection state carries over from an
			// earlier upload.
			ftpUploadClient = new FTPClient();
			SystemClock.sleep(100);
			if (ftpUploadClient.isConnected()) {
				ftpUploadClient.logout();
				ftpUploadClient.disconnect();
			}
			// The control connection uses euc-kr for path names and gives up connecting after 10
			// seconds.
			ftpUploadClient.setControlEncoding("euc-kr");
			ftpUploadClient.setConnectTimeout(10000);
			ftpUploadClient.connect(ftpSettings.host, ftpSettings.port);
			// Anything other than a 2xx reply to the connect ends the upload; the finally block
			// still disconnects.
			int replyCode = ftpUploadClient.getReplyCode();
			Log.i("Tel", "...[2]resultCode =" + replyCode);
			if (!FTPReply.isPositiveCompletion(replyCode)) {
				Log.i("Tel", "..FTP Connect Error3");
				return;
			} else {
				// The 2-second read timeout is set only after connecting, so it applies to login
				// and the later commands.
				ftpUploadClient.setSoTimeout(2000);
				if (!ftpUploadClient.login(ftpSettings.userName, ftpSettings.password)) {
					Log.i("Tel", "FTP can not log in.");
					return;
				}
			}
			// Each level is created with its own call because FTP's make-directory command makes
			// one level at a time; the results are not checked, so a directory that already exists
			// does not stop the upload.
			ftpUploadClient.makeDirectory("SPOT-WiFi");
			String deviceDir = "SPOT-WiFi" + "/" + deviceId;
			ftpUploadClient.makeDirectory(deviceDir);
			String sessionDir = "SPOT-WiFi" + "/" + deviceId + "/" + sessionNo;
			ftpUploadClient.makeDirectory(sessionDir);
			// Example: deviceId "A1", sessionNo 3 and remoteFileName "log.bin" give
			// "SPOT-WiFi/A1/3/log.bin".
			String remotePath = "SPOT-WiFi" + "/" + deviceId + "/" + sessionNo
					+ "/" + remoteFileName;
			SystemClock.sleep(100);
			new File(localPath);
			// A missing local file throws here, lands in the catch below, and still leaves the
			// finally block to disconnect.
			stream = new FileInputStream(localPath);
			SystemClock.sleep(100);
			ftpUploadClient.storeFile(remotePath, stream);
			SystemClock.sleep(10);
			stream.close();
			ftpUploadClient.logout();
			ftpUploadClient.disconnect();
		}

		catch (Exception e) {
			Log.i("Tel", "[2]FTP Connect Error4 : " + e.getMessage());
		}
		finally {
			// Runs on every exit, including the early returns after a failed reply or login, so
			// the stream is closed and any live connection is dropped.
			try {
				if (stream != null)
					stream.close();
			} catch (Exception e) {
				Log.i("Tel", "FTP stream close error : " + e.getMessage());
			}
			try {
				if (ftpUploadClient != null && ftpUploadClient.isConnected())
					ftpUploadClient.disconnect();
			} catch (Exception e) {
				Log.i("Tel", "FTP disconnect error : " + e.getMessage());
			}
		}
	}

	/**
	 * Publishes both rates to the pool and adds one chart point per series: the current rate to
	 * the first line, the average to the second.
	 */
	void updateThroughput(float current, double average) {

		String s = String.format("%.1f / %.1f", current, average);
		dataPool.setCurrentRate(current);
		dataPool.setAverageRate(average);
		chartSeries1.b(new com.artfulbits.aiCharts.b.bb(chartSeries1.a(), current));
		chartSeries2.b(new com.artfulbits.aiCharts.b.bb(chartSeries2.a(), average));
	}

	boolean stopFlag = false;

	Thread uploadThread = null;

	Thread transferThread = null;
	Thread closeThread = null;

	FTPFile[] ftpEntries = null;

	Thread planThread = null;

	public int counterAx = 0;

	Thread splashWarningThread = null;

	byte[] transferBuffer = new byte[40960];

	/**
	 * Like the other slot writers below, it marks test 1 as active before storing the value in
	 * slot 1 of the pool.
	 */
	final void updateCallTime(int t) {

		dataPool.setActiveTest(1);
		dataPool.setCallTime(1, t);
	}

	final void updateDataRate(int rate) {

		dataPool.setActiveTest(1);
		dataPool.setDataRate(1, rate);
	}

	final void updateTrafficCount(int t) {
		dataPool.setActiveTest(1);
		dataPool.setTrafficCount(1, t);
	}

	/**
	 * Clamps to trafficTimeLimit, e.g. a limit of 20000 and an elapsed value of 25000 store 20000
	 * and show "Traffic : 20.0".
	 */
	void updateTrafficTime(int elapsed) {

		if (elapsed > trafficTimeLimit) {
			elapsed = trafficTimeLimit;
		}
		dataPool.setActiveTest(1);
		dataPool.setTrafficTime(1, elapsed);

		float value = elapsed / 1000.0f;

		String s1 = String.format("%d / %3.1f", trafficTimeLimit / 1000, value);

		trafficBar.setProgress(elapsed);
		String s3 = String.format("%.1f", value);
		TextView v = (TextView) findViewById(R.id.bar_callingtime);
		v.setText("Traffic : " + s3);
	}

	final void updateRetryCount(int value) {

		dataPool.setActiveTest(1);
		dataPool.setRetryCount(1, value);
	}

	/**
	 * Besides clamping and displaying, it remembers the clamped value in setupElapsed so that
	 * saveSettings can publish it later.
	 */
	final void updateSetupTime(int elapsed) {

		if (elapsed > setupTimeLimit) {
			elapsed = setupTimeLimit;
		}
		setupElapsed = elapsed;
		dataPool.setActiveTest(1);
		dataPool.setSetupTime(1, elapsed);

		float value = elapsed / 1000.0f;

		String s1 = String.format("%d / %3.1f", setupTimeLimit / 1000, value);

		setupBar.setProgress(elapsed);
		String s3 = String.format("%.1f", value);
		TextView v = (TextView) findViewById(R.id.bar_setuptime);
		v.setText("Setup : " + s3);
	}

    /**
     * Same clamp-store-display path as the setup and traffic versions, e.g. limit 10000 and
     * idleTime 4500 store 4500 and show "Idle : 4.5".
     */
    final void updateIdleTime(int idleTime) {

        if (idleTime > this.idleTimeLimit) {
            
            idleTime = this.idleTimeLimit;
        }
        
        float idleRatio = ((float) idleTime / 1000);
        
        this.dataPool.setActiveTest(1);
        this.dataPool.setIdleTime(1, idleTime);
        

        idleRatio = (float) idleTime / 1000;
        
        String s1 = String.format("%d / %3.1f", 
                (int)(this.idleTimeLimit / 1000), idleRatio);
        
        

        idleRatio = (float) idleTime / 1000;
        idleBar.setProgress(idleTime);
        String s3 = String.format("%.1f", idleRatio);
        TextView v2 = (TextView) findViewById(R.id.bar_idletime);
        v2.setText("Idle : " + s3);
    }

	static void noOperation() {
	}

	/**
	 * Copies the FTP settings from the pool into fields; onCreate, startAutoCall and onResume all
	 * call it, so the latest pool values are used each time.
	 */
	private void loadSettings() {

		settingA = dataPool.getFtpServerIp();
		settingB = dataPool.getFtpUserId();
		settingC = dataPool.getFtpUserPassword();
		countA = dataPool.getFtpMode();
		settingD = dataPool.getFtpFileName();
		settingE = dataPool.getRemoteDirectory();
		// File size is read in megabytes and stored in bytes using decimal units, e.g. 5 becomes
		// 5000000.
		countB = dataPool.getFileSizeMb() * 1000000;
		countC = dataPool.getFtpTotalCount();
		countD = dataPool.getUpDownMode();

		idleTimeLimit = dataPool.getFtpIdleCount() * 1000;
		setupTimeLimit = dataPool.getFtpSetupCount() * 1000;
		trafficTimeLimit = dataPool.getFtpTrafficCount() * 1000;
		retryCount = dataPool.getPendingFlag();
		intervalA = dataPool.getSecondInterval() * 1000;
		intervalB = dataPool.getFirstInterval() * 1000;

	}

    /**
     * Resets counters and displays, writes the binary plan record when binary logging is on, then
     * starts a new CallStateThread built from the freshly loaded limits.
     */
    public final void startAutoCall() {

        // The 128 in y is the cap on how many characters of each path are copied into the plan
        // record.
        int y = 128;
        autoCallEnabled = true;
        Log.i("Net", "Button AutoCall Click");
        loadSettings();
        this.planCountA = 0;
        this.planCountB = 0;
        this.planCountC = 0;
        this.planCountD = 0;
        this.planCountE = 0;
        this.planCountF = 0;
        this.planCountG = 0;
        running = false;
        // Zeroing the pool slots and bars before the thread starts ensures that values left over
        // from an earlier run are not shown.
        this.updateCallTime(0);
        this.updateDataRate(0);
        this.updateRetryCount(0);
        this.updateTrafficCount(0);
        this.updateIdleTime(0);
        this.updateSetupTime(0);
        this.formatCounter(0);

        // Plan record and device, network and in-building information are written only in binary
        // log mode 1.
        if (dataPool.getBinaryLogMode() == 1) {
            
            dataPool.setBinaryLogStarted(1);
            // Session id bytes go least significant first, e.g. id 0x0102 gives sessionBytes[0] =
            // 0x02, [1] = 0x01 and zeros after.
            byte[] sessionBytes = new byte[8];
            long longTemp = dataPool.getSessionId();
            sessionBytes[7] = (byte) ((longTemp & 0xFF00000000000000L) >> 56);
            sessionBytes[6] = (byte) ((longTemp & 0x00FF000000000000L) >> 48);
            sessionBytes[5] = (byte) ((longTemp & 0x0000FF0000000000L) >> 40);
            sessionBytes[4] = (byte) ((longTemp & 0x000000FF00000000L) >> 32);
            sessionBytes[3] = (byte) ((longTemp & 0x00000000FF000000L) >> 24);
            sessionBytes[2] = (byte) ((longTemp & 0x0000000000FF0000L) >> 16);
            sessionBytes[1] = (byte) ((longTemp & 0x000000000000FF00L) >> 8);
            sessionBytes[0] = (byte) ((longTemp & 0x00000000000000FFL));

            PlanInfo planInfo = new PlanInfo();

            try {
                
                dataPool.getBinaryLogStream();
                // Layout: a fixed 4-byte header, the 8 session bytes at 4, version at 12, nine
                // 4-byte integers from 16 to 51, then five 128-byte path fields at 52, 180, 308,
                // 436 and 564, which end exactly at 692.
                byte[] planRecord = new byte[692];
                planRecord[0] = (byte) 0xB4;
                planRecord[1] = (byte) 0x02;
                planRecord[2] = (byte) 0x31;
                planRecord[3] = (byte) 0xD2;
                System.arraycopy(sessionBytes, 0, planRecord, 4, 8);
                planInfo.version[0] = 1;
                planInfo.version[1] = 0;
                planInfo.version[2] = 2;
                planInfo.version[3] = 0;
                System.arraycopy(planInfo.version, 0, planRecord, 12, 4);
                // The stored mode is inverted: pool value 0 is written as 1, and any other value
                // is written as 0.
                planInfo.transferMode = dataPool.getTransferMode();
                if (planInfo.transferMode == 0) {
                    
                    planInfo.transferMode = 1;
                }
                else {
                    
                    planInfo.transferMode = 0;
                }
                // Every integer field is first passed through globalDataPool.reverseBytes, and
                // that result is written most significant byte first.
                planInfo.transferMode = globalDataPool.reverseBytes(planInfo.transferMode);
                planRecord[16] = (byte) ((planInfo.transferMode & 0xff000000) >> 24);
                planRecord[17] = (byte) ((planInfo.transferMode & 0x00ff0000) >> 16);
                planRecord[18] = (byte) ((planInfo.transferMode & 0x0000ff00) >> 8);
                planRecord[19] = (byte) ((planInfo.transferMode & 0x000000ff));
                planInfo.callCount = dataPool.getFtpTotalCount();
                planInfo.callCount = globalDataPool.reverseBytes(planInfo.callCount);
                planRecord[20] = (byte) ((planInfo.callCount & 0xff000000) >> 24);
                planRecord[21] = (byte) ((planInfo.callCount & 0x00ff0000) >> 16);
                planRecord[22] = (byte) ((planInfo.callCount & 0x0000ff00) >> 8);
                planRecord[23] = (byte) ((planInfo.callCount & 0x000000ff));
                planInfo.idleTime = dataPool.getIdleTime();
                planInfo.idleTime = globalDataPool.reverseBytes(planInfo.idleTime);
                planRecord[24] = (byte) ((planInfo.idleTime & 0xff000000) >> 24);
                planRecord[25] = (byte) ((planInfo.idleTime & 0x00ff0000) >> 16);
                planRecord[26] = (byte) ((planInfo.idleTime & 0x0000ff00) >> 8);
                planRecord[27] = (byte) ((planInfo.idleTime & 0x000000ff));
                planInfo.setupTime = dataPool.getSetupTime();
                planInfo.setupTime = globalDataPool.reverseBytes(planInfo.setupTime);
                planRecord[28] = (byte) ((planInfo.setupTime & 0xff000000) >> 24);
                planRecord[29] = (byte) ((planInfo.setupTime & 0x00ff0000) >> 16);
                planRecord[30] = (byte) ((planInfo.setupTime & 0x0000ff00) >> 8);
                planRecord[31] = (byte) ((planInfo.setupTime & 0x000000ff));
                planInfo.trafficTime = dataPool.getTrafficTime();
                planInfo.trafficTime = globalDataPool.reverseBytes(planInfo.trafficTime);
                planRecord[32] = (byte) ((planInfo.trafficTime & 0xff000000) >> 24);
                planRecord[33] = (byte) ((planInfo.trafficTime & 0x00ff0000) >> 16);
                planRecord[34] = (byte) ((planInfo.trafficTime & 0x0000ff00) >> 8);
                planRecord[35] = (byte) ((planInfo.trafficTime & 0x000000ff));
                planInfo.fileSize = dataPool.getFileSizeMb();
                planInfo.fileSize = globalDataPool.reverseBytes(planInfo.fileSize);
                planRecord[36] = (byte) ((planInfo.fileSize & 0xff000000) >> 24);
                planRecord[37] = (byte) ((planInfo.fileSize & 0x00ff0000) >> 16);
                planRecord[38] = (byte) ((planInfo.fileSize & 0x0000ff00) >> 8);
                planRecord[39] = (byte) ((planInfo.fileSize & 0x000000ff));
                planInfo.retryCount = dataPool.getRetryCount();
                planInfo.retryCount = globalDataPool.reverseBytes(planInfo.retryCount);
                planRecord[40] = (byte) ((planInfo.retryCount & 0xff000000) >> 24);
                planRecord[41] = (byte) ((planInfo.retryCount & 0x00ff0000) >> 16);
                planRecord[42] = (byte) ((planInfo.retryCount & 0x0000ff00) >> 8);
                planRecord[43] = (byte) ((planInfo.retryCount & 0x000000ff));
                planInfo.secondInterval = dataPool.getSecondInterval();
                planInfo.secondInterval = globalDataPool.reverseBytes(planInfo.secondInterval);
                planRecord[44] = (byte) ((planInfo.secondInterval & 0xff000000) >> 24);
                planRecord[45] = (byte) ((planInfo.secondInterval & 0x00ff0000) >> 16);
                planRecord[46] = (byte) ((planInfo.secondInterval & 0x0000ff00) >> 8);
                planRecord[47] = (byte) ((planInfo.secondInterval & 0x000000ff));
                planInfo.firstInterval = dataPool.getFirstInterval();
                planInfo.firstInterval = globalDataPool.reverseBytes(planInfo.firstInterval);
                planRecord[48] = (byte) ((planInfo.firstInterval & 0xff000000) >> 24);
                planRecord[49] = (byte) ((planInfo.firstInterval & 0x00ff0000) >> 16);
                planRecord[50] = (byte) ((planInfo.firstInterval & 0x0000ff00) >> 8);
                planRecord[51] = (byte) ((planInfo.firstInterval & 0x000000ff));
                // At most 128 characters of each path are copied into its 128-byte field, and the
                // whole field is then copied into the record.
                String uploadPath = dataPool.getUploadPath();
                int x = uploadPath.length();
                if (x > 128) {
                    
                    x = y;
                }
                System.arraycopy(uploadPath.getBytes(), 0, planInfo.uploadPath, 0, x);
                System.arraycopy(planInfo.uploadPath, 0, planRecord, 52, 128);
                String uploadGpsPath = dataPool.getUploadGpsPath();
                x = uploadGpsPath.length();
                if (x > 128) {
                    
                    x = y;
                }
                System.arraycopy(uploadGpsPath.getBytes(), 0, planInfo.uploadGpsPath,
                        0, x);
                System.arraycopy(planInfo.uploadGpsPath, 0, planRecord, 180, 128);
                String uploadSrcPath = dataPool.getUploadSrcPath();
                x = uploadSrcPath.length();
                if (x > 128) {
                    
                    x = y;
                }
                System.arraycopy(uploadSrcPath.getBytes(), 0, planInfo.uploadSrcPath,
                        0, x);
                System.arraycopy(planInfo.uploadSrcPath, 0, planRecord, 308, 128);
                String gpsUploadPath = dataPool.getGpsUploadPath();
                x = gpsUploadPath.length();
                if (x > 128) {
                    
                    x = y;
                }
                System.arraycopy(gpsUploadPath.getBytes(), 0, planInfo.gpsUploadPath,
                        0, x);
                System.arraycopy(planInfo.gpsUploadPath, 0, planRecord, 436, 128);
                String gpsLogPath = dataPool.getGpsLogPath();
                // A null GPS log path is replaced with a single space so that length and getBytes
                // have something to work on.
                if (gpsLogPath == null) {
                    
                    gpsLogPath = " ";
                }
                if (gpsLogPath.equals(" ")) {
                    
                    gpsLogPath = " ";
                }
                x = gpsLogPath.length();
                if (x > 128) {
                    
                    x = y;
                }
                System.arraycopy(gpsLogPath.getBytes(), 0, planInfo.gpsLogPath, 0, x);
                System.arraycopy(planInfo.gpsLogPath, 0, planRecord, 564, 128);
                // Holding this activity's lock means a plan record and an RF record written from
                // different threads never go through writeBinary at the same time.
                synchronized (this) {
                    
                    dataPool.writeBinary(planRecord, planRecord.length);
                }
            }
            catch (Exception e) {
                
                Log.i("Tel", "[0xD231]FTP Plan file write error!!!"
                        + e.getMessage());
            }
            // These run after the plan record attempt even if building it threw, because the catch
            // only logs.
            this.dataPool.writeDeviceInfo();
            this.dataPool.writeNetworkInfo();
            if (this.dataPool.getInbuildingMode() == 1) {
                
                Log.i("Tel", "Inbuilding or Subway Info save...");
                this.dataPool.saveInbuildingInfo();
                this.dataPool.saveSubwayInfo();
                this.dataPool
                        .setInbuildingIndex(this.dataPool.getInbuildingIndex());
            }
        }
        // The thread receives callTimerHandler to post to, plus the planned count and the three
        // limits as they were just loaded.
        scenarioThread = new CallStateThread(callTimerHandler, countC,
                idleTimeLimit, setupTimeLimit, trafficTimeLimit);
        scenarioHandler = scenarioThread.getCallbackHandler();
        scenarioThread.setDaemon(true);
        scenarioThread.start();
        this.formatCounter(this.planCountA);
    }

	/**
	 * In binary log mode 1, writes one 44-byte event record: the header, the session id, then
	 * eight 4-byte integers built from the event code, the five plan counters, the pool's transfer
	 * mode and arg1.
	 */
	protected final void writeRfBinRecord(int what, int arg1) {

		byte[] sessionBytes = new byte[8];
		if (this.dataPool.getBinaryLogMode() == 1) {
			long longTemp = dataPool.getSessionId();

			sessionBytes[7] = (byte) ((longTemp & 0xFF00000000000000L) >> 56);
			sessionBytes[6] = (byte) ((longTemp & 0x00FF000000000000L) >> 48);
			sessionBytes[5] = (byte) ((longTemp & 0x0000FF0000000000L) >> 40);
			sessionBytes[4] = (byte) ((longTemp & 0x000000FF00000000L) >> 32);
			sessionBytes[3] = (byte) ((longTemp & 0x00000000FF000000L) >> 24);
			sessionBytes[2] = (byte) ((longTemp & 0x0000000000FF0000L) >> 16);
			sessionBytes[1] = (byte) ((longTemp & 0x000000000000FF00L) >> 8);
			sessionBytes[0] = (byte) ((longTemp & 0x00000000000000FFL));

			RfBinRecord rfRecord = new RfBinRecord();

			try {
				this.dataPool.getBinaryLogStream();
				// Fields sit at 12 (what), 16 (planCountC), 20 (planCountD), 24 (planCountF), 28
				// (planCountE), 32 (planCountG), 36 (transfer mode) and 40 (arg1).
				byte[] rfBinByte = new byte[44];
				rfBinByte[0] = (byte) 0x2C;
				rfBinByte[1] = (byte) 0x00;
				rfBinByte[2] = (byte) 0x32;
				rfBinByte[3] = (byte) 0xD2;
				System.arraycopy(sessionBytes, 0, rfBinByte, 4, 8);
				rfRecord.callId = what;
				// As in the plan record, each integer goes through reverseBytes and is then
				// written high byte first.
				rfRecord.callId = globalDataPool.reverseBytes(rfRecord.callId);
				rfBinByte[12] = (byte) ((rfRecord.callId & 0xFF000000) >> 24);
				rfBinByte[13] = (byte) ((rfRecord.callId & 0x00FF0000) >> 16);
				rfBinByte[14] = (byte) ((rfRecord.callId & 0x0000FF00) >> 8);
				rfBinByte[15] = (byte) ((rfRecord.callId & 0x000000FF));
				rfRecord.successCount = planCountC;
				rfRecord.successCount = globalDataPool.reverseBytes(rfRecord.successCount);
				rfBinByte[16] = (byte) ((rfRecord.successCount & 0xFF000000) >> 24);
				rfBinByte[17] = (byte) ((rfRecord.successCount & 0x00FF0000) >> 16);
				rfBinByte[18] = (byte) ((rfRecord.successCount & 0x0000FF00) >> 8);
				rfBinByte[19] = (byte) ((rfRecord.successCount & 0x000000FF));
				rfRecord.lostCount = planCountD;
				rfRecord.lostCount = globalDataPool.reverseBytes(rfRecord.lostCount);
				rfBinByte[20] = (byte) ((rfRecord.lostCount & 0xFF000000) >> 24);
				rfBinByte[21] = (byte) ((rfRecord.lostCount & 0x00FF0000) >> 16);
				rfBinByte[22] = (byte) ((rfRecord.lostCount & 0x0000FF00) >> 8);
				rfBinByte[23] = (byte) ((rfRecord.lostCount & 0x000000FF));
				rfRecord.failCount = planCountF;
				rfRecord.failCount = globalDataPool.reverseBytes(rfRecord.failCount);
				rfBinByte[24] = (byte) ((rfRecord.failCount & 0xFF000000) >> 24);
				rfBinByte[25] = (byte) ((rfRecord.failCount & 0x00FF0000) >> 16);
				rfBinByte[26] = (byte) ((rfRecord.failCount & 0x0000FF00) >> 8);
				rfBinByte[27] = (byte) ((rfRecord.failCount & 0x000000FF));
				rfRecord.dropCount = planCountE;
				rfRecord.dropCount = globalDataPool.reverseBytes(rfRecord.dropCount);
				rfBinByte[28] = (byte) ((rfRecord.dropCount & 0xFF000000) >> 24);
				rfBinByte[29] = (byte) ((rfRecord.dropCount & 0x00FF0000) >> 16);
				rfBinByte[30] = (byte) ((rfRecord.dropCount & 0x0000FF00) >> 8);
				rfBinByte[31] = (byte) ((rfRecord.dropCount & 0x000000FF));
				rfRecord.pendCount = planCountG;
				rfRecord.pendCount = globalDataPool.reverseBytes(rfRecord.pendCount);
				rfBinByte[32] = (byte) ((rfRecord.pendCount & 0xFF000000) >> 24);
				rfBinByte[33] = (byte) ((rfRecord.pendCount & 0x00FF0000) >> 16);
				rfBinByte[34] = (byte) ((rfRecord.pendCount & 0x0000FF00) >> 8);
				rfBinByte[35] = (byte) ((rfRecord.pendCount & 0x000000FF));
				rfRecord.elapsedTime = dataPool.getTransferMode();
				rfRecord.elapsedTime = globalDataPool.reverseBytes(rfRecord.elapsedTime);
				rfBinByte[36] = (byte) ((rfRecord.elapsedTime & 0xFF000000) >> 24);
				rfBinByte[37] = (byte) ((rfRecord.elapsedTime & 0x00FF0000) >> 16);
				rfBinByte[38] = (byte) ((rfRecord.elapsedTime & 0x0000FF00) >> 8);
				rfBinByte[39] = (byte) ((rfRecord.elapsedTime & 0x000000FF));
				rfRecord.callState = arg1;
				rfRecord.callState = globalDataPool.reverseBytes(rfRecord.callState);
				rfBinByte[40] = (byte) ((rfRecord.callState & 0xFF000000) >> 24);
				rfBinByte[41] = (byte) ((rfRecord.callState & 0x00FF0000) >> 16);
				rfBinByte[42] = (byte) ((rfRecord.callState & 0x0000FF00) >> 8);
				rfBinByte[43] = (byte) ((rfRecord.callState & 0x000000FF));

				synchronized (this) {
					this.dataPool.writeBinary(rfBinByte, rfBinByte.length);
				}
			}

			catch (Exception e) {
				Log.i("Tel", "FTP2 RF bin file write error...1...!!!"
						+ e.getMessage());
			}

		}
	}

	/**
	 * Copies the seven plan counters, the average rate, the result text and both elapsed times
	 * into the pool.
	 */
	public final void saveSettings(String resultText) {

		this.dataPool.setActiveTest(1);
		this.dataPool.setPlanCountA(this.planCountA);
		this.dataPool.setPlanCountB(this.planCountB);
		this.dataPool.setPlanCountC(this.planCountC);
		this.dataPool.setPlanCountD(this.planCountD);
		this.dataPool.setPlanCountG(this.planCountG);
		this.dataPool.setPlanCountE(this.planCountE);
		this.dataPool.setPlanCountF(this.planCountF);
		this.dataPool.setResultRate(this.rateDouble);
		this.dataPool.setResultMessage(resultText);
		this.dataPool.setSetupElapsed(this.setupElapsed);
		this.dataPool.setTrafficElapsed(this.trafficElapsed);
		// The ready flag is raised only after every result value has been stored, so a reader that
		// checks it finds the values already set.
		this.dataPool.setResultReady(1);
	}

	/**
	 * Runs transferRunnable on a new daemon thread kept in uploadThread.
	 */
	public final void startUploadThread() {

		try {

			uploadThread = new Thread(null, transferRunnable, "Background");
			uploadThread.setDaemon(true);
			uploadThread.start();
		}

		catch (Exception e) {
			Log.i("Tel", "FTP Transfer Error : " + e.getMessage());
		}
	}

	/**
	 * Runs downloadRunnable on a new daemon thread, stored in the closeThread field.
	 */
	public final void startDownloadThread() {

		try {

			closeThread = new Thread(null, downloadRunnable, "Background");
			closeThread.setDaemon(true);
			closeThread.start();
		}

		catch (Exception e) {
			Log.i("Tel", "FTP Transfer Error : " + e.getMessage());
		}
	}

	public final void startPlanThread() {

		// Runs planRunnable on a new daemon thread; each call replaces the previous reference.
		planThread = new Thread(null, planRunnable, "Background");
		planThread.setDaemon(true);
		planThread.start();
	}

	public final void scheduleClose() {

		try {

			// Posts an empty message with what 0 to closeHandler after 100 ms instead of running
			// the close work directly.
			closeHandler.sendEmptyMessageDelayed(0, 100);
		}

		catch (Exception e) {
			Log.i("Tel", "[callTestFTPAct]FTPCloseProcess Exp Err..."
					+ e.getMessage());
		}
	}

	protected final void flushLog() {

		// Flushes only when text logging (log mode 1) is on.
		if (this.dataPool.getLogMode() == 1)
			this.dataPool.flushLogFile();
	}

	protected final void closeLog() {

		// The log is marked closed before its stream is closed, so the flag is cleared even if
		// close throws.
		this.dataPool.setLogOpen(0);

		try {
			this.dataPool.getBinaryLogStream().close();
		}

		catch (Exception e) {
			Log.i("Tel", "FTP Log Close Error..." + e.getMessage());
		}
	}

	/**
	 * Polls the pool once a second for as long as it runs; only an exception ends the loop.
	 */
	public final void runScenarioLoop() {

		try {

			while (true) { // Forever loop

				// State 1 with auto-call off posts arg1 1; state 1 with auto-call on writes the
				// log set; any other state with auto-call on posts arg1 0.
				int currentOperator = dataPool.getSecondTestState();

				if (currentOperator == 1) {

					if (autoCallEnabled == false) {

						// A new Message is obtained each time because Android does not allow a
						// message to be sent again once it has been queued.
						pendingMessage = Message.obtain();
						pendingMessage.arg1 = 1;
						pendingMessage.arg2 = 0;
						callStateHandler.sendMessage(pendingMessage);
					}

					if (autoCallEnabled == true) {

						// The serving and extra logs are written only when their own mode checks
						// pass, and their logged flags are then reset to 0.
						if (this.dataPool.getLogMode() == 1) {

							try {

								this.dataPool.writeStatusLog();
								this.dataPool.writeCellLog();
								this.dataPool.writeSignalLog();
								this.dataPool.writeNeighborLog();
								this.dataPool.writeLocationLog();

								if (this.dataPool.getLogMode() == 1) {
									this.dataPool.writeServingLog();
									this.dataPool.setServingLogged(0);
								}

								if (this.dataPool.getLogMode() == 1) {
									if (this.dataPool.getExtraLogMode() == 1) {
										this.dataPool.writeExtraLog();
										this.dataPool.setExtraLogged(0);
									}
								}
							}

							catch (Exception e) {
								Log.i("Tel", e.getMessage());
							}
						}
					}
				}
				else if (autoCallEnabled == true) {
					pendingMessage = Message.obtain();
					pendingMessage.arg1 = 0;
					pendingMessage.arg2 = 0;
					callStateHandler.sendMessage(pendingMessage);
				}

				// The one-second sleep sets the polling rate and keeps the loop from spinning.
				SystemClock.sleep(1000); // To prevent busy loop

			}

		}

		catch (Exception e) {
			Log.i("Tel", "[callTestFTPAct]scenarioCallProcessing error..."
					+ e.getMessage());
		}
	}

	/**
	 * Posts the pool's DM file as multipart part "dmFile" and shows a toast saying whether the
	 * upload succeeded. It then notifies uploadHandler, stops the warning thread and always
	 * returns null.
	 */
	public final String uploadDmFile() {

		boolean downloadSuccess = false;
		String uploadUrl = null;
		String uploadPath = null;

		uploadPath = dataPool.getDmFilePath();

		uploadUrl = String.format("%s/sdm/dmfile/upload/mobile",
				"http://" + globalDataPool.getDataServerHost());

		File sourceFile = new File(uploadPath);

		try {
			// A plain-socket "http" registry: android-all's older org.apache.http.conn classes break DefaultHttpClient's set-up.
			HttpClient httpClient = HttpClientBuilder.create().setConnectionManager(new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();

			HttpPost httpRequest = new HttpPost(uploadUrl);
			httpRequest.setHeader("Connection", "Keep-Alive");
			httpRequest.setHeader("Accept-Charset", "UTF-8");
			httpRequest.setHeader("ENCTYPE", "multipart/form-data");

			FileBody binary = new FileBody(
					sourceFile);

			MultipartEntity mMultipartContent = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));

			mMultipartContent.addPart("dmFile", binary);

			httpRequest.setEntity(mMultipartContent);

			HttpEntity entity = httpClient.execute(httpRequest).getEntity();

			if (entity != null) {
				String strTemp = EntityUtils.toString(entity);
				Log.i("Tel", "strTemp=" + strTemp);
				// Success needs the marker text and a second comma-separated token containing both
				// "true" and "success", e.g. "DmFile Upload Result,true success" passes.
				if (strTemp.contains("DmFile Upload Result")) {
					StringTokenizer strToken = new StringTokenizer(strTemp, ",");

					int i = 0;
					while (strToken.hasMoreTokens()) {
						String token = strToken.nextToken();
						if (i == 1) {
							if (token.contains("true")
									&& token.contains("success")) {
								Log.i("Tel", "HTTP Upload Success !!");
								downloadSuccess = true;
							}
						}
						i++;
					}
				}
			}

			if (downloadSuccess == true) {
				Toast.makeText(this, "File upload success...!",
						Toast.LENGTH_LONG).show();
			} else {

				Toast.makeText(this, "File upload fail...!", Toast.LENGTH_LONG)
						.show();
			}

		}

		catch (Exception e) {

			Log.i("Tel", "[httpFileUpload] Exp Err..." + e.getMessage());

			Toast.makeText(this, "File upload fail...!", Toast.LENGTH_LONG)
					.show();
		}

		// Sent whether the upload succeeded or failed: arg1 2 and arg2 100, delivered after 100
		// ms.
		Message msg = uploadHandler.obtainMessage();
		msg.arg1 = 2;
		msg.arg2 = 100;
		uploadHandler.sendMessageDelayed(msg, 100);
		SystemClock.sleep(100);

		if (splashWarningThread != null) {

			// The field is cleared before interrupting, so a later startSplashWarning can store a
			// new thread without racing this one.
			Thread moribund = splashWarningThread;
			splashWarningThread = null;
			moribund.interrupt();
			Log.i("Tel", "SplashWarning Thread...End.");
		}

		return null;
	}

	/**
	 * Starts splashWarningRunnable on a daemon thread; uploadDmFile is what interrupts and clears
	 * it.
	 */
	public final void startSplashWarning() {

		splashWarningThread = new Thread(null, splashWarningRunnable,
				"Background");
		splashWarningThread.setDaemon(true);
		splashWarningThread.start();
	}

	Handler resultHandler = new FtpStatusHandler(this);

	/**
	 * Only the first Back press is handled here, with no auto-repeat: it closes an open popup,
	 * asks for exit confirmation when the test state is not 1, or shows a notice during a running
	 * test.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Tracking lets onKeyUp recognise the matching release and consume it.
			event.startTracking();
			if (dataPool.isPopupShown()) {
				// Sends message what 1, arg1 0, arg2 -1 to the pool's popup handler.
				dataPool.getPopupHandler().obtainMessage(1, 0, -1).sendToTarget();
			} else if (dataPool.getTestState() != 1) {
				new AlertDialog.Builder(this)
						.setMessage(getString(R.string.alert_2))
						.setPositiveButton("Yes", new DataPoolClickListener(this))
						.setNegativeButton("No", null).show();
			} else {
				new AlertDialog.Builder(this)
						.setTitle(getString(R.string.alert_3))
						.setMessage(getString(R.string.alert_4))
						.setIcon(R.drawable.icon)
						.setPositiveButton("Close", null).show();
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// Consumes the Back release that onKeyDown started tracking, unless the key was cancelled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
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
		// Reloads the settings on every resume, so changes made in the pool while the screen was
		// hidden take effect.
		loadSettings();

		this.dataPool.setCurrentScreen(globalDataPool.getFtpScreenId());
	}

	final DialogInterface.OnClickListener dialogClickListener = new RetryDialogListener(
			this);

	Handler scenarioHandlerA = new ProgressHandler(this);

	Handler uiHandler = new TimerHandler(this);

	WifiManager wifiManager = null;

	/**
	 * Receives the arg1 state messages from runScenarioLoop.
	 */
	Handler callStateHandler = new FtpCompletionHandler(this);

	private ProgressBar setupBar;
	private ProgressBar trafficBar;
	private ProgressBar idleBar;

	/**
	 * Passed to every CallStateThread created by startAutoCall.
	 */
	Handler callTimerHandler = new FtpEventHandler(this);

	Handler callTimerHandlerB = new FtpRefreshHandler(this);

	private Runnable planRunnable = new FtpRunnable(this);

	/**
	 * Receives the delayed what-0 message from scheduleClose.
	 */
	Handler closeHandler = new FtpCloseHandler(this);

	private Runnable transferRunnable = new FtpConnectTask(this);

	private Runnable downloadRunnable = new FtpTransferTask(this);

	private Runnable closeRunnable = new FtpWorkerRunnable(this);

	private Runnable splashRunnable = new FtpTaskRunnable(this);

	private Runnable splashWarningRunnable = new WarningProgressRunnable(this);

	/**
	 * Receives the arg1 2, arg2 100 message that uploadDmFile sends after each attempt.
	 */
	Handler uploadHandler = new UploadProgressHandler2(this);

	/**
	 * Assigned in onCreate from the chart's first two entries and fed by updateThroughput.
	 */
	private com.artfulbits.aiCharts.b.be chartSeries1;
	private com.artfulbits.aiCharts.b.be chartSeries2;
}
