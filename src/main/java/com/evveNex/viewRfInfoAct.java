/*
 * Collects telephony, Wi-Fi and location readings on background threads and copies them into the
 * application-wide pool (the Application object cast to globalDataPool), which other screens read.
 * onCreate sets everything up in a fixed order: it starts the Wi-Fi polling thread, registers
 * location listeners, creates the storage folder tree, loads the eight plan files and the option
 * files, starts the telephony polling thread and the scenario watcher, and loads the level legend
 * last. The watcher checks the pool once a second. When the scenario status becomes 1, it fills
 * scenarioParam and starts scenarioCallProcessing, a state machine that walks up to eight steps
 * per cycle, copying each step's plan file and starting a test through the pool's test-state
 * values. Plan, legend and option files are comma-terminated text lines, and several methods split
 * them with the same byte-per-character tokenizing loop.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.LocalSocket;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.StringTokenizer;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class viewRfInfoAct extends Activity
{
	static final int[] presetSteps = {5, 5, 6, 2, 1};

	/**
	 * onCreate fills every one of the maxScanEntries (50) slots with an empty ConnectionInfo, so
	 * no slot is null after creation.
	 */
	public ConnectionInfo [] scanEntries;

	/**
	 * Set to this activity in onCreate. Because it is static, it can be reached without an
	 * activity reference until it is reassigned.
	 */
	public static Context appContext;

	public static String fullDmPort = "Full.DM.port";

	private final int maxScanEntries = 50;

	/**
	 * Built in onCreate from the app's native library folder, the telephony service and the pool's
	 * device type. For several device types, onCreate calls startQuality on it right away.
	 */
	private ReflectiveTelephony nativeLoader;

	/**
	 * Ten row labels for the list view. onCreate adds one list row per label, each under the keys
	 * ItemList and ItemValue that the SimpleAdapter maps to the row's two text views.
	 */
	private final String[] itemLabels = new String[] {
		"Model number", "Android version", "Phone Number", "Network Type", "Data State",
		"UDID(IMEI)", "MCC/MNC", "IMSI", "Latitude", "Longitude"
	};

	final int modeOne = 1;
	final int modeTwo = 2;
	final int modeThree = 3;
	final int modeFour = 4;
	final int modeFive = 5;

	final int levelOne = 1;
	final int levelTwo = 2;

	/**
	 * The connected SSID as WifiManager reports it, which can include surrounding quotes.
	 * wifiScanProcess sets it in its connection block, after the scan matching, so matching on
	 * each pass uses the value from the previous pass.
	 */
	String currentSsid;

	/**
	 * Cleared and refilled with ScanEntry objects on every Wi-Fi pass, so the entries can be
	 * sorted with the comparators below and written back to the pool in display order.
	 */
	ArrayList scanResults = new ArrayList();

	/**
	 * The three orderings that wifiScanProcess passes to Collections.sort. Each comparator is
	 * constructed with this activity.
	 */
	Comparator nameComparator = new NameComparator(this);
	Comparator frequencyComparator = new FrequencyComparator(this);
	Comparator levelComparator = new LevelComparator(this);

	long lastUpdateTime = 0L;

	String wifiRootDir = "";

	/**
	 * rfInfosProcess posts empty messages to updateHandler from the telephony thread. onCreate
	 * posts a delayed message carrying the app's major and minor version numbers to
	 * versionHandler.
	 */
	Handler updateHandler = new RfInfoUpdateHandler(this);
	Handler refreshHandler = new RfInfoRefreshHandler(this);
	Handler versionHandler = new RfInfoMessageHandler(this);

	/**
	 * Registered with telephony in onCreate and unregistered with LISTEN_NONE in onDestroy.
	 */
	SignalStrengthListener phoneListener;

	TelephonyManager telephony;

	/**
	 * A snapshot that rfInfosProcess rewrites on each pass. updateWifiInfo reads only lineNumber
	 * from it.
	 */
	TelephonyEntry rfInfo = new TelephonyEntry();

	/**
	 * A connection snapshot written by wifiScanProcess and, once, by onCreate. updateWifiInfo
	 * copies it into the pool.
	 */
	WifiInfo2 linkInfo = new WifiInfo2();
	/**
	 * Holds the last scan result whose SSID matched currentSsid. It keeps its old values when no
	 * result matches, and updateWifiInfo publishes its frequency and capabilities.
	 */
	ConnectionInfo scanInfo = new ConnectionInfo();

	/**
	 * The backing list for listAdapter. Each element is a HashMap with an ItemList label and an
	 * ItemValue string.
	 */
	ArrayList listItems = new ArrayList();
	/**
	 * The first list row uses this map from field initialization. onCreate then replaces it with a
	 * fresh map for each later row, so every row owns its own map.
	 */
	HashMap currentItem = new HashMap();

	SimpleAdapter listAdapter;

	/**
	 * The threads that onCreate and the watcher start are daemon threads, so they do not keep the
	 * process alive. Each one runs an endless loop.
	 */
	Thread telephonyThread = null;
	Thread wifiThread = null;
	Thread scenarioCallThread = null;

	Thread spareThreadOne = null;
	Thread spareThreadTwo = null;
	Thread spareThreadThree = null;

	public int sampleIndex = 0;

	/**
	 * Written to rfInfo.rssi and to the pool's reference RSSI on every telephony pass. The RSSI
	 * shown is therefore this public field's value, -81 unless something changes it, and not a
	 * measurement.
	 */
	public int defaultRssi = -81;

	/**
	 * Fetched in onCreate before the Wi-Fi thread starts. wifiScanProcess skips its scan section
	 * while this is null.
	 */
	WifiManager wifiManager = null;
	BroadcastReceiver broadcastReceiver = null;

	/**
	 * wifiScanProcess fetches both again on each pass. activeNetwork is null when no network is
	 * active, and the surrounding try blocks then leave the placeholder values in linkInfo.
	 */
	ConnectivityManager connectivityManager = null;
	NetworkInfo activeNetwork = null;

	/**
	 * Scratch path holders. createDataFiles reuses scenarioFile and scenarioWriter for each of the
	 * eight plan files, and loadLevelFile uses planFile and planStream for the legend file.
	 */
	String tempPath = null;
	File scenarioFile = null, spareFile = null, planFile = null;
	FileOutputStream scenarioWriter, planStream;

	String wifiDir;
	/**
	 * onCreate sets storageRoot from the pool when external storage is mounted, and to "unmounted"
	 * otherwise. Every SPOT-WiFi path in this class is built from it.
	 */
	String storageRoot;

	String spareText = "";

	private com.android.a.a.g driverG;
	com.android.a.a.d driverD;
	com.android.a.a.f driverF;
	com.android.a.a.b driverB;
	com.android.a.a.c driverC;
	com.android.a.a.e driverE;

	Placeholder stateHolder = new Placeholder();

	EmptyHolder2 measureHolder = new EmptyHolder2();

	StringTable logHolder = new StringTable();

	Constants sessionHolder = new Constants();

	globalDataPool dataPool;

	Placeholder guardUnused;

	public int state = 0;

	/**
	 * scenarioCallCheckProcessing fills this before the scenario thread starts: the cycle count,
	 * the interval in milliseconds, eight step types in slots, and eight sendSlots entries that
	 * follow each step's running test.
	 */
	TransferConfig scenarioParam = new TransferConfig();

	/**
	 * Index 0 to 7 of the current scenario step. It is published to the pool as stepIndex + 1.
	 */
	public int stepIndex = 0;
	/**
	 * Shared by the watcher thread and the scenario thread. The watcher sets it before it starts a
	 * scenario, and state 4 of the state machine or the watcher's stop path clears it.
	 */
	Boolean scenarioRunning = false;
	Intent spareIntent = null;

	/**
	 * Millisecond clock readings for the state machine. stepTimes[1] holds the latest reading,
	 * elapsedMs is the wait since stepStartTime in state 2, and stepElapsed is the same measure
	 * while a test runs in state 3.
	 */
	public long stepStartTime = 0L;
	public long [] stepTimes = new long[3];
	public long elapsedMs = 0L;
	public long stepElapsed = 0L;
	/**
	 * Completed cycles, compared against scenarioParam.count.
	 */
	public int cycleCount = 0;

	// 위치 조회용 변수
	LocationManager providerManager = null;
	/**
	 * onCreate reads lastLocation from fineProvider, and from coarseProvider when the first lookup
	 * gives null.
	 */
	Location lastLocation = null, fallbackLocation = null;
	/**
	 * Registered on providerManager for fineProvider in onCreate and removed in onDestroy.
	 */
	LocationListener locationListener = null;
	/**
	 * Every listener registered on locationManager passes through trackListener into this list, so
	 * onDestroy can remove each one.
	 */
	private final List<LocationListener> providerListeners = new ArrayList<LocationListener>();
	double latitude = 0.0;
	double longitude = 0.0;
	/**
	 * Chosen by getBestProvider among enabled providers only, so either can be null when no
	 * enabled provider fits its criteria.
	 */
	String fineProvider = "", coarseProvider = "";

	// 시나리오 시작 감시용 쓰레드
	Thread scenarioCheckThread = null;

	int extraCounterOne = 0;
	int extraCounterTwo = 0;
	int extraCounterThree = 0;

	boolean spareFlagOne = false;
	boolean spareFlagTwo = false;
	boolean spareFlagThree = true;

	int spareIndex = 0;

	byte[] bufferOne = new byte[65536];
	byte[] bufferTwo = new byte[65536];
	byte[] bufferThree = new byte[65536];

	byte[] smallBufferOne = new byte[512];
	byte[] smallBufferTwo = new byte[512];
	byte[] smallBufferThree = new byte[512];
	byte[] smallBufferFour = new byte[512];
	byte[] smallBufferFive = new byte[512];

	private short[] shortTable = new short[256];

	public byte statusByte = 0;
	int retries = 0;

	Queue commandQueue = new LinkedList();
	Queue responseQueue = new LinkedList();
	Queue eventQueue = new LinkedList();

	public int startupPhase = 1;

	int resultCode = 0;

	EmptyHolder sampleBufferOne = new EmptyHolder();
	EmptyHolder sampleBufferTwo = new EmptyHolder();
	EmptyHolder sampleBufferThree = new EmptyHolder();

	public boolean flagOne = false;
	public boolean flagTwo = false;
	public boolean flagThree = false;

	/**
	 * Reset to 0 at the start of every telephony pass.
	 */
	int pollCountA = 0, pollCountB = 0;

	private LocalSocket socket = null;

	int sessionId = 1;

	HashMap resultCache = null;

	/**
	 * Counts Wi-Fi passes. When the auto update mode is not 1, the fourth pass refreshes plan 6
	 * field 4 and resets the count, and every third pass after that does the same: ticks 0,1,2,3
	 * fire at 3, then the count goes 0→1 and the next firing is at 3 again.
	 */
	public int pollTicks = 0;

	/**
	 * onCreate runs the first three of these on telephonyThread, wifiThread and
	 * scenarioCheckThread. scenarioCallCheckProcessing runs scenarioCallTask on a new
	 * scenarioCallThread each time a scenario starts.
	 */
	private Runnable telephonyTask = new RfInfoReloadRunnable(this);

	private Runnable wifiTask = new WifiScanRunnable(this);

	private Runnable scenarioCheckTask = new ScenarioCheckRunnable(this);

	private Runnable scenarioCallTask = new RfInfoRefreshRunnable(this);

	private Runnable spareTask = new SpareTaskRunnable(this);

	/**
	 * A second handle to the location service, created lazily from the application context by
	 * getBestLocation or onCreate. The per-provider listeners are registered on it.
	 */
	LocationManager locationManager = null;

	/**
	 * Open only while onCreate writes a new option file. closePharosStream closes it.
	 */
	FileOutputStream pharosStream = null;

	/**
	 * Reused by onCreate, first for the option file and then for the Wi-Fi level file.
	 */
	File saveFile = null;

	/**
	 * Used only to write the header of a new Wi-Fi level file in onCreate.
	 */
	FileOutputStream planSaveStream = null;

	// 파일 복사 후 시나리오 파일 내용 반영
	private void copyDataFile(int strCaselist)
	{
		// Copies plan file strCaselist (0 to 7) from the pool's working plan path into that plan's
		// folder under SPOT-WiFi. The folder name comes from a static getter and the file name
		// from the pool.
		wifiRootDir = storageRoot + "/SPOT-WiFi";
		String strSaveFilePath = "", strTargetFile = "";

		// An index outside 0..7 leaves strTargetFile empty. Opening an output stream on an empty
		// path then throws, and the FileNotFoundException branch logs it.
		switch(strCaselist)
		{
		case 0:
			strTargetFile = wifiRootDir + "/" + globalDataPool.getFirstPlanFolder() + "/" + dataPool.getFirstPlanFileName();
			break;

		case 1:
			strTargetFile = wifiRootDir + "/" + globalDataPool.getSecondPlanFolder() + "/" + dataPool.getSecondPlanFileName();
			break;

		case 2:
			strTargetFile = wifiRootDir + "/" + globalDataPool.getThirdPlanFolder() + "/" + dataPool.getThirdPlanFileName();
			break;

		case 3:
			strTargetFile = wifiRootDir + "/" + globalDataPool.getFourthPlanFolder() + "/" + dataPool.getFourthPlanFileName();
			break;

		case 4:
			strTargetFile = wifiRootDir + "/" + globalDataPool.getFifthPlanFolder() + "/" + dataPool.getFifthPlanFileName();
			break;

		case 5:
			strTargetFile = wifiRootDir + "/" + globalDataPool.getSixthPlanFolder() + "/" + dataPool.getSixthPlanFileName();
			break;

		case 6:
			strTargetFile = wifiRootDir + "/" + globalDataPool.getSeventhPlanFolder() + "/" + dataPool.getSeventhPlanFileName();
			break;

		case 7:
			strTargetFile = wifiRootDir + "/" + globalDataPool.getEighthPlanFolder() + "/" + dataPool.getEighthPlanFileName();
			break;

		default:
			break;
		}

		// The source is the working plan file that createDataFiles has just filled with default
		// contents for this index.
		strSaveFilePath = dataPool.getPlanFilePath(storageRoot, strCaselist);

		try
		{
			File aFile = new File(strSaveFilePath);
			File bFile = new File(strTargetFile);

			InputStream in = new FileInputStream(aFile);
			OutputStream out = new FileOutputStream(bFile);

			byte[] buf = new byte[1024];
			int len;

			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			while ((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}

			in.close();
			out.close();
		}
		catch (FileNotFoundException e1)
		{
			// A missing source file or an unopenable target only logs, so the caller continues
			// with the next plan.
			Log.i("Tel", " in the specified directory.");
		}
		catch (IOException e1)
		{
			Log.i("Tel", "" + e1.getMessage());
		}
	}

	// 시나리오 파일의 한 항목을 데이터 풀에 반영
	private void applyRecordField(int step, String raw, int planIndex) {
		// Stores one comma-terminated field of a plan file into the pool. planIndex picks the plan
		// (0 to 7) and step is the field's zero-based position in its line. Each case stores
		// either a number from parseNumber or the raw text. Position 0 and any position without a
		// case are ignored for every plan.
		boolean flag;
		switch (planIndex) {
			case 0:
				switch (step) {
					case 1:
						dataPool.setPlan0Field1(globalDataPool.parseNumber(raw));
						return;
					case 2:
						dataPool.setPlan0Field2(globalDataPool.parseNumber(raw));
						return;
					case 3:
						dataPool.setPlan0Field3(raw);
						return;
					case 4:
						dataPool.setPlan0Field4(globalDataPool.parseNumber(raw));
						return;
					case 5:
						dataPool.setPlan0Field5(globalDataPool.parseNumber(raw));
						return;
					case 6:
						dataPool.setPlan0Field6(globalDataPool.parseNumber(raw));
						return;
					case 7:
						dataPool.setPlan0Field7(globalDataPool.parseNumber(raw));
						return;
					default:
						return;
				}
			case 1:
				switch (step) {
					case 1:
						dataPool.setPlan1Field1(globalDataPool.parseNumber(raw));
						return;
					case 2:
						dataPool.setPlan1Field2(globalDataPool.parseNumber(raw));
						return;
					case 3:
						dataPool.setPlan1Field3(globalDataPool.parseNumber(raw));
						return;
					case 4:
						dataPool.setPlan1Field4(globalDataPool.parseNumber(raw));
						return;
					case 5:
						dataPool.setPlan1Field5(raw);
						return;
					case 6:
						dataPool.setPlan1Field6(globalDataPool.parseNumber(raw));
						return;
					case 7:
						dataPool.setPlan1Field7(raw);
						return;
					case 8:
						dataPool.setPlan1Field8(raw);
						return;
					case 9:
						dataPool.setPlan1Field9(globalDataPool.parseNumber(raw));
						return;
					case 10:
						dataPool.setPlan1Field10(raw);
						return;
					case 11:
						dataPool.setPlan1Field11(raw);
						return;
					case 12:
						dataPool.setPlan1Field12(globalDataPool.parseNumber(raw));
						return;
					case 13:
						dataPool.setPlan1Field13(globalDataPool.parseNumber(raw));
						return;
					case 14:
						dataPool.setPlan1Field14(globalDataPool.parseNumber(raw));
						return;
					case 15:
						dataPool.setPlan1Field15(globalDataPool.parseNumber(raw));
						return;
					case 16:
						dataPool.setPlan1Field16(globalDataPool.parseNumber(raw));
						return;
					case 17:
						dataPool.setPlan1Field17(raw);
						return;
					case 18:
						dataPool.setPlan1Field18(raw);
						return;
					case 19:
						dataPool.setPlan1Field19(globalDataPool.parseNumber(raw));
						return;
					default:
						return;
				}
			case 2:
				switch (step) {
					case 0:
						return;
					case 1:
						dataPool.setPlan2Field1(globalDataPool.parseNumber(raw));
						return;
					case 2:
						dataPool.setPlan2Field2(globalDataPool.parseNumber(raw));
						return;
					case 3:
						dataPool.setPlan2Field3(globalDataPool.parseNumber(raw));
						return;
					case 4:
						dataPool.setPlan2Field4(globalDataPool.parseNumber(raw));
						return;
					default:
						globalDataPool.getPlan2TableSize();

						// Positions 5 to 34 fill table entries 0 to 29 (step - 5), and positions
						// from 35 on are dropped. For example, field 12 goes to entry 7.
						if (step < 35) {
							dataPool.setPlan2Entry(step - 5, raw);
						}
						return;
				}
			case 3:
				switch (step) {
					case 1:
						dataPool.setPlan3Field1(globalDataPool.parseNumber(raw));
						return;
					case 2:
						dataPool.setPlan3Field2(raw);
						return;
					case 3:
						dataPool.setPlan3Field3(globalDataPool.parseNumber(raw));
						return;
					case 4:
						dataPool.setPlan3Field4(raw);
						return;
					case 5:
						dataPool.setPlan3Field5(raw);
						return;
					case 6:
						dataPool.setPlan3Field6(raw);
						return;
					default:
						return;
				}
			case 4:
				switch (step) {
					case 0:
						return;
					case 1:
						dataPool.setPlan4Field1(globalDataPool.parseNumber(raw));
						// The first field of plan 4 sets both field 1 and the total to the same
						// number.
						dataPool.setPlan4Total(globalDataPool.parseNumber(raw));
						return;
					default:
						// Positions 2 to 11 fill entries 0 to 9 (step - 2). A field such as
						// "7=Ten" at position 4 stores 7 as entry 2's value and initial value and
						// "Ten" as its label. A field without '=' sets only the two numbers and
						// leaves the label as it was.
						if (step < 12) {
							if (raw.contains("=")) {
								StringTokenizer file_stk = new StringTokenizer(raw, "=");
								String tmp4 = file_stk.nextToken();
								String tmp5 = file_stk.nextToken();
								dataPool.setPlan4EntryValue(step - 2, globalDataPool.parseNumber(tmp4));
								dataPool.setPlan4EntryInitial(step - 2, globalDataPool.parseNumber(tmp4));
								dataPool.setPlan4EntryLabel(step - 2, tmp5);
								return;
							}
							dataPool.setPlan4EntryValue(step - 2, globalDataPool.parseNumber(raw));
							dataPool.setPlan4EntryInitial(step - 2, globalDataPool.parseNumber(raw));
							return;
						}
						return;
				}
			case 5:
				// Plan 5 fields are flags. Only the exact text "1" counts as true, so null, "0", "
				// 1" or any other text gives false.
				if (raw == null || !raw.equals("1")) {
					flag = false;
				} else {
					flag = true;
				}
				switch (step) {
					case 1:
						dataPool.setPlan5Option1(flag);
						break;
					case 2:
						dataPool.setPlan5Option2(flag);
						// Option 2 also sets the mode: 2 when the flag is true, 1 when it is
						// false.
						if (!flag) {
							dataPool.setPlan5Mode(1);
							break;
						} else {
							dataPool.setPlan5Mode(2);
							break;
						}
					case 3:
						dataPool.setPlan5Option3(flag);
						break;
					case 4:
						dataPool.setPlan5Option4(flag);
						break;
					case 5:
						dataPool.setPlan5Option5(flag);
						break;
					case 6:
						dataPool.setPlan5Option6(flag);
						break;
					case 7:
						dataPool.setPlan5Option7(flag);
						break;
					case 8:
						dataPool.setPlan5Option8(flag);
						break;
				}
				// A true flag at positions 3 to 8 also sets the selection. Positions 7 and 8 map
				// to 5 and 4, the reverse of their order. A false flag leaves the selection
				// unchanged, so when several flags are true, the one read last in the file wins.
				switch (step) {
					case 3:
						if (flag) {
							dataPool.setPlan5Selection(0);
							return;
						}
						return;
					case 4:
						if (flag) {
							dataPool.setPlan5Selection(1);
							return;
						}
						return;
					case 5:
						if (flag) {
							dataPool.setPlan5Selection(2);
							return;
						}
						return;
					case 6:
						if (flag) {
							dataPool.setPlan5Selection(3);
							return;
						}
						return;
					case 7:
						if (flag) {
							dataPool.setPlan5Selection(5);
							return;
						}
						return;
					case 8:
						if (flag) {
							dataPool.setPlan5Selection(4);
							return;
						}
						return;
					default:
						return;
				}
			case 6:
				switch (step) {
					case 1:
						dataPool.setPlan6Field1(globalDataPool.parseNumber(raw));
						return;
					case 2:
						dataPool.setPlan6Field2(raw);
						return;
					case 3:
						dataPool.setPlan6Field3(globalDataPool.parseNumber(raw));
						return;
					case 4:
						dataPool.setPlan6Field4(globalDataPool.parseNumber(raw));
						return;
					default:
						return;
				}
			case 7:
				switch (step) {
					case 1:
						dataPool.setPlan7Field1(globalDataPool.parseNumber(raw));
						return;
					case 2:
						dataPool.setPlan7Field2(globalDataPool.parseNumber(raw));
						return;
					case 3:
						dataPool.setPlan7Field3(globalDataPool.parseNumber(raw));
						return;
					case 4:
						dataPool.setPlan7Field4(globalDataPool.parseNumber(raw));
						return;
					case 5:
						dataPool.setPlan7Field5(globalDataPool.parseNumber(raw));
						return;
					case 6:
						dataPool.setPlan7Field6(raw);
						return;
					default:
						return;
				}
			default:
				return;
		}
	}

	// 단말의 전화 상태 정보를 주기적으로 갱신
	void rfInfosProcess()
	{
		// Runs forever on telephonyThread. On each pass it reads operator, line number, IDs, data
		// state, network type and SIM state into rfInfo, stores a radio-family code in the pool,
		// and signals updateHandler when the pool asks for updates.
		while (true)
		{
			pollCountA = 0;
			pollCountB = 0;

			// The service is fetched again on every pass instead of being cached in a field.
			TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

			String networkOperator = manager.getNetworkOperator();
			manager.getNetworkOperatorName();
			String lineNumber = manager.getLine1Number();

			String dataState = "";

			// Cases 0 to 3 follow TelephonyManager's DATA_DISCONNECTED, DATA_CONNECTING,
			// DATA_CONNECTED and DATA_SUSPENDED. Any other value leaves the empty string.
			switch (manager.getDataState())
			{
				case 0:
					dataState = "Disconnected";
					break;
				case 1:
					dataState = "Connecting";
					break;
				case 2:
					dataState = "Connected";
					break;
				case 3:
					dataState = "Suspended";
					break;
				default:
					break;
			}

			String networkType = "";
			int radioFamily;

			// Cases 0 to 15 follow TelephonyManager's NETWORK_TYPE_ constants. Each case also
			// picks the radioFamily code stored in the pool, and an unlisted type gives an empty
			// name with family 0.
			switch (manager.getNetworkType())
			{
				case 0:
					networkType = "Unknown";
					radioFamily = 0;
					break;
				case 1:
					networkType = "GPRS";
					radioFamily = 0;
					break;
				case 2:
					networkType = "EDGE";
					radioFamily = 0;
					break;
				case 3:
					networkType = "UMTS";
					radioFamily = 0;
					break;
				case 4:
					networkType = "CDMA";
					radioFamily = 2;
					break;
				case 5:
					networkType = "EVDO_0";
					radioFamily = 3;
					break;
				case 6:
					networkType = "EVDO_A";
					radioFamily = 3;
					break;
				case 7:
					networkType = "1xRTT";
					radioFamily = 1;
					break;
				case 8:
					networkType = "HSDPA";
					radioFamily = 0;
					break;
				case 9:
					networkType = "HSUPA";
					radioFamily = 0;
					break;
				case 10:
					networkType = "HSPA";
					radioFamily = 0;
					break;
				case 11:
					networkType = "iDen";
					radioFamily = 0;
					break;
				case 12:
					networkType = "EVDO_B";
					radioFamily = 3;
					break;
				case 13:
					networkType = "LTE";
					radioFamily = 1;
					break;
				case 14:
					networkType = "eHRPD";
					radioFamily = 0;
					break;
				case 15:
					networkType = "HSPA+";
					radioFamily = 0;
					break;
				default:
					radioFamily = 0;
					break;
			}

			// Written before rfInfo is filled, so the pool's family can reflect the new network
			// type slightly before the text fields do.
			dataPool.setRadioFamily(radioFamily);

			String simState = "";

			// Cases 0 to 5 follow SIM_STATE_UNKNOWN through SIM_STATE_READY. Other states leave
			// the empty string.
			switch (manager.getSimState())
			{
				case 0:
					simState = "Unknown";
					break;
				case 1:
					simState = "Absent";
					break;
				case 2:
					simState = "PIN Required";
					break;
				case 3:
					simState = "PUK Required";
					break;
				case 4:
					simState = "Network Locked";
					break;
				case 5:
					simState = "Ready";
					break;
				default:
					break;
			}

			// rssi comes from defaultRssi, not from a signal reading.
			rfInfo.rssi = defaultRssi;
			rfInfo.networkOperator = networkOperator;
			rfInfo.deviceId = manager.getDeviceId();
			rfInfo.subscriberId = manager.getSubscriberId();
			rfInfo.lineNumber = lineNumber;
			rfInfo.dataState = dataState;
			rfInfo.networkType = networkType;
			rfInfo.simState = simState;

			dataPool.setReferenceRssi(defaultRssi);

			try
			{
				// Posts only when the pool's update flag is non-zero or its update mode is 3. The
				// message hands the follow-up to updateHandler instead of doing it on this
				// background thread. A failed send is logged and the loop continues.
				if (dataPool.getUpdateFlag() != 0 || dataPool.getUpdateMode() == 3)
				{
					updateHandler.sendEmptyMessage(0);
				}
			}
			catch (Exception e1)
			{
				Log.i("Tel", "[mHandler]sendEmptyMessage Exception Error..." + e1.toString());
			}

			try
			{
				// 990 ms plus the work of the pass gives roughly one pass per second. An interrupt
				// is only logged, so the loop keeps running.
				Thread.sleep(990L);
			}
			catch (InterruptedException e1)
			{
				Log.i("Tel", "RFInfosProcess Exception Error..." + e1.toString());
			}
		}
	}

	/**
	 * Creates one directory level with mkdir if it is missing. The parent must already exist,
	 * because mkdir does not create parents. Failures are only logged.
	 */
	private static void createFolder(String folderPath)
	{
		try
		{
			File folder = new File(folderPath);

			if (!folder.exists())
				folder.mkdir();
		}
		catch (Exception e1)
		{
			Log.i("Tel", "[viewRfInfoAct]PlanFolderCreate() Exp Err..." + e1.getMessage());
		}
	}

	// 시나리오 단계의 플랜 파일을 복사한 후 첫 줄을 반영
	private void scenarioPlanFileCopy(String sourcePath, String targetPath, int planType)
	{
		// Copies a scenario step's stored plan file over the working plan file at targetPath, then
		// parses the copy's first line into the pool through applyRecordField. If the copy fails,
		// the parse still reads whatever targetPath holds.
		try
		{
			File aFile = new File(sourcePath);
			File bFile = new File(targetPath);

			InputStream in = new FileInputStream(aFile);
			OutputStream out = new FileOutputStream(bFile);

			byte[] buf = new byte[1024];
			int len;

			while ((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}

			in.close();
			out.close();
		}
		catch (IOException e1)
		{
			Log.i("Tel", "[viewRfInfoAct]scenarioPlanFileCopy_application() Exp Err..." + e1.getMessage());
		}

		// planType 0 to 4 maps to plan index 0, 1, 2, 6 and 7, the same mapping
		// scenarioCallProcessing uses to choose the folder. Other types fall back to plan 0.
		int planIndex = 0;

		switch (planType)
		{
			case 0:
				planIndex = 0;
				break;
			case 1:
				planIndex = 1;
				break;
			case 2:
				planIndex = 2;
				break;
			case 3:
				planIndex = 6;
				break;
			case 4:
				planIndex = 7;
				break;
			default:
				break;
		}

		// A field is applied only when a comma ends it, so text after the last comma of the first
		// line is never applied.
		int fileCount = 0;
		char [] strTemp = new char[1024];

		try
		{
			FileReader fileInput = new FileReader(targetPath);
			BufferedReader bufferedReader = new BufferedReader(fileInput, 1024);

			int lineCount = 0;
			int readCount = 0;
			String strLineBuffer;

			while ((strLineBuffer = bufferedReader.readLine()) != null)
			{
				// getBytes uses the platform charset while the loop indexes by character position,
				// so the parse assumes one byte per character. Each byte is cast back to a char in
				// strTemp, whose 1024 slots bound a field's length.
				byte[] strBuf = strLineBuffer.getBytes();

				// 첫 줄만 반영함
				if (lineCount == 0)
				{
					for (int writeCount = 0; writeCount < strLineBuffer.length(); writeCount++)
					{
						if (strBuf[writeCount] == 0x2c)
						{
							char [] strValue = new char [fileCount];

							System.arraycopy(strTemp, 0, strValue, 0, fileCount);

							// For example, a first line "x,12,abc," applies "x" at position 0
							// (ignored), "12" at position 1 and "abc" at position 2 of the mapped
							// plan.
							applyRecordField(readCount, new String(strValue), planIndex);

							readCount++;
							fileCount = 0;
						}
						else
						{
							strTemp[fileCount++] = (char)strBuf[writeCount];
						}
					}
				}

				lineCount++;
				readCount = 0;
			}

			fileInput.close();
		}
		catch (Exception e1)
		{
			Log.i("Tel", "[menuPlanFTPTest]OpenPlanFileRead Exception Error....");
		}
	}

	/**
	 * Writes the first nLen bytes of buf to planStream, then sleeps 10 ms. Errors, including a
	 * null stream, are logged instead of thrown, so a header write that fails does not stop the
	 * next one.
	 */
	private void writeToPlanStream(byte [] buf, int nLen)
	{
		byte [] temp = new byte[nLen];

		System.arraycopy(buf, 0, temp, 0, nLen);

		try
		{
			planStream.write(temp);
			Thread.sleep(10);
		}
		catch(FileNotFoundException e)
		{
			Log.i("Tel", "File Not Found."+e.getMessage());
		}
		catch(SecurityException e)
		{
			Log.i("Tel", "Security Exception");
		}
		catch(Exception e)
		{
			Log.i("Tel", e.getMessage());
		}
	}

	// WiFi 스캔 결과 및 연결 정보를 주기적으로 갱신
	void wifiScanProcess()
	{
		// Runs forever on wifiThread. Each pass copies the latest scan results into the pool,
		// re-sorts them by the pool's sort mode, reads connection details into linkInfo, requests
		// a new scan, publishes linkInfo, and sleeps. Any exception that reaches the outer catch,
		// including an interrupt during sleep, ends the thread.
		try
		{
			while (true)
			{
				if (wifiManager != null)
				{
					// Returns the results of the last completed scan. The startScan call further
					// down may supply fresher results for later passes.
					List<ScanResult> results = wifiManager.getScanResults();

					try
					{
						scanResults.clear();

						Iterator<ScanResult> iterator = results.iterator();
						int count = 0;

						while (iterator.hasNext())
						{
							ScanResult result = iterator.next();

							// At most getMaxScanCount results are stored. count stops rising once
							// it reaches the limit, so later results are skipped, while the stored
							// result count still reports the full list size.
							if (count < globalDataPool.getMaxScanCount())
							{
								if (count <= globalDataPool.getMaxScanCount())
								{
									dataPool.setScanSsid(result.SSID, count);
									dataPool.setScanBssid(result.BSSID, count);
									dataPool.setScanLevel(result.level, count);
									dataPool.setScanFrequency(result.frequency, count);
									dataPool.setScanChannel(globalDataPool.frequencyToChannel(result.frequency), count);
									dataPool.setScanCapabilities(result.capabilities, count);
									// The raw copies are not kept (nothing reads them); only the plain copies are
									// rewritten after sorting.
									dataPool.setRawScanSsid(result.SSID, count);
									dataPool.setRawScanBssid(result.BSSID, count);
									dataPool.setRawScanLevel(result.level, count);
									dataPool.setRawScanFrequency(result.frequency, count);
									dataPool.setRawScanChannel(globalDataPool.frequencyToChannel(result.frequency), count);
									dataPool.setRawScanCapabilities(result.capabilities, count);

									String ssid = result.SSID;
									String bssid = result.BSSID;
									int level = result.level;
									int frequency = result.frequency;
									int channel = globalDataPool.frequencyToChannel(result.frequency);
									String capabilities = result.capabilities;

									// ScanEntry mirrors the fields stored in the pool so that the
									// list can be re-sorted and written back below.
									ScanEntry entry = new ScanEntry(this, ssid, bssid, level, frequency, channel, capabilities);
									scanResults.add(entry);
								}

								count++;
							}
						}

						// Availability is set to 1 when at least one result was stored. Nothing in
						// this loop sets it back to 0 when a later scan is empty.
						dataPool.setScanResultCount(results.size());

						if (count > 0)
						{
							dataPool.setScanAvailable(1);
						}

						// currentSsid comes from the previous pass and may still carry quotes,
						// which is why contains is used instead of equals. When several results
						// match, the last one in scan order fills scanInfo.
						for (ScanResult result : results)
						{
							if (currentSsid != null && currentSsid.contains(result.SSID))
							{
								scanInfo.ssid = result.SSID;
								scanInfo.rssi = result.level;
								scanInfo.bssid = result.BSSID;
								scanInfo.frequency = result.frequency;
								scanInfo.capabilities = result.capabilities;
								scanInfo.channel = globalDataPool.frequencyToChannel(result.frequency);
								dataPool.setConnectedApFound(1);
							}
						}

						// The list first goes into level order and is reversed. Modes 0 and
						// unknown modes leave the pool in raw scan order, because resorted stays
						// 0.
						Collections.sort(scanResults, levelComparator);
						Collections.reverse(scanResults);

						int resorted;

						// Modes 1 and 2 order by level, 3 and 4 by frequency, and 5 and 6 by name.
						// Within each pair, one order is the reverse of the other.
						switch (dataPool.getScanSortMode())
						{
							case 0:
								resorted = 0;
								break;
							case 1:
								Collections.sort(scanResults, levelComparator);
								Collections.reverse(scanResults);
								resorted = 1;
								break;
							case 2:
								Collections.sort(scanResults, levelComparator);
								resorted = 1;
								break;
							case 3:
								Collections.sort(scanResults, frequencyComparator);
								resorted = 1;
								break;
							case 4:
								Collections.sort(scanResults, frequencyComparator);
								Collections.reverse(scanResults);
								resorted = 1;
								break;
							case 5:
								Collections.sort(scanResults, nameComparator);
								resorted = 1;
								break;
							case 6:
								Collections.sort(scanResults, nameComparator);
								Collections.reverse(scanResults);
								resorted = 1;
								break;
							default:
								resorted = 0;
								break;
						}

						// Rewrites pool slots 0 to size-1 in sorted order. These are the same
						// entries stored in scan order above, so no slot is left stale.
						if (resorted != 0)
						{
							for (int index = 0; index < scanResults.size(); index++)
							{
								ScanEntry entry = (ScanEntry) scanResults.get(index);

								dataPool.setScanSsid(entry.ssid, index);
								dataPool.setScanBssid(entry.bssid, index);
								dataPool.setScanLevel(entry.level, index);
								dataPool.setScanFrequency(entry.frequency, index);
								dataPool.setScanChannel(entry.channel, index);
								dataPool.setScanCapabilities(entry.capabilities, index);
							}
						}
					}
					catch (Exception e1)
					{
						Log.i("Tel", "tempGetScanResult() Exception Error...");
					}
				}

				// A connection-hold value of 1 freezes the connection snapshot: both this block
				// and updateWifiInfo are skipped for the pass.
				if (dataPool.getConnectionHold() != 1)
				{
					try
					{
						connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
						activeNetwork = connectivityManager.getActiveNetworkInfo();

						try
						{
							// Starts from a single space, so the pool never gets a null type name
							// when the active network has none.
							linkInfo.networkType = " ";

							if (activeNetwork.getTypeName() != null)
								linkInfo.networkType = activeNetwork.getTypeName();
						}
						catch (Exception e1)
						{
							// 네트워크 정보가 없으면 기본값 유지
						}

						try
						{
							linkInfo.subtypeName = " ";

							if (activeNetwork.getSubtypeName() != null)
								linkInfo.subtypeName = activeNetwork.getSubtypeName();
						}
						catch (Exception e1)
						{
							// 네트워크 정보가 없으면 기본값 유지
						}

						// An exception anywhere in this block keeps the linkInfo fields already
						// set on this pass and leaves the rest from the previous pass.
						WifiInfo connectionInfo = wifiManager.getConnectionInfo();

						// Set here, after the scan matching above, so the next pass matches
						// against this value.
						currentSsid = connectionInfo.getSSID();

						linkInfo.ssid = connectionInfo.getSSID();
						linkInfo.rssi = connectionInfo.getRssi();
						linkInfo.macAddress = connectionInfo.getMacAddress();
						linkInfo.bssid = connectionInfo.getBSSID();
						linkInfo.ipAddress = connectionInfo.getIpAddress();
						linkInfo.networkId = connectionInfo.getNetworkId();
						linkInfo.linkSpeed = connectionInfo.getLinkSpeed();
						linkInfo.wifiState = wifiManager.getWifiState();
						linkInfo.wifiEnabled = wifiManager.isWifiEnabled();

						dataPool.refreshConnectionState();
						dataPool.refreshScanState();

						// A new scan is requested only when the pool enables scanning and Wi-Fi is
						// turned on.
						if (dataPool.getScanEnabled() == 1 && wifiManager.isWifiEnabled())
						{
							wifiManager.startScan();
						}
					}
					catch (Exception e1)
					{
						// 연결 정보 조회 실패시 이전 값 유지
					}

					// Runs even when the block above failed, publishing whatever linkInfo and
					// scanInfo currently hold.
					updateWifiInfo();
				}

				// Every third pass after the first firing, plan 6 field 4 is recomputed from the
				// pool's auto-update source, unless the auto update mode is 1.
				if (dataPool.getAutoUpdateMode() != 1 && pollTicks >= 3)
				{
					dataPool.setPlan6Field4(dataPool.convertAutoUpdateValue(dataPool.getAutoUpdateSource()));
					pollTicks = 0;
				}

				// Device type 12 polls every 5 s. Every other type polls every 1 s.
				if (dataPool.getDeviceType() == 12)
				{
					Thread.sleep(5000L);
				}
				else
				{
					Thread.sleep(1000L);
				}

				pollTicks++;
			}
		}
		catch (Exception e1)
		{
			return;
		}
	}

	private void loadLevelFile(String filePath)
	{
		char [] strTemp  = new char[1024];
		FileReader fileInput = null;
		BufferedReader bufferedReader;

		// Ensures SPOT-WiFi exists before the legend file is created inside it.
		wifiRootDir = storageRoot + "/SPOT-WiFi/";

		try
		{
			File rootFolder = new File(wifiRootDir);

			if (!rootFolder.exists())
				rootFolder.mkdir();
		}
		catch (Exception e1)
		{
			Log.i("Tel", "File Not Found." + e1.getMessage());
		}

		try
		{
			planFile = new File(filePath);
		}
		catch (Exception e1)
		{
			Log.i("Tel", "File Not Found." + e1.getMessage());
		}

		// A missing legend file is created with nine header lines from the pool, then read back
		// below like an existing file.
		if (!planFile.exists())
		{
			try
			{
				planStream = new FileOutputStream(planFile);
			}
			catch (FileNotFoundException e1)
			{
				Log.i("Tel", "File Not Found." + e1.getMessage());
			}
			catch (SecurityException e1)
			{
				Log.i("Tel", "Security Exception");
			}
			catch (Exception e1)
			{
				Log.i("Tel", e1.getMessage());
			}

			try
			{
				String header = globalDataPool.getLegendHeaderLine1();

				byte [] buf = new String (header).getBytes();

				// nLen counts characters while buf holds encoded bytes, so this copy assumes the
				// header text is one byte per character.
				int nLen = header.length();

				byte [] temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanStream(temp, nLen);
				writeToPlanStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getLegendHeaderLine2();

				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanStream(temp, nLen);
				writeToPlanStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getLegendHeaderLine3();

				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanStream(temp, nLen);
				writeToPlanStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getLegendHeaderLine4();

				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanStream(temp, nLen);
				writeToPlanStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getLegendHeaderLine5();

				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanStream(temp, nLen);
				writeToPlanStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getLegendHeaderLine6();

				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanStream(temp, nLen);
				writeToPlanStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getLegendHeaderLine7();

				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanStream(temp, nLen);
				writeToPlanStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getLegendHeaderLine8();

				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanStream(temp, nLen);
				writeToPlanStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getLegendHeaderLine9();

				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanStream(temp, nLen);
				writeToPlanStream("\r\n".getBytes(), "\r\n".length());

				// Closed before the file is opened for reading below, so the reader sees every
				// header line.
				if (planStream != null)
					planStream.close();

				// Also copies the pool's legend file name to the backup name in SPOT-WiFi.
				copyLegendSettings();
			}
			catch (Exception e1)
			{
				Log.i("Tel", "Security Exception");
			}
		}

		String strLineBuffer;

		// 레벨 범례 정보 추출 (줄 번호, 열 번호, 항목 글자수)
		int readCount = 0, writeCount = 0, switchCase = 0, fileCount = 0;

		try
		{
			fileInput = new FileReader(filePath);
			bufferedReader = new BufferedReader(fileInput, 2048);

			while ((strLineBuffer = bufferedReader.readLine()) != null)
			{
				globalDataPool scenarioFactory = dataPool;

				// Every line is stored by its index, even lines whose numeric fields are not
				// parsed.
				scenarioFactory.setLegendLine(strLineBuffer, readCount);

				byte[] strBuf = strLineBuffer.getBytes();

				// switchCase is the field position and restarts on each line. fileCount does not
				// restart, so each line must end with a comma, or text after its last comma is
				// prefixed to the next line's first field.
				switchCase = 0;

				// A non-numeric field at a parsed position makes Integer.parseInt throw. The catch
				// then closes the reader, and no further lines are loaded.
				for (writeCount = 0; writeCount < strLineBuffer.length(); writeCount++)
				{
					if (strBuf[writeCount] == 0x2c)
					{
						char [] strValue = new char [fileCount];

						System.arraycopy(strTemp, 0, strValue, 0, fileCount);

						String buf = new String(strValue);

						switch (readCount)
						{
							case 0:
							{
								switch(switchCase)
								{
									case 2:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value1(value, 0);
										break;
									}

									case 3:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value2(value, 0);
										break;
									}

									case 4:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value3(value, 0);
										break;
									}

									case 5:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value1(value, 1);
										break;
									}

									case 6:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value2(value, 1);
										break;
									}

									case 7:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value3(value, 1);
										break;
									}

									case 8:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value1(value, 2);
										break;
									}

									case 9:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value2(value, 2);
										break;
									}

									case 10:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value3(value, 2);
										break;
									}

									case 11:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value1(value, 3);
										break;
									}

									case 12:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value2(value, 3);
										break;
									}

									case 13:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value3(value, 3);
										break;
									}

									case 14:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value1(value, 4);
										break;
									}

									case 15:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value2(value, 4);
										break;
									}

									case 16:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value3(value, 4);
										break;
									}

									case 17:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value1(value, 5);
										break;
									}

									case 18:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value2(value, 5);
										break;
									}

									case 19:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value3(value, 5);
										break;
									}

									case 20:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value1(value, 6);
										break;
									}

									case 21:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value2(value, 6);
										break;
									}

									case 22:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow0Value3(value, 6);
										break;
									}

									default:
										break;
								}

								break;
							}

							case 1:
							{
								switch(switchCase)
								{
									case 2:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value1(value, 0);
										break;
									}

									case 3:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value2(value, 0);
										break;
									}

									case 4:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value3(value, 0);
										break;
									}

									case 5:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value1(value, 1);
										break;
									}

									case 6:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value2(value, 1);
										break;
									}

									case 7:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value3(value, 1);
										break;
									}

									case 8:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value1(value, 2);
										break;
									}

									case 9:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value2(value, 2);
										break;
									}

									case 10:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value3(value, 2);
										break;
									}

									case 11:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value1(value, 3);
										break;
									}

									case 12:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value2(value, 3);
										break;
									}

									case 13:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value3(value, 3);
										break;
									}

									case 14:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value1(value, 4);
										break;
									}

									case 15:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value2(value, 4);
										break;
									}

									case 16:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value3(value, 4);
										break;
									}

									case 17:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value1(value, 5);
										break;
									}

									case 18:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value2(value, 5);
										break;
									}

									case 19:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value3(value, 5);
										break;
									}

									case 20:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value1(value, 6);
										break;
									}

									case 21:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value2(value, 6);
										break;
									}

									case 22:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow1Value3(value, 6);
										break;
									}

									default:
										break;
								}

								break;
							}

							case 2:
							{
								switch(switchCase)
								{
									case 2:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value1(value, 0);
										break;
									}

									case 3:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value2(value, 0);
										break;
									}

									case 4:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value3(value, 0);
										break;
									}

									case 5:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value1(value, 1);
										break;
									}

									case 6:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value2(value, 1);
										break;
									}

									case 7:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value3(value, 1);
										break;
									}

									case 8:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value1(value, 2);
										break;
									}

									case 9:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value2(value, 2);
										break;
									}

									case 10:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value3(value, 2);
										break;
									}

									case 11:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value1(value, 3);
										break;
									}

									case 12:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value2(value, 3);
										break;
									}

									case 13:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value3(value, 3);
										break;
									}

									case 14:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value1(value, 4);
										break;
									}

									case 15:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value2(value, 4);
										break;
									}

									case 16:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value3(value, 4);
										break;
									}

									case 17:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value1(value, 5);
										break;
									}

									case 18:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value2(value, 5);
										break;
									}

									case 19:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value3(value, 5);
										break;
									}

									case 20:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value1(value, 6);
										break;
									}

									case 21:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value2(value, 6);
										break;
									}

									case 22:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow2Value3(value, 6);
										break;
									}

									default:
										break;
								}
							}
							break;

							case 3:
							{
								switch(switchCase)
								{
									case 2:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value1(value, 0);
										break;
									}

									case 3:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value2(value, 0);
										break;
									}

									case 4:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value3(value, 0);
										break;
									}

									case 5:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value1(value, 1);
										break;
									}

									case 6:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value2(value, 1);
										break;
									}

									case 7:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value3(value, 1);
										break;
									}

									case 8:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value1(value, 2);
										break;
									}

									case 9:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value2(value, 2);
										break;
									}

									case 10:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value3(value, 2);
										break;
									}

									case 11:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value1(value, 3);
										break;
									}

									case 12:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value2(value, 3);
										break;
									}

									case 13:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value3(value, 3);
										break;
									}

									case 14:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value1(value, 4);
										break;
									}

									case 15:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value2(value, 4);
										break;
									}

									case 16:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value3(value, 4);
										break;
									}

									case 17:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value1(value, 5);
										break;
									}

									case 18:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value2(value, 5);
										break;
									}

									case 19:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value3(value, 5);
										break;
									}

									case 20:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value1(value, 6);
										break;
									}

									case 21:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value2(value, 6);
										break;
									}

									case 22:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow3Value3(value, 6);
										break;
									}

									default:
										break;
								}

								break;
							}

							case 4:
							{
								switch(switchCase)
								{
									case 2:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value1(value, 0);
										break;
									}

									case 3:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value2(value, 0);
										break;
									}

									case 4:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value3(value, 0);
										break;
									}

									case 5:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value1(value, 1);
										break;
									}

									case 6:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value2(value, 1);
										break;
									}

									case 7:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value3(value, 1);
										break;
									}

									case 8:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value1(value, 2);
										break;
									}

									case 9:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value2(value, 2);
										break;
									}

									case 10:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value3(value, 2);
										break;
									}

									case 11:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value1(value, 3);
										break;
									}

									case 12:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value2(value, 3);
										break;
									}

									case 13:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value3(value, 3);
										break;
									}

									case 14:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value1(value, 4);
										break;
									}

									case 15:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value2(value, 4);
										break;
									}

									case 16:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value3(value, 4);
										break;
									}

									case 17:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value1(value, 5);
										break;
									}

									case 18:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value2(value, 5);
										break;
									}

									case 19:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value3(value, 5);
										break;
									}

									case 20:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value1(value, 6);
										break;
									}

									case 21:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value2(value, 6);
										break;
									}

									case 22:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow4Value3(value, 6);
										break;
									}

									default:
										break;
								}

								break;
							}

							case 5:
							{
								switch(switchCase)
								{
									case 2:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value1(value, 0);
										break;
									}

									case 3:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value2(value, 0);
										break;
									}

									case 4:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value3(value, 0);
										break;
									}

									case 5:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value1(value, 1);
										break;
									}

									case 6:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value2(value, 1);
										break;
									}

									case 7:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value3(value, 1);
										break;
									}

									case 8:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value1(value, 2);
										break;
									}

									case 9:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value2(value, 2);
										break;
									}

									case 10:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value3(value, 2);
										break;
									}

									case 11:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value1(value, 3);
										break;
									}

									case 12:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value2(value, 3);
										break;
									}

									case 13:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value3(value, 3);
										break;
									}

									case 14:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value1(value, 4);
										break;
									}

									case 15:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value2(value, 4);
										break;
									}

									case 16:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value3(value, 4);
										break;
									}

									case 17:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value1(value, 5);
										break;
									}

									case 18:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value2(value, 5);
										break;
									}

									case 19:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value3(value, 5);
										break;
									}

									case 20:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value1(value, 6);
										break;
									}

									case 21:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value2(value, 6);
										break;
									}

									case 22:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow5Value3(value, 6);
										break;
									}

									default:
										break;
								}

								break;
							}

							case 6:
							{
								switch(switchCase)
								{
									case 2:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value1(value, 0);
										break;
									}

									case 3:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value2(value, 0);
										break;
									}

									case 4:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value3(value, 0);
										break;
									}

									case 5:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value1(value, 1);
										break;
									}

									case 6:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value2(value, 1);
										break;
									}

									case 7:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value3(value, 1);
										break;
									}

									case 8:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value1(value, 2);
										break;
									}

									case 9:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value2(value, 2);
										break;
									}

									case 10:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value3(value, 2);
										break;
									}

									case 11:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value1(value, 3);
										break;
									}

									case 12:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value2(value, 3);
										break;
									}

									case 13:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value3(value, 3);
										break;
									}

									case 14:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value1(value, 4);
										break;
									}

									case 15:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value2(value, 4);
										break;
									}

									case 16:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value3(value, 4);
										break;
									}

									case 17:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value1(value, 5);
										break;
									}

									case 18:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value2(value, 5);
										break;
									}

									case 19:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value3(value, 5);
										break;
									}

									case 20:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value1(value, 6);
										break;
									}

									case 21:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value2(value, 6);
										break;
									}

									case 22:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow6Value3(value, 6);
										break;
									}

									default:
										break;
								}

								break;
							}

							case 7:
							{
								switch(switchCase)
								{
									case 2:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value1(value, 0);
										break;
									}

									case 3:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value2(value, 0);
										break;
									}

									case 4:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value3(value, 0);
										break;
									}

									case 5:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value1(value, 1);
										break;
									}

									case 6:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value2(value, 1);
										break;
									}

									case 7:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value3(value, 1);
										break;
									}

									case 8:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value1(value, 2);
										break;
									}

									case 9:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value2(value, 2);
										break;
									}

									case 10:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value3(value, 2);
										break;
									}

									case 11:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value1(value, 3);
										break;
									}

									case 12:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value2(value, 3);
										break;
									}

									case 13:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value3(value, 3);
										break;
									}

									case 14:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value1(value, 4);
										break;
									}

									case 15:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value2(value, 4);
										break;
									}

									case 16:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value3(value, 4);
										break;
									}

									case 17:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value1(value, 5);
										break;
									}

									case 18:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value2(value, 5);
										break;
									}

									case 19:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value3(value, 5);
										break;
									}

									case 20:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value1(value, 6);
										break;
									}

									case 21:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value2(value, 6);
										break;
									}

									case 22:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow7Value3(value, 6);
										break;
									}

									default:
										break;
								}

								break;
							}

							case 8:
							{
								switch(switchCase)
								{
									case 2:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value1(value, 0);
										break;
									}

									case 3:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value2(value, 0);
										break;
									}

									case 4:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value3(value, 0);
										break;
									}

									case 5:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value1(value, 1);
										break;
									}

									case 6:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value2(value, 1);
										break;
									}

									case 7:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value3(value, 1);
										break;
									}

									case 8:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value1(value, 2);
										break;
									}

									case 9:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value2(value, 2);
										break;
									}

									case 10:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value3(value, 2);
										break;
									}

									case 11:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value1(value, 3);
										break;
									}

									case 12:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value2(value, 3);
										break;
									}

									case 13:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value3(value, 3);
										break;
									}

									case 14:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value1(value, 4);
										break;
									}

									case 15:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value2(value, 4);
										break;
									}

									case 16:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value3(value, 4);
										break;
									}

									case 17:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value1(value, 5);
										break;
									}

									case 18:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value2(value, 5);
										break;
									}

									case 19:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value3(value, 5);
										break;
									}

									case 20:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value1(value, 6);
										break;
									}

									case 21:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value2(value, 6);
										break;
									}

									case 22:
									{
										int value = Integer.parseInt(buf);
										scenarioFactory.setLegendRow8Value3(value, 6);
										break;
									}

									default:
										break;
								}

								break;
							}

							default:
								break;
						}

						// Moves to the next field position after a comma and starts a new field
						// buffer.
						switchCase++;
						fileCount = 0;
					}
					else
					{
						strTemp[fileCount++] = (char)strBuf[writeCount];
					}
				}

				// Line index for the next iteration. It selects both the stored legend line and
				// the parse branch.
				readCount++;
			}

			fileInput.close();
		}
		catch (Exception e1)
		{
			// 범례 파일 읽기 실패시 무시
			closeReader(fileInput);
		}
	}

	/**
	 * Same as writeToPlanStream, but writes to pharosStream: copies nLen bytes, writes them,
	 * sleeps 10 ms, and only logs errors.
	 */
	private void writeToPharosStream(byte [] buf, int nLen)
	{
		byte [] temp = new byte[nLen];

		System.arraycopy(buf, 0, temp, 0, nLen);

		try
		{
			pharosStream.write(temp);
			Thread.sleep(10);
		}
		catch(FileNotFoundException e)
		{
			Log.i("Tel", "File Not Found."+e.getMessage());
		}
		catch(SecurityException e)
		{
			Log.i("Tel", "Security Exception");
		}
		catch(Exception e)
		{
			Log.i("Tel", e.getMessage());
		}
	}

	/**
	 * Same as writeToPlanStream, but writes to planSaveStream, which holds the new Wi-Fi level
	 * file's header.
	 */
	private void writeToPlanSaveStream(byte [] buf, int nLen)
	{
		byte [] temp = new byte[nLen];

		System.arraycopy(buf, 0, temp, 0, nLen);

		try
		{
			planSaveStream.write(temp);
			Thread.sleep(10);
		}
		catch(FileNotFoundException e)
		{
			Log.i("Tel", "File Not Found."+e.getMessage());
		}
		catch(SecurityException e)
		{
			Log.i("Tel", "Security Exception");
		}
		catch(Exception e)
		{
			Log.i("Tel", e.getMessage());
		}
	}

	/**
	 * Returns true when any installed package name contains the fixed package string. onCreate
	 * then sends a broadcast that asks for GPS to be turned on.
	 */
	private boolean hasSktApp()
	{
		List<ApplicationInfo> installedApplications = getPackageManager().getInstalledApplications(0);

		int size = installedApplications.size();

		for (int i = 0; i < size; i++)
		{
			if (installedApplications.get(i).packageName.indexOf("com.skt.skaf.A000Z00040") != -1)
				return true;
		}

		return false;
	}

	/**
	 * Returns the newer of the GPS and network last-known fixes, recording source 0 for GPS or 1
	 * for network. With neither, the passive fix is returned with source 2. Returns null when no
	 * provider has a fix.
	 */
	final Location getBestLocation()
	{
		if(locationManager == null)
			locationManager = (LocationManager)getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

		Location result = null;
		Location network = null;
		Location passive;

		// An IllegalArgumentException from any provider query discards only the passive fix. GPS
		// or network values fetched before the throw are kept.
		try
		{
			result = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ?
					locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
			network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?
					locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
			passive = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) ?
					locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) : null;
		}
		catch(IllegalArgumentException e)
		{
			Log.e("Tel", e.toString());
			passive = null;
		}

		// When every provider gives null, no location source is recorded.
		if(result == null && network == null && passive == null)
		{
			result = null;
		}
		else if(result != null && network != null)
		{
			// On equal timestamps GPS is kept, since only a strictly newer network fix replaces
			// it.
			if(result.getTime() < network.getTime())
			{
				result = network;
				dataPool.setLocationSource(1);
			}
			else
			{
				dataPool.setLocationSource(0);
			}
		}
		else if(result == null && network != null)
		{
			result = network;
			dataPool.setLocationSource(1);
		}
		else if(network == null && result != null)
		{
			dataPool.setLocationSource(0);
		}
		else if(passive != null)
		{
			result = passive;
			dataPool.setLocationSource(2);
		}
		else
		{
			result = null;
		}

		return result;
	}

	// 시나리오 단계별 호 시험 진행
	void scenarioCallProcessing()
	{
		// State machine with one pass about every second. State 0 resets the counters, 1 starts a
		// cycle or stops once scenarioParam.count cycles are done, 2 prepares the next step, 3 starts and
		// polls that step's test, and 4 stops the scenario.
		long[] tickTimes = new long[2];

		// Every new scenario thread starts in state 0, so counters and the step index are reset
		// even if an earlier thread stopped mid-cycle.
		state = 0;

		try
		{
			int activeCall = 0;

			// The loop runs only while this thread is still the one stored in scenarioCallThread.
			// Assigning a new thread to that field ends this loop at its next check.
			while (Thread.currentThread() == scenarioCallThread)
			{
				switch (state)
				{
					case 0:
						elapsedMs = 0L;
						stepElapsed = 0L;
						cycleCount = 0;
						state = 1;
						stepIndex = 0;
						break;

					case 1:
						stepStartTime = System.currentTimeMillis();
						stepTimes[0] = System.currentTimeMillis();
						stepTimes[1] = System.currentTimeMillis();

						// The loop starts at k = 1, so stepTimes[1] is zeroed again and only
						// stepTimes[0] keeps the cycle start time.
						for (int k = 1; k < 3; k++)
						{
							stepTimes[k] = 0L;
						}

						elapsedMs = 0L;
						stepElapsed = 0L;

						// Checked before each cycle starts, so a count of 0 stops the scenario
						// without running any step.
						if (cycleCount >= scenarioParam.count)
						{
							state = 4;
							break;
						}

						stepStartTime = System.currentTimeMillis();
						state = 2;
						break;

					case 2:
						stepTimes[1] = System.currentTimeMillis();
						elapsedMs = stepTimes[1] - stepStartTime;

						// The loop sleeps 990 ms between passes, so this 2 ms wait is met on the
						// next pass after stepStartTime is set.
						if (elapsedMs >= 2L)
						{
							if (cycleCount >= scenarioParam.count)
							{
								state = 4;
								break;
							}

							int step = stepIndex;

							// A step type of 0 or less ends the cycle: cycleCount rises and
							// stepIndex returns to 0. With slots {1,2,0,…}, steps 0 and 1 run,
							// then step 2 counts a finished cycle.
							if (scenarioParam.slots[step] > 0)
							{
								state = 3;

								Log.i("Tel", String.format("\r\n>>>>>>> sncParam.SNC_STEP_CALL..."));

								// Step types are 1-based test numbers. Subtracting one gives the
								// plan type, which selects the plan folder (plan index 0, 1, 2, 6
								// or 7).
								int planType = scenarioParam.slots[stepIndex] - 1;
								int planIndex;

								switch (planType)
								{
									case 0:
										planIndex = 0;
										break;
									case 1:
										planIndex = 1;
										break;
									case 2:
										planIndex = 2;
										break;
									case 3:
										planIndex = 6;
										break;
									case 4:
										planIndex = 7;
										break;
									default:
										planIndex = 0;
										break;
								}

								String planDir = globalDataPool.getPlanDirPath(storageRoot, planIndex);

								// Copies the step's stored plan file from that plan's folder over
								// the working plan file and applies its first line, before state 3
								// starts the test.
								scenarioPlanFileCopy(planDir + "/" + dataPool.getScenarioStepFile(stepIndex),
										dataPool.getPlanFilePath(storageRoot, planIndex), planType);
							}
							else
							{
								// No test runs for this slot. The cycle is counted here, and the
								// scenario stops once the configured count is reached.
								cycleCount++;
								stepIndex = 0;

								if (cycleCount >= scenarioParam.count)
								{
									state = 4;
								}
							}

							stepStartTime = System.currentTimeMillis();
						}
						break;

					case 3:
					{
						stepTimes[1] = System.currentTimeMillis();
						stepElapsed = stepTimes[1] - stepStartTime;

						// A test starts only when its state in the pool is 0. Setting that state
						// to 1 and recording the call type marks the test as running. If the test
						// is busy, activeCall stays 0 and the start is retried on the next pass.
						if (activeCall == 0)
						{
							int callType = scenarioParam.slots[stepIndex];

							switch (callType)
							{
								case 0:
									activeCall = 0;
									break;
								case 1:
									if (dataPool.getFirstTestState() == 0)
									{
										scenarioParam.sendSlots[stepIndex] = 1;
										dataPool.setFirstTestState(1);
										dataPool.setScenarioActive(true);
										dataPool.setScenarioCallType(1);
										activeCall = 1;
										break;
									}
									activeCall = 0;
									break;
								case 2:
									if (dataPool.getSecondTestState() == 0)
									{
										scenarioParam.sendSlots[stepIndex] = 1;
										dataPool.setSecondTestState(1);
										dataPool.setScenarioActive(true);
										dataPool.setScenarioCallType(2);
										activeCall = 2;
										break;
									}
									activeCall = 0;
									break;
								case 3:
									if (dataPool.getThirdTestState() == 0)
									{
										activeCall = 3;
										scenarioParam.sendSlots[stepIndex] = 1;
										dataPool.setThirdTestState(1);
										dataPool.setScenarioActive(true);
										dataPool.setScenarioCallType(3);
										break;
									}
									activeCall = 0;
									break;
								case 4:
									if (dataPool.getFourthTestState() == 0)
									{
										scenarioParam.sendSlots[stepIndex] = 1;
										dataPool.setFourthTestState(1);
										dataPool.setScenarioActive(true);
										dataPool.setScenarioCallType(4);
										activeCall = 4;
										break;
									}
									activeCall = 0;
									break;
								case 5:
									if (dataPool.getFifthTestState() == 0)
									{
										activeCall = 5;
										scenarioParam.sendSlots[stepIndex] = 1;
										dataPool.setFifthTestState(1);
										dataPool.setScenarioActive(true);
										dataPool.setScenarioCallType(5);
										break;
									}
									activeCall = 0;
									break;
								default:
									activeCall = 0;
									break;
							}
						}

						if (activeCall > 0)
						{
							// While a test runs, the step's sendSlots entry mirrors the pool's
							// state for that test. The step is finished when that state returns to
							// 0.
							switch (activeCall - 1)
							{
								case 0:
									scenarioParam.sendSlots[stepIndex] = dataPool.getFirstTestState();
									break;
								case 1:
									scenarioParam.sendSlots[stepIndex] = dataPool.getSecondTestState();
									break;
								case 2:
									scenarioParam.sendSlots[stepIndex] = dataPool.getThirdTestState();
									break;
								case 3:
									scenarioParam.sendSlots[stepIndex] = dataPool.getFourthTestState();
									break;
								case 4:
									scenarioParam.sendSlots[stepIndex] = dataPool.getFifthTestState();
									break;
								default:
									break;
							}

							// 시험이 끝나면 다음 단계로 진행
							if (scenarioParam.sendSlots[stepIndex] == 0)
							{
								// There are eight slots, so finishing index 7 makes stepIndex 8,
								// which wraps to 0 and counts one cycle.
								stepIndex++;

								if (stepIndex >= 8)
								{
									stepIndex = 0;
									cycleCount++;
								}

								state = 2;
								elapsedMs = 0L;
								stepStartTime = System.currentTimeMillis();
								activeCall = 0;
							}
						}

						// Reaching the pool's step count returns to state 1, which checks the
						// cycle count before starting the next cycle.
						if (stepIndex >= globalDataPool.getScenarioStepCount())
						{
							state = 1;
						}
						break;
					}

					// Stops the scenario and sets the pool's scenario status to 0. The state stays
					// 4, so this runs again on each pass while the loop continues.
					case 4:
						scenarioRunning = false;
						stopScenarioCall();
						dataPool.setScenarioStatus(0);
						break;

					default:
						break;
				}

				// Published on every pass: the elapsed wait in whole seconds (truncated), plus
				// 1-based cycle and step numbers for display.
				dataPool.setScenarioElapsed((int) (elapsedMs / 1000L));
				dataPool.setScenarioCycle(cycleCount + 1);
				dataPool.setScenarioStep(stepIndex + 1);

				if (tickTimes[1] - tickTimes[0] > 1000L)
				{
					tickTimes[0] = tickTimes[1];
				}

				Thread.sleep(990L);
			}
		}
		catch (Exception e1)
		{
			Log.i("Tel", "[viewRfInfoAct]scenarioCallProcessing() Exp Err..." + e1.getMessage());
		}
	}

	/**
	 * Starts a daemon thread running ScenarioStopRunnable and returns at once, so neither the
	 * watcher nor the scenario thread waits for the stop to complete.
	 */
	final void stopScenarioCall()
	{
		Log.i("Tel", ">>> ScenarioCallStop()...1");

		Log.i("Tel", "ScenarioCallStop()...2");

		Runnable scenarioStopTask = new ScenarioStopRunnable(this);

		Thread scenarioStopThread = new Thread(scenarioStopTask);

		scenarioStopThread.setDaemon(true);
		scenarioStopThread.start();
	}

	// 시나리오 조건 설정용 루틴
	private void loadScenarioFiles()
	{
		// Applies every plan file to the pool at startup. createDataFiles first ensures the
		// folders exist and creates any missing plan file with default contents. Each line of each
		// of the eight files is then split on commas and passed to applyRecordField, with the loop
		// index as the plan index.
		wifiRootDir = storageRoot + "/SPOT-WiFi/";

		char [] strTemp = new char[1024];
		FileReader fileInput = null;
		BufferedReader bufferedReader;
		String strLineBuffer, strSaveFilePath = "";

		// Must run first, so that each of the eight files exists before it is opened below.
		createDataFiles();

		// 항목 글자수와 열 번호는 파일이 바뀌어도 이어짐
		int fileCount = 0, readCount = 0, writeCount;

		for (int i = 0; i < 8; i++)
		{
			strSaveFilePath = dataPool.getPlanFilePath(storageRoot, i);

			try
			{
				fileInput = new FileReader(strSaveFilePath);
				bufferedReader = new BufferedReader(fileInput, 1024);

				while ((strLineBuffer = bufferedReader.readLine()) != null)
				{
					byte[] strBuf = strLineBuffer.getBytes();

					for (writeCount = 0; writeCount < strLineBuffer.length(); writeCount++)
					{
						if (strBuf[writeCount] == 0x2c)
						{
							char [] strValue = new char [fileCount];

							System.arraycopy(strTemp, 0, strValue, 0, fileCount);

							// The loop index i is passed directly as the plan index. Unlike
							// scenarioPlanFileCopy, there is no type-to-plan mapping here.
							applyRecordField(readCount, new String(strValue), i);

							readCount++;
							fileCount = 0;
						}
						else
						{
							strTemp[fileCount++] = (char)strBuf[writeCount];
						}
					}

					// The position counter restarts on every line and every line is applied, so a
					// later line in the same file overwrites values set by an earlier one.
					readCount = 0;
				}

				fileInput.close();
			}
			catch (Exception e1)
			{
				Log.i("Tel", "[viewRfInfoAct]FileReader(strSaveFilePath) Exp Err..." + e1.getMessage());
				// A missing or unreadable file is logged and its reader closed, and the loop
				// continues with the next plan.
				closeReader(fileInput);
			}
		}
	}

	// 시나리오 별 저장 파일 생성 관련 루틴
	private void createDataFiles()
	{
		// Prepares plan storage. It creates SPOT-WiFi, its Plan folder and the eight plan folders,
		// then writes the pool's default contents into each plan file that does not exist yet and
		// copies that file into its plan folder with copyDataFile. Existing files are neither
		// rewritten nor copied.
		String strSaveFilePath = "", strContents = "";

		wifiRootDir = storageRoot + "/SPOT-WiFi/";

		String dirFileName, dirFileNameOne, dirFileNameTwo, dirFileNameThree, dirFileNameFour, dirFileNameFive;
		String dirFileNameSix, dirFileNameSeven;

		dirFileName = globalDataPool.getFirstPlanFolder();
		dirFileNameOne = globalDataPool.getSecondPlanFolder();
		dirFileNameTwo = globalDataPool.getThirdPlanFolder();
		dirFileNameThree = globalDataPool.getFourthPlanFolder();
		dirFileNameFour = globalDataPool.getFifthPlanFolder();
		dirFileNameFive = globalDataPool.getSixthPlanFolder();
		dirFileNameSix = globalDataPool.getSeventhPlanFolder();
		dirFileNameSeven = globalDataPool.getEighthPlanFolder();

		try
		{
			File rootFolder = new File(wifiRootDir);

			if (!rootFolder.exists())
				rootFolder.mkdir();

			// wifiRootDir ends with a slash, so folder names are appended directly.
			File planFolder = new File(wifiRootDir + "Plan");

			if (!planFolder.exists())
				planFolder.mkdir();
		}
		catch (Exception e1)
		{
			Log.i("Tel", "PlanFolderFileCheck()....");
		}

		int idx = 0;

		for (idx = 0; idx < 8; idx++)
		{
			switch (idx)
			{
				case 0:

					// Each folder name becomes a full path under wifiRootDir before it is created.
					// The parent must already exist, because createFolder makes only one level.
					dirFileName = wifiRootDir + dirFileName;
					createFolder(dirFileName);

					break;

				case 1:

					dirFileNameOne = wifiRootDir + dirFileNameOne;
					createFolder(dirFileNameOne);

					break;

				case 2:

					dirFileNameTwo = wifiRootDir + dirFileNameTwo;
					createFolder(dirFileNameTwo);

					break;

				case 3:

					dirFileNameThree = wifiRootDir + dirFileNameThree;
					createFolder(dirFileNameThree);

					break;

				case 4:

					dirFileNameFour = wifiRootDir + dirFileNameFour;
					createFolder(dirFileNameFour);

					break;

				case 5:

					dirFileNameFive = wifiRootDir + dirFileNameFive;
					createFolder(dirFileNameFive);

					break;

				case 6:

					dirFileNameSix = wifiRootDir + dirFileNameSix;
					createFolder(dirFileNameSix);

					break;

				case 7:

					dirFileNameSeven = wifiRootDir + dirFileNameSeven;
					createFolder(dirFileNameSeven);

					break;

				default:
					break;
			}
		}

		strContents  = "";

		for (idx = 0; idx < 8; idx++)
		{
			try
			{
				strSaveFilePath =  dataPool.getPlanFilePath(storageRoot, idx);
				scenarioFile = new File(strSaveFilePath);
			}
			catch (Exception e1)
			{
				Log.i("Tel", "[viewRfInfoAct] new File(strSaveFilePath) Exp Err...");
			}

			// Only missing files get defaults, so existing plan files keep their contents across
			// restarts.
			if (!scenarioFile.exists())
			{
				try
				{
					scenarioWriter = new FileOutputStream(scenarioFile);
				}
				catch (Exception e1)
				{
					Log.i("Tel", e1.getMessage());
				}

				try
				{
					switch (idx)
					{
						case 0:

							strContents = dataPool.getFirstPlanDefault();

							break;

						case 1:

							strContents = dataPool.getSecondPlanDefault();

							break;

						case 2:

							strContents = dataPool.getThirdPlanDefault();

							break;

						case 3:

							strContents = dataPool.getFourthPlanDefault();

							break;

						case 4:

							strContents = dataPool.getFifthPlanDefault();

							break;

						case 5:

							strContents = dataPool.getSixthPlanDefault();

							break;

						case 6:

							strContents = dataPool.getSeventhPlanDefault();

							break;

						case 7:

							strContents = dataPool.getEighthPlanDefault();

							break;

						default:
							break;
					}

					// As with the headers, nLen counts characters, so the default contents are
					// assumed to be one byte per character.
					byte [] buf = strContents.getBytes();

					int nLen = strContents.length();

					byte [] temp = new byte[nLen];

					System.arraycopy(buf, 0, temp, 0, nLen);

					try
					{
						scenarioWriter.write(temp);

						Thread.sleep(10);
					}
					catch (FileNotFoundException e1)
					{
						Log.i("Tel", "File Not Found." + e1.getMessage());
					}
					catch (SecurityException e1)
					{
						Log.i("Tel", "Security Exception");
					}
					catch (Exception e1)
					{
						Log.i("Tel", e1.getMessage());
					}

					// Closed before copyDataFile reads the same file, so the copy includes
					// everything written.
					scenarioWriter.close();
					copyDataFile(idx);
				}
				catch (Exception e1)
				{
					Log.i("Tel", "Security Exception");
				}
			}
		}
	}

	// 기존 범례 설정 파일을 백업 파일로 복사
	private void copyLegendSettings()
	{
		// Copies the pool's current legend file to SDMLegendSettingOld.txt in SPOT-WiFi, replacing
		// any earlier copy. A missing source only logs.
		wifiDir = storageRoot + "/SPOT-WiFi";

		String strTargetFile = wifiDir + "/SDMLegendSettingOld.txt";
		String strSourceFile = wifiDir + "/" + dataPool.getLegendFileName();

		try
		{
			File aFile = new File(strSourceFile);
			File bFile = new File(strTargetFile);

			InputStream in = new FileInputStream(aFile);
			OutputStream out = new FileOutputStream(bFile);

			byte[] buf = new byte[1024];
			int len;

			while ((len = in.read(buf)) > 0)
			{
				out.write(buf, 0, len);
			}

			in.close();
			out.close();

			Log.i("Tel", "File write error and origination file copy complete!!");
		}
		catch (FileNotFoundException e1)
		{
			Log.i("Tel", " in the specified directory.");
		}
		catch (IOException e1)
		{
			Log.i("Tel", "" + e1.getMessage());
		}
	}

	/**
	 * Closes pharosStream and logs failures instead of throwing them.
	 */
	private void closePharosStream()
	{
		try
		{
			pharosStream.close();
		}
		catch (FileNotFoundException e1)
		{
			Log.i("Tel", "[WIFILevelFileClose]" + e1.getMessage());
		}
		catch (SecurityException e1)
		{
			Log.i("Tel", "Security Exception");
		}
		catch (Exception e1)
		{
			Log.i("Tel", e1.getMessage());
		}
	}

	private void readPharosOption()
	{
		String strSaveFilePath = dataPool.getPharosOptionPath();

		char [] strTemp = new char[1024];

		FileReader fileInput = null;

		BufferedReader bufferedReader;

		String strLineBuffer = "";

		String strValue = "";

		try
		{
			fileInput = new FileReader(strSaveFilePath);
			bufferedReader = new BufferedReader(fileInput, 1024);

			int fileCount = 0, readCount = 0;

			while ((strLineBuffer = bufferedReader.readLine()) != null)
			{
				byte[] strBuf = strLineBuffer.getBytes();

				// switchCase restarts for every line while fileCount does not, so each line must
				// end with a comma for its fields to stay separate.
				int switchCase = 0;

				for (int writeCount = 0; writeCount < strLineBuffer.length(); writeCount++)
				{
					if (strBuf[writeCount] == 0x2c)
					{
						char [] strValueTemp = new char [fileCount];

						System.arraycopy(strTemp, 0, strValueTemp, 0, fileCount);

						strValue = new String(strValueTemp);

						switch (readCount)
						{
							case 0:

								switch (switchCase)
								{
									case 1:
									{
										// An empty field defaults the scan flag to 1, which allows
										// startScan in wifiScanProcess.
										if (strValue.length() > 0)
											dataPool.setScanEnabled(globalDataPool.parseNumber(strValue));
										else
											dataPool.setScanEnabled(1);
										break;
									}

									default:
										break;
								}

								break;

							case 1:

								switch (switchCase)
								{
									case 1:
									{
										if (strValue.length() > 0)
											dataPool.setPharosOptionMode(globalDataPool.parseNumber(strValue));
										else
											dataPool.setPharosOptionMode(1);
										break;
									}

									// 버전 정보 (major.minor)
									case 2:
									{
										// A version without a dot makes the second nextToken
										// throw. The catch then ends the read, so later lines are
										// not applied.
										StringTokenizer str = new StringTokenizer(strValue, ".");

										int majorVersion = Integer.parseInt(str.nextToken());
										int minorVersion = Integer.parseInt(str.nextToken());

										dataPool.setPharosMajorVersion(majorVersion);
										dataPool.setPharosMinorVersion(minorVersion);
										break;
									}

									default:
										break;
								}

								break;

							// Option Setup 의 Voice Speech
							case 2:

								if (switchCase == 1)
									dataPool.setVoiceSpeech(globalDataPool.parseNumber(strValue));

								break;

							default:
								break;
						}

						switchCase++;
						fileCount = 0;
					}
					else
					{
						strTemp[fileCount++] = (char)strBuf[writeCount];
					}
				}

				readCount++;
			}

			fileInput.close();
		}
		catch (Exception e1)
		{
			Log.i("Tel", "[viewRfInfoAct]PharosOptionFileRead() Exp Err..." + e1.getMessage());
			closeReader(fileInput);
		}
	}

	/**
	 * Closes planSaveStream and logs failures instead of throwing them.
	 */
	private void closePlanSaveStream()
	{
		try
		{
			planSaveStream.close();
		}
		catch (FileNotFoundException e1)
		{
			Log.i("Tel", "[WIFILevelFileClose]" + e1.getMessage());
		}
		catch (SecurityException e1)
		{
			Log.i("Tel", "Security Exception");
		}
		catch (Exception e1)
		{
			Log.i("Tel", e1.getMessage());
		}
	}

	/**
	 * Closes the reader if it was opened. Used on error paths, so a parse that fails partway does
	 * not leave the file open.
	 */
	private static void closeReader(FileReader reader)
	{
		try
		{
			if (reader != null)
				reader.close();
		}
		catch (IOException e1)
		{
			Log.i("Tel", "" + e1.getMessage());
		}
	}

	/**
	 * Records the listener for removal in onDestroy and returns it, so registration and tracking
	 * happen in a single expression.
	 */
	private LocationListener trackListener(LocationListener listener)
	{
		providerListeners.add(listener);
		return listener;
	}

	private void readPlanVoice()
	{
		String strSaveFilePath = dataPool.getWifiLevelPath();

		char [] strTemp = new char[1024];

		try
		{
			FileReader fileInput = new FileReader(strSaveFilePath);
			BufferedReader bufferedReader = new BufferedReader(fileInput, 1024);

			int fileCount = 0, readCount = 0;
			String strLineBuffer;

			while ((strLineBuffer = bufferedReader.readLine()) != null)
			{
				byte[] strBuf = strLineBuffer.getBytes();

				int switchCase = 0;

				for (int writeCount = 0; writeCount < strLineBuffer.length(); writeCount++)
				{
					if (strBuf[writeCount] == 0x2c)
					{
						char [] strValueTemp = new char [fileCount];

						System.arraycopy(strTemp, 0, strValueTemp, 0, fileCount);

						String strValue = new String(strValueTemp);

						switch (readCount)
						{
							case 0:
								switch (switchCase)
								{
									case 1:
										dataPool.setWifiLevelValue1(globalDataPool.parseNumber(strValue));
										break;
									case 2:
										dataPool.setWifiLevelValue2(globalDataPool.parseNumber(strValue));
										break;
									default:
										break;
								}
								break;

							case 1:
								switch (switchCase)
								{
									case 1:
										dataPool.setWifiLevelValue3(globalDataPool.parseNumber(strValue));
										break;
									default:
										break;
								}
								break;

							case 2:
								// For example, line "x,Low,Mid,High," stores Low, Mid and High as
								// labels 0, 1 and 2.
								if (switchCase != 0)
								{
									dataPool.setWifiLevelLabel(strValue, switchCase - 1);
								}
								break;

							case 3:
								switch (switchCase)
								{
									case 1:
										dataPool.setWifiLevelValue4(globalDataPool.parseNumber(strValue));
										break;
									default:
										break;
								}
								break;

							default:
								break;
						}

						switchCase++;
						fileCount = 0;
					}
					else
					{
						strTemp[fileCount++] = (char)strBuf[writeCount];
					}
				}

				readCount++;
			}

			fileInput.close();
		}
		catch (Exception e1)
		{
			Log.i("Tel", "[menuPlanVoiceTest]OpenPlanFileRead() Exp Err..." + e1.getMessage());
		}
	}

	// WiFi 연결 정보를 데이터 풀에 반영
	public final void updateWifiInfo()
	{
		// Copies linkInfo, scanInfo and rfInfo's line number into the pool. WifiInfo's integer
		// address holds the first octet in its low byte, so shifts of 0, 8, 16 and 24 give dotted
		// order: 0x0100A8C0 becomes 192.168.0.1.
		String ipAddress = (linkInfo.ipAddress >> 0 & 0xff) + "." + (linkInfo.ipAddress >> 8 & 0xff) + "."
				+ (linkInfo.ipAddress >> 16 & 0xff) + "." + (linkInfo.ipAddress >> 24 & 0xff);

		dataPool.setNetworkTypeName(linkInfo.networkType);
		dataPool.setPhoneNumber(rfInfo.lineNumber);
		dataPool.setMacAddress(linkInfo.macAddress);
		dataPool.setLinkSpeed(linkInfo.linkSpeed);

		// Quotes are stripped from linkInfo.ssid itself, and the next Wi-Fi pass overwrites it
		// with the quoted form again.
		if (linkInfo.ssid.contains("\""))
		{
			linkInfo.ssid = linkInfo.ssid.replaceAll("\"", "");
		}

		dataPool.setSsid(linkInfo.ssid);
		dataPool.setRssi(linkInfo.rssi);
		dataPool.setBssid(linkInfo.bssid);
		dataPool.setIpAddress(ipAddress);
		// Frequency and capabilities come from scanInfo, the scan entry matched to the connected
		// SSID. They keep their old values when no scan result matched.
		dataPool.setApFrequency(scanInfo.frequency);
		dataPool.setApCapabilities(scanInfo.capabilities);
		dataPool.setNetworkId(linkInfo.networkId);
	}

	// 시나리오 시작/종료 감시
	public final void scenarioCallCheckProcessing()
	{
		// Runs forever on scenarioCheckThread, once a second. It mirrors the pool's logging state
		// into the logging flag, starts a scenario when the scenario status is 1 and none is
		// running, and stops the scenario when the status leaves 1 while one is running.
		while (true)
		{
			// Only a logging state of exactly 1 sets the flag. Every other value clears it.
			if (dataPool.getLoggingState() == 1)
				dataPool.setLoggingFlag(1);
			else
				dataPool.setLoggingFlag(0);

			int scenarioStatus = dataPool.getScenarioStatus();

			try
			{
				if (scenarioStatus == 1)
				{
					// scenarioRunning makes the start happen once per run: while the status stays
					// 1, no second thread is started.
					if (!scenarioRunning)
					{
						scenarioRunning = true;

						scenarioParam.count = dataPool.getScenarioCount();
						// The interval is converted from seconds to milliseconds, so 5 becomes
						// 5000.
						scenarioParam.timeoutMillis = (dataPool.getScenarioInterval() * 1000);

						// Step types are copied for all eight slots, and all eight sendSlots
						// entries are cleared so no test appears to be running.
						for (int i = 0; i < 8; i++)
							scenarioParam.slots[i] = dataPool.getScenarioStepType(i);

						scenarioParam.readIndex = 0;
						scenarioParam.writeIndex = 0;
						scenarioParam.sendSlots[0] = 0;
						scenarioParam.sendSlots[1] = 0;
						scenarioParam.sendSlots[2] = 0;
						scenarioParam.sendSlots[3] = 0;
						scenarioParam.sendSlots[4] = 0;
						scenarioParam.sendSlots[5] = 0;
						scenarioParam.sendSlots[6] = 0;
						scenarioParam.sendSlots[7] = 0;
						cycleCount = 0;

						// Assigning a new Thread here is what the scenario loop compares itself
						// against. The old thread, if still alive, ends at its next check.
						scenarioCallThread = new Thread(null, scenarioCallTask, "Background");
						scenarioCallThread.setDaemon(true);
						scenarioCallThread.start();
					}
				}
				else
				{
					if (scenarioRunning)
					{
						Log.i("Tel", ">>> ScenarioCallThreadEnd(); >>>>>>>>>>>>>>. ");

						Log.i("Tel", ">>> ScenarioCallThreadEnd() Input.........");

						// The flag is cleared before and after the stop request, so the next
						// status of 1 starts a fresh scenario.
						scenarioRunning = false;

						stopScenarioCall();

						scenarioRunning = false;
					}
				}
			}
			catch (Exception e1)
			{
				Log.i("Tel", "[viewRfInfoAct] scenarioCallCheckProcessing() Exception Error...");
			}

			try
			{
				Thread.sleep(1000);
			}
			catch (Exception e1)
			{
				// 대기 중 인터럽트는 무시
			}
		}
	}

	/**
	 * Reads the third sheet (index 2) of Excel/BS_DATA.xls with Apache POI and passes each
	 * non-null row to the pool as a list of exactly 45 strings, one per column. A missing cell
	 * becomes a single space. Any exception, such as a missing file, is logged and ends the read.
	 */
	public final void readBaseStationExcel()
	{
		String excelFilePath = storageRoot + "/SPOT-WiFi/Excel/" + "BS_DATA.xls";

		try
		{
			POIFSFileSystem fileSystem = new POIFSFileSystem(new FileInputStream(excelFilePath));

			HSSFWorkbook workBook = new HSSFWorkbook(fileSystem);

			int sheetNumbers = workBook.getNumberOfSheets();

			Log.i("Tel", "Sheet Count : " +  sheetNumbers + ", iSheet= 2");

			// Files with fewer than three sheets are skipped without any error.
			if (3 <= sheetNumbers)
			{
				HSSFSheet excelSheet = workBook.getSheetAt(2);

				int rows = excelSheet.getPhysicalNumberOfRows();

				Log.i("Tel", "rows : " + rows);

				for (int row = 0; row < rows; row++)
				{
					HSSFRow xlRow = excelSheet.getRow(row);

					if (xlRow != null)
					{
						ArrayList itemValue = new ArrayList();

						// Columns 0 to 44 are always read, so every row list has the same length
						// and a column index matches its list index.
						for (short col = 0; col < 45; col++)
						{
							HSSFCell xlCell = xlRow.getCell(col);

							if (xlCell != null)
							{
								String strValue;

								// Codes 0 to 5 are POI's numeric, string, formula, blank, boolean
								// and error types. Numbers become double text such as "3.0",
								// formulas become their formula text, and errors become their
								// numeric code.
								switch (xlCell.getCellType().getCode())
								{
									case 0:
										strValue = "" + xlCell.getNumericCellValue();
										break;
									case 1:
										strValue = "" + xlCell.getStringCellValue();
										break;
									case 2:
										strValue = "" + xlCell.getCellFormula();
										break;
									case 3:
										strValue = "";
										break;
									case 4:
										strValue = "" + xlCell.getBooleanCellValue();
										break;
									case 5:
										strValue = "" + (int) xlCell.getErrorCellValue();
										break;
									default:
										strValue = "";
										break;
								}

								if (strValue != null)
									itemValue.add(strValue);
								else
									itemValue.add(" ");
							}
							else
							{
								itemValue.add(" ");
							}
						}

						// Rows go to the pool in sheet order. Rows that POI returns as null are
						// skipped without adding a placeholder.
						dataPool.addBaseStationRow(itemValue);
					}
				}
			}
		}
		catch (Exception e)
		{
			Log.i("Tel", "Poi Exception Error : " + e.getMessage());
		}
	}

	/**
	 * Sets up the screen and all background work in a fixed order. The pool is initialized first,
	 * because every thread reads it. Next the Wi-Fi thread starts, location listeners are
	 * registered, folders, plan files and option files are prepared, the telephony thread and
	 * scenario watcher start, and the legend file loads last. The file steps depend on storageRoot
	 * being set first.
	 */
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The Application object is the shared pool, so this cast needs the app's application
		// class to be globalDataPool.
		dataPool = (globalDataPool)getApplication();

		// Set before any thread starts, so code that runs later can reach this context through the
		// static field.
		appContext = this;

		// Both initializers run before the Wi-Fi thread starts, because that thread immediately
		// reads and writes the pool.
		dataPool.initialize();

		dataPool.initializeState();

		wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);

		// The Wi-Fi thread starts before the location and file setup below, so it can poll while
		// onCreate is still running.
		wifiThread = new Thread(null, wifiTask, "Background");

		wifiThread.setDaemon(true);

		wifiThread.start();

		try
		{
			LocationManager locMgr = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
			locMgr.sendExtraCommand(LocationManager.GPS_PROVIDER, "activateGPS", null);
		}
		catch (Exception e) { e.printStackTrace(); }

		if (hasSktApp())
		{	sendBroadcast(new Intent("com.skt.intent.action.GPS_TURN_ON")); }

		// Blocks the main thread for 2 s after the GPS requests, before providers are queried.
		SystemClock.sleep(2000);

		// ====================================================
		// 위치 정보 초기화
		// ====================================================

		providerManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

		if (providerManager == null)
		{
			Log.i("Tel", "Location is null");
		}

		Criteria fineCriteria = new Criteria();
		fineCriteria.setAccuracy(Criteria.ACCURACY_FINE);
		fineCriteria.setPowerRequirement(Criteria.NO_REQUIREMENT);

		Criteria coarseCriteria = new Criteria();
		coarseCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
		coarseCriteria.setPowerRequirement(Criteria.NO_REQUIREMENT);

		// Both choices are limited to enabled providers, so either is null when no enabled
		// provider matches.
		fineProvider = providerManager.getBestProvider(fineCriteria, true);

		coarseProvider = providerManager.getBestProvider(coarseCriteria, true);

		// Define a listener that responds to location updates
		locationListener = new RfInfoLocationListener(this);

		try
		{
			// Register the listener with the Location Manager to receive location updates
			SystemClock.sleep(100);

			// Asks for updates every 1000 ms or 1 m of movement. A null fineProvider throws, and
			// the catch logs it and skips the last-known lookups.
			providerManager.requestLocationUpdates(fineProvider, 1000, 1, locationListener);

			Log.i("Tel", "[viewRfInfoAct]requestLocationUpdates setting...");
			Log.i("Tel", " ");

			lastLocation = providerManager.getLastKnownLocation(fineProvider);

			// Falls back to the coarse provider's last fix when the fine provider has none.
			if (lastLocation == null)
			{
				lastLocation = providerManager.getLastKnownLocation(coarseProvider);
			}
		}
		catch (Exception e1)
		{
			Log.i("Tel", String.format("LocationSetting() GPS Exp Err...%s", e1.getMessage()));
		}

		// ======================================================================
		// 위치 정보 제공자별 위치 갱신 등록
		// ======================================================================

		if(locationManager == null)
		{
			// Created here only if getBestLocation has not already created it.
			locationManager = (LocationManager)getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		}

		try
		{
			// Each enabled provider gets its own listener through trackListener, so onDestroy can
			// remove all of them. A provider that is disabled now is not registered later.
			if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			{
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, trackListener(new RfEmptyLocationListener(this)));
			}

			if(locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
			{
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, trackListener(new RfEmptyLocationListener(this)));
			}

			if(locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER))
			{
				locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 1000, 1, trackListener(new RfEmptyLocationListener(this)));
			}
		}
		catch(IllegalArgumentException e)
		{
			Log.e("Tel", e.toString());
		}

		startupPhase = 2;

		TelephonyManager telephonyService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		String libPath = getApplicationInfo().dataDir + "/lib";

		// Built for every device type. Only some types use it further below.
		nativeLoader = new ReflectiveTelephony(libPath, telephonyService, dataPool.getDeviceType());

		setContentView(com.evveNex.R.layout.rf_text_view_hd);

		telephony = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);

		// The device type selects the setup: some types create the six driver objects, some call
		// startQuality on nativeLoader, and any other type does neither.
		if (dataPool.getDeviceType() == 3 || dataPool.getDeviceType() == 4 || dataPool.getDeviceType() == 5 || dataPool.getDeviceType() == 10)
		{
			driverG = new com.android.a.a.g();
			driverD = new com.android.a.a.d();
			driverF = new com.android.a.a.f();
			driverB = new com.android.a.a.b();
			driverC = new com.android.a.a.c();
			driverE = new com.android.a.a.e();
		}
		else if (dataPool.getDeviceType() == 13 || dataPool.getDeviceType() == 29)
		{
			nativeLoader.startQuality();
		}
		else if (dataPool.getDeviceType() == 15 || dataPool.getDeviceType() == 16 || dataPool.getDeviceType() == 22 || dataPool.getDeviceType() == 23
				|| dataPool.getDeviceType() == 27 || dataPool.getDeviceType() == 35 || dataPool.getDeviceType() == 41 || dataPool.getDeviceType() == 43
				|| dataPool.getDeviceType() == 28)
		{
			nativeLoader.startQuality();
		}

		// Create list view and adapter
		ListView listView;

		listView = (ListView) findViewById(com.evveNex.R.id.ListViewRfData);

		// ====================================================
		// 각각의 scanInfo 항목별 holder 생성/초기화
		// ====================================================
		scanEntries = new ConnectionInfo[maxScanEntries];

		// Every holder is allocated here, so code that indexes scanEntries below 50 never sees
		// null.
		for (int i = 0; i < maxScanEntries; i++)
			scanEntries[i] = new ConnectionInfo();

		// The first row reuses the map created at field initialization, and each later row gets a
		// new one. Every row starts with the value "0".
		currentItem.put("ItemList", itemLabels[0] );
		currentItem.put("ItemValue", "0" );
		listItems.add(currentItem);

		// A new map is needed for each row. Reusing one map would make every row show the last
		// label.
		currentItem = new HashMap();
		currentItem.put("ItemList", itemLabels[1]);
		currentItem.put("ItemValue", "0");
		listItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("ItemList", itemLabels[2]);
		currentItem.put("ItemValue", "0");
		listItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("ItemList", itemLabels[3] );
		currentItem.put("ItemValue", "0" );
		listItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("ItemList", itemLabels[4] );
		currentItem.put("ItemValue", "0" );
		listItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("ItemList", itemLabels[5] );
		currentItem.put("ItemValue", "0" );
		listItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("ItemList", itemLabels[6] );
		currentItem.put("ItemValue", "0" );
		listItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("ItemList", itemLabels[7] );
		currentItem.put("ItemValue", "0" );
		listItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("ItemList", itemLabels[8] );
		currentItem.put("ItemValue", "0" );
		listItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("ItemList", itemLabels[9] );
		currentItem.put("ItemValue", "0" );
		listItems.add(currentItem);

		// SimpleAdapter binds ItemList to childname and ItemValue to rgb in each child_row_hd row.
		listAdapter = new SimpleAdapter(this,
				listItems,
				com.evveNex.R.layout.child_row_hd,
				new String [] {"ItemList","ItemValue"},
				new int[] {com.evveNex.R.id.childname,com.evveNex.R.id.rgb});

		listView.setAdapter(listAdapter);

		// ====================================================
		// Lists Refresh
		// ====================================================
		listAdapter.notifyDataSetChanged();

		// Folder creation and plan loading need mounted external storage. When storage is not
		// mounted, storageRoot becomes "unmounted", plan files are not loaded, and a toast asks
		// for a restart.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			storageRoot = dataPool.getStorageRoot();

			//================================================================
			// Default Folder Create
			//================================================================
			try
			{
				wifiRootDir = storageRoot + "/SPOT-WiFi/";

				try
				{
					// Folders are created parent first, because mkdir makes one level at a time.
					// An exception here skips the folders that follow it.
					File rootFolder = new File(wifiRootDir);

					if (!rootFolder.exists())
						rootFolder.mkdir();

					File excelFolder = new File(wifiRootDir + "Excel");

					if (!excelFolder.exists())
						excelFolder.mkdir();

					File legendsFolder = new File(wifiRootDir + "Legends");

					if (!legendsFolder.exists())
						legendsFolder.mkdir();

					File planFolder = new File(wifiRootDir + "Plan");

					if (!planFolder.exists())
						planFolder.mkdir();

					File mapFolder = new File(wifiRootDir + "Map");

					if (!mapFolder.exists())
						mapFolder.mkdir();

					File buildingFolder = new File(wifiRootDir + "Map/Inbuilding");

					if (!buildingFolder.exists())
						buildingFolder.mkdir();

					File buildingMapFolder = new File(wifiRootDir + "Map/Inbuilding/Mapdata");

					if (!buildingMapFolder.exists())
						buildingMapFolder.mkdir();

					File buildingRouteFolder = new File(wifiRootDir + "Map/Inbuilding/Routedata");

					if (!buildingRouteFolder.exists())
						buildingRouteFolder.mkdir();

					File subwayFolder = new File(wifiRootDir + "Map/Subway");

					if (!subwayFolder.exists())
						subwayFolder.mkdir();

					File subwayMapFolder = new File(wifiRootDir + "Map/Subway/Mapdata");

					if (!subwayMapFolder.exists())
						subwayMapFolder.mkdir();

					File subwayRouteFolder = new File(wifiRootDir + "Map/Subway/Routedata");

					if (!subwayRouteFolder.exists())
						subwayRouteFolder.mkdir();

					File logMaskFolder = new File(wifiRootDir + "LogMask");

					if (!logMaskFolder.exists())
						logMaskFolder.mkdir();

					File networkOneFolder = new File(wifiRootDir + "LogMask/CDMA");

					if (!networkOneFolder.exists())
						networkOneFolder.mkdir();

					File networkTwoFolder = new File(wifiRootDir + "LogMask/WCDMA");

					if (!networkTwoFolder.exists())
						networkTwoFolder.mkdir();

					File networkThreeFolder = new File(wifiRootDir + "LogMask/LTE");

					if (!networkThreeFolder.exists())
						networkThreeFolder.mkdir();

					File networkFourFolder = new File(wifiRootDir + "LogMask/GSM");

					if (!networkFourFolder.exists())
						networkFourFolder.mkdir();

					File networkFiveFolder = new File(wifiRootDir + "LogMask/UMTS");

					if (!networkFiveFolder.exists())
						networkFiveFolder.mkdir();

					File btsFolder = new File(wifiRootDir + "BTS");

					if (!btsFolder.exists())
						btsFolder.mkdir();

					File btsOneFolder = new File(wifiRootDir + "BTS/LTE");

					if (!btsOneFolder.exists())
						btsOneFolder.mkdir();

					File btsTwoFolder = new File(wifiRootDir + "BTS/WCDMA");

					if (!btsTwoFolder.exists())
						btsTwoFolder.mkdir();

					File btsThreeFolder = new File(wifiRootDir + "BTS/WIFI");

					if (!btsThreeFolder.exists())
						btsThreeFolder.mkdir();

					File btsLteOneFolder = new File(wifiRootDir + "BTS/LTE/BaseStation");

					if (!btsLteOneFolder.exists())
						btsLteOneFolder.mkdir();

					File btsLteTwoFolder = new File(wifiRootDir + "BTS/LTE/Repeater");

					if (!btsLteTwoFolder.exists())
						btsLteTwoFolder.mkdir();

					File btsLteThreeFolder = new File(wifiRootDir + "BTS/LTE/Indoor_Repeater");

					if (!btsLteThreeFolder.exists())
						btsLteThreeFolder.mkdir();

					File btsLteFourFolder = new File(wifiRootDir + "BTS/LTE/Inbuilding_Repeater");

					if (!btsLteFourFolder.exists())
						btsLteFourFolder.mkdir();

					File btsLteFiveFolder = new File(wifiRootDir + "BTS/LTE/Femtocell");

					if (!btsLteFiveFolder.exists())
						btsLteFiveFolder.mkdir();

					File btsWcdmaOneFolder = new File(wifiRootDir + "BTS/WCDMA/Basestation");

					if (!btsWcdmaOneFolder.exists())
						btsWcdmaOneFolder.mkdir();

					File btsWcdmaTwoFolder = new File(wifiRootDir + "BTS/WCDMA/Repeater");

					if (!btsWcdmaTwoFolder.exists())
						btsWcdmaTwoFolder.mkdir();

					File btsWcdmaThreeFolder = new File(wifiRootDir + "BTS/WCDMA/Indoor_Repeater");

					if (!btsWcdmaThreeFolder.exists())
						btsWcdmaThreeFolder.mkdir();

					File btsWcdmaFourFolder = new File(wifiRootDir + "BTS/WCDMA/Inbuilding_Repeater");

					if (!btsWcdmaFourFolder.exists())
						btsWcdmaFourFolder.mkdir();

					File btsWcdmaFiveFolder = new File(wifiRootDir + "BTS/WCDMA/Dexne_Repeater");

					if (!btsWcdmaFiveFolder.exists())
						btsWcdmaFiveFolder.mkdir();

					File btsWcdmaSixFolder = new File(wifiRootDir + "BTS/WCDMA/Femtocell");

					if (!btsWcdmaSixFolder.exists())
						btsWcdmaSixFolder.mkdir();

					File btsWifiOneFolder = new File(wifiRootDir + "BTS/WIFI/AP");

					if (!btsWifiOneFolder.exists())
						btsWifiOneFolder.mkdir();
				}
				catch (Exception e1)
				{
					Log.i("Tel", "defaultFolderCreate()....");
				}
			}
			catch (Exception e1)
			{
				Log.i("Tel", "defaultFolderCreate() Exception Error..." + e1.getMessage());
			}

			// =============================================================================
			// 스마트와이파이 측정 시나리오 정보 파일 로드
			// =============================================================================
			loadScenarioFiles();
		}
		else
		{
			// Later steps build paths from this value, so they point at an "unmounted/SPOT-WiFi"
			// path.
			storageRoot = "unmounted";

			Toast.makeText(this, "SD memory not found, Connection and program restart!!!", Toast.LENGTH_SHORT).show();
		}

		// =============================================================================
		// option.dat 파일 생성
		// =============================================================================
		String chipsetFilePath = "";

		// Uses the pool's storage root directly, so this path is built even when storage was
		// reported as unmounted.
		wifiRootDir = dataPool.getStorageRoot() + "/SPOT-WiFi/";

		chipsetFilePath = wifiRootDir + "/option.dat";

		File chipsetFile = new File(chipsetFilePath);

		// Written once with a single modem_chipset line. An existing option.dat is never rewritten
		// here.
		if (!chipsetFile.exists())
		{
			try
			{
				FileOutputStream fos = new FileOutputStream(chipsetFile);

				try {
					fos.write("modem_chipset=1\r\n".getBytes());
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			catch (Exception e1)
			{
				Log.i("Tel", e1.getMessage());
			}
		}

		// =============================================================================
		// PHAROS 옵션 파일 생성
		// =============================================================================
		String pharosPath = dataPool.getPharosOptionPath();

		// A missing option file is created with two header lines from the pool. An existing file
		// is read instead, and its stored version is compared with the app version.
		if (!new File(pharosPath).exists())
		{
			try
			{
				try
				{
					String wifiRootDir = dataPool.getStorageRoot() + "/SPOT-WiFi";

					File rootFolder = new File(wifiRootDir);

					if (!rootFolder.exists())
						rootFolder.mkdir();
				}
				catch (Exception e)
				{
					Log.i("Tel", "PharosOptionFileCreate()....");
				}

				saveFile = new File(pharosPath);

				Log.i("Tel", "strSaveFilePath= " + pharosPath);

				pharosStream = new FileOutputStream(saveFile);
			}
			catch (FileNotFoundException e1)
			{
				Log.i("Tel", "File Not Found." + e1.getMessage());
			}
			catch (SecurityException e1)
			{
				Log.i("Tel", "Security Exception");
			}
			catch (Exception e1)
			{
				Log.i("Tel", e1.getMessage());
			}

			try
			{
				String header = globalDataPool.getPharosHeaderLine1();

				byte [] buf = new String (header).getBytes();

				int nLen = header.length();

				byte [] temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPharosStream(temp, nLen);
				writeToPharosStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getPharosHeaderLine2();
				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPharosStream(temp, nLen);
				writeToPharosStream("\r\n".getBytes(), "\r\n".length());
			}
			catch (Exception e1)
			{
				Log.i("Tel", "PharosOptionFileWrite= " + e1);

				closePharosStream();

				try
				{
					Thread.sleep(100);
				}
				catch (Exception e) { ; }
			}

			SystemClock.sleep(100);

			closePharosStream();
		}
		else
		{
			// =============================================================================
			// PHAROS OPTION 파일 확인
			// =============================================================================
			readPharosOption();

			// The file's version counts as older when its major number is lower, or when the
			// majors are equal and its minor is lower. Stored 2.5 against app 2.7 is older, while
			// 3.0 against 2.7 is not.
			int sVersion = dataPool.getPharosMajorVersion();
			int cVersion = dataPool.getPharosMinorVersion();

			String currentVersion = globalDataPool.getAppVersion();

			StringTokenizer st = new StringTokenizer(currentVersion, ".");

			// The app version string must contain at least two dot-separated integers, or parsing
			// throws here in onCreate.
			int newVersion = Integer.parseInt(st.nextToken());
			int newVersion2 = Integer.parseInt(st.nextToken());
			boolean isExistPharosVersion = true;

			if (sVersion < newVersion)
			{
				isExistPharosVersion = false;
			}
			else if (sVersion == newVersion)
			{
				if (cVersion < newVersion2)
				{
					isExistPharosVersion = false;
				}
			}

			// An older file version or the pool's force flag posts the app's major and minor
			// numbers to versionHandler after 10 s.
			if (dataPool.getForceUpdate() == 1 || isExistPharosVersion == false)
			{
				Message msg = versionHandler.obtainMessage();

				msg.arg1 = newVersion;
				msg.arg2 = newVersion2;
				versionHandler.sendMessageDelayed(msg, 10000);
			}
		}

		// =============================================================================
		// WiFi 레벨 파일 생성 또는 로드
		// =============================================================================
		String wifiPath = dataPool.getWifiLevelPath();

		// A missing Wi-Fi level file is created with four header lines, and is not read back on
		// this start. An existing file is parsed with readPlanVoice.
		if (!new File(wifiPath).exists())
		{
			try
			{
				try
				{
					String wifiRootDir = dataPool.getStorageRoot() + "/SPOT-WiFi";

					File rootFolder = new File(wifiRootDir);

					if (!rootFolder.exists())
						rootFolder.mkdir();
				}
				catch (Exception e)
				{
					Log.i("Tel", "WIFILevelFileCreate()....");
				}

				saveFile = new File(wifiPath);

				Log.i("Tel", "strSaveFilePath= " + wifiPath);

				planSaveStream = new FileOutputStream(saveFile);
			}
			catch (FileNotFoundException e1)
			{
				Log.i("Tel", "File Not Found." + e1.getMessage());
			}
			catch (SecurityException e1)
			{
				Log.i("Tel", "Security Exception");
			}
			catch (Exception e1)
			{
				Log.i("Tel", e1.getMessage());
			}

			try
			{
				String header = globalDataPool.getWifiLevelHeaderLine1();

				byte [] buf = new String (header).getBytes();

				int nLen = header.length();

				byte [] temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanSaveStream(temp, nLen);
				writeToPlanSaveStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getWifiLevelHeaderLine2();
				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanSaveStream(temp, nLen);
				writeToPlanSaveStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getWifiLevelHeaderLine3();
				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanSaveStream(temp, nLen);
				writeToPlanSaveStream("\r\n".getBytes(), "\r\n".length());

				header = globalDataPool.getWifiLevelHeaderLine4();
				buf = new String (header).getBytes();

				nLen = header.length();

				temp = new byte[nLen];

				System.arraycopy(buf, 0, temp, 0, nLen);

				writeToPlanSaveStream(temp, nLen);
				writeToPlanSaveStream("\r\n".getBytes(), "\r\n".length());
			}
			catch (Exception e1)
			{
				Log.i("Tel", "PlanSaveException= " + e1);

				closePlanSaveStream();

				try
				{
					Thread.sleep(100);
				}
				catch (Exception e) { ; }
			}

			SystemClock.sleep(100);

			closePlanSaveStream();
		}
		else
		{
			// Only runs when the level file already exists, so values from a newly written header
			// are not loaded until the next start.
			readPlanVoice();
		}

		try
		{
			// PhoneStateListener정의
			phoneListener = new SignalStrengthListener(this);

			telephony = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

			// phoneListener receives the telephony events selected by this mask until onDestroy
			// unregisters it.
			telephony.listen(phoneListener, 511);

			// Started after the listener is registered, so both the listener and the polling loop
			// update telephony data from this point on.
			telephonyThread = new Thread(null, telephonyTask, "Background");

			telephonyThread.setDaemon(true);

			telephonyThread.start();

			connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

			activeNetwork = connectivityManager.getActiveNetworkInfo();

			try
			{
				linkInfo.networkType = " ";
				linkInfo.subtypeName = " ";

				// activeNetwork is null when no network is active. The catch then keeps the
				// single-space placeholders.
				if (activeNetwork.getTypeName() != null)
					linkInfo.networkType = activeNetwork.getTypeName();

				if (activeNetwork.getSubtypeName() != null)
					linkInfo.subtypeName = activeNetwork.getSubtypeName();
			}
			catch (Exception e1)
			{
				Log.i("Tel", "1...WIFIPs.strNTTypeName Exp Err..." + e1.toString());
			}
		}
		catch (Exception e1)
		{
			Log.i("Tel", "getSystemService(Context.TELEPHONY_SERVICE) Exception Error..." + e1.toString());
		}

		// ===================================================================
		// 시나리오 쓰레드 시작함
		// ===================================================================
		if (scenarioCheckThread == null)
		{
			// On a fresh activity instance the field is null, so a new watcher thread starts. The
			// resume branch applies only when this instance already holds a thread.
			scenarioCheckThread = new Thread(null, scenarioCheckTask, "Background");
			scenarioCheckThread.setDaemon(true);
			scenarioCheckThread.start();
		}
		else
		{
			scenarioCheckThread.resume();

			Log.i("Tel", "ScenarioCheckThread.resume(); >>>>>>>>>>>>");
		}

		// The legend loads last, using the pool's legend file name. wifiDir ends with a slash, so
		// the name is appended directly.
		wifiDir = storageRoot + "/SPOT-WiFi/";

		loadLevelFile(wifiDir + dataPool.getLegendFileName());
	}

	// BACK 키 입력시 종료 확인 처리
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Handles only the first BACK press, when the repeat count is 0. If the pool has a parent
		// handler, message 1 with arguments 0 and -1 is sent to it. Otherwise a dialog asks to
		// confirm leaving, or, while a measurement runs (state 1), a dialog offers only Close.
		// Returning true consumes the key.
		boolean result = true;

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			// startTracking lets onKeyUp recognize the matching release and consume it as well.
			event.startTracking();

			// With a parent handler present, the decision to leave is passed to it and no dialog
			// appears here.
			if (dataPool.hasParentHandler())
			{
				Message msg = dataPool.getParentHandler().obtainMessage(1, 0, -1);

				msg.sendToTarget();
			}
			else
			{
				// Only the Yes button of the confirmation has a listener. No and Close just
				// dismiss the dialog.
				if (dataPool.getMeasuringState() != 1)
				{
					new AlertDialog.Builder(this).setMessage(getString(com.evveNex.R.string.alert_2)).setPositiveButton("Yes", new RfInfoDialogOkListener(this)).setNegativeButton("No", null).show();
				}
				else
				{
					new AlertDialog.Builder(this).setTitle(getString(com.evveNex.R.string.alert_3)).setMessage(getString(com.evveNex.R.string.alert_4)).setIcon(com.evveNex.R.drawable.icon).setPositiveButton("Close", null).show();
				}
			}
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * Consumes the tracked BACK release, so the default BACK action never runs from the key alone.
	 * Leaving happens only through the dialog or the parent handler.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled())
			return true;

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	/**
	 * Marks this screen as the current one in the pool each time it comes to the foreground.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		dataPool.setCurrentScreen(globalDataPool.getRfScreenId());
	}

	@Override
	public void onStop()
	{
		super.onStop();

		Log.i("Net", "RF on Stop");
	}

	/**
	 * Unregisters the fine-provider listener, every per-provider listener and the phone state
	 * listener.
	 */
	@Override
	public void onDestroy()
	{
		providerManager.removeUpdates(locationListener);

		// providerListeners holds every listener registered on locationManager, so each one is
		// removed here.
		for (LocationListener listener : providerListeners)
			locationManager.removeUpdates(listener);

		if (phoneListener != null)
			telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);

		super.onDestroy();
	}
}
