package com.evveNex;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

// The app's Application: the state and helpers that all screens share.
public class globalDataPool extends Application {
	
	// Records shown by the screens and refilled by replay: in replay the screens show what these
	// hold. callStateRecord is the call state record (0xD2D1), mobileInfo the phone record (0xD2D4),
	// systemInfo the system record (0xD2D3), pingSummary the ping record (0xD2D5).
	public CryptoContext callStateRecord = new CryptoContext();
	public CipherBlock mobileInfo = new CipherBlock();
	public DigestBlock systemInfo = new DigestBlock();
	public PingSummary pingSummary = new PingSummary();
	public CallHistory callHistory = new CallHistory();
	public HistoryText historyText = new HistoryText();
	public CallCounters callCounters = new CallCounters();
	public PingRecord pingRecord = new PingRecord();
	public DisplayInfo displayInfo = new DisplayInfo();
	public HttpState httpState = new HttpState();
	
	// The test plan records of a log (0xD221 voice, 0xD231 FTP, 0xD241 HTTP, 0xD251 VOD,
	// 0xD261 ping), read by the file list and by replay, and written into the report.
	public ConfigPacket voicePlan = new ConfigPacket();
	public PlanInfo ftpPlan = new PlanInfo();
	public SectorBuffer httpPlan = new SectorBuffer();
	public SendPacket vodPlan = new SendPacket();
	public PayloadStruct pingPlan = new PayloadStruct();
	
	// Zero bytes, copied over a buffer to clear it.
	public byte[] blankBuffer = new byte[128];
	public byte[] scanBuffer = new byte[128];
	public int[] dummyGraphData = new int[50];
	
	// The columns of a downloaded site list (Setup's site download; Map Setup's BS_LTE1.csv for LTE):
	// row 0 holds the column titles, each further row one site, siteColumnCount wide. Every site row
	// starts with name, latitude and longitude (the map's site layers); a Wi-Fi AP row goes on with
	// the AP table, whose columns the site lookups show (titles from row 0): these 27, in the order
	// WifiInfoDialogListener lists them, are the 27 that WifiChoiceOkListener names as 3-11, 14-25,
	// 27, 61, 64, 66, 70 and 71. The BSSID (12 hex digits, upper case) is at bssidColumn and the AP
	// name, the lookup's title, at fullInfoColumn.
	public int gubunColumn = 3;
	public int teamColumn = 4;
	public int ftpColumn = 5;
	public int fullInfoColumn = 6;
	public int fileFullColumn = 7;
	public int statusColumn = 8;
	public int modelColumn = 9;
	public int fileFtpColumn = 10;
	public int makerColumn = 11;
	public int errorColumn = 14;
	public int retryColumn = 15;
	public int downloadColumn = 16;
	public int ftpDirColumn = 17;
	public int ftpTotalBytesColumn = 18;
	public int ftpReadBytesColumn = 19;
	public int ftpTotalFilesColumn = 20;
	public int ftpClientColumn = 21;
	public int ftpDoneFilesColumn = 22;
	public int ftpEntriesColumn = 23;
	public int completeColumn = 24;
	public int inputColumn = 25;
	public int warningColumn = 27;
	public int areaColumn = 61;
	public int bssidColumn = 64;
	public int secondColumn = 66;
	public int countColumn = 70;
	public int indexColumn = 71;
	public int siteColumnCount = 72;
	
	// The same list's BSSID and AP name columns, under the names its other readers use.
	public int ouiColumn = bssidColumn;
	public int vendorNameColumn = fullInfoColumn;
	public int vendorMacColumn = bssidColumn;
	public int macColumn = bssidColumn;
	public int nameColumn = fullInfoColumn;
	public int apBssidColumn = bssidColumn;
	public int apNameColumn = fullInfoColumn;
	// The columns of the channel graphs' Wi-Fi info list (getWifiInfoList).
	public int bssidIndex = 0;
	public int ssidIndex = 1;
	
	// The progress dialog that ProgressHandler2 shows, titles and updates.
	public Context progressContext = null;
	public String progressTitle = "";
	public ProgressDialog progressDialog = null;
	public Handler progressHandler = new ProgressHandler2(this);


	static final int MAX_ITEMS = 128;

	private int tabIndex = 20;
	private int refreshFlag;
	private Handler mainHandler;
	private int[][][] legendTable = new int[9][7][3];
	// the report map's legend kinds 0-4: the Legend Setup file's rows 0-4, so one table
	private int[][][] bandTable = legendTable;
	static Context appContext;
	private ArrayList routePoints = new ArrayList();
	private List lteBtsList = new ArrayList();
	private List lteFemtocellList = new ArrayList();
	private List lteInBuildingRepeaterList = new ArrayList();
	private List lteIndoorRepeaterList = new ArrayList();
	private List lteRepeaterList = new ArrayList();
	private List wcdmaBtsList = new ArrayList();
	private List wcdmaHomeRepeaterList = new ArrayList();
	private List wcdmaInBuildingRepeaterList = new ArrayList();
	private List wcdmaIndoorRepeaterList = new ArrayList();
	private List wcdmaRepeaterList = new ArrayList();
	private ArrayList vendorTable = new ArrayList();
	private ArrayList wifiInfoList = new ArrayList();
	private ArrayList baseStations = new ArrayList();
	private byte[] imageBytes = new byte[0];
	private String[] rangeLines = new String[MAX_ITEMS];
	private String[] scanSsid = new String[MAX_ITEMS];
	private String[] scanBssid = new String[MAX_ITEMS];
	private int[] scanLevel = new int[MAX_ITEMS];
	private int[] scanFrequency = new int[MAX_ITEMS];
	private int[] scanChannel = new int[MAX_ITEMS];
	private String[] scanCapabilities = new String[MAX_ITEMS];
	private int[] scanTimestamp = new int[MAX_ITEMS];
	private String[] ssidFilters = { "", "", "", "", "", "" }; // the SSID list, empty as a first start writes it
	private String wifiSsid;
	private String wifiBssid;
	private int wifiRssi;
	private int linkSpeed;
	private int wifiFrequency;
	private String wifiCapabilities;
	private int networkId;
	private String macAddress;
	private String ipAddress;
	private int rssiLevelMin = -100;
	private int rssiLevelMax = 0;
	private static Bitmap bitmap;
	private static globalDataPool access$1600;
	private int applyDisplayState;
	private int autoUpdateMode = 0; // nothing sets another: the Wi-Fi loop re-applies the auto update every third pass
	private long availableMemory;
	private int reportFailCount;
	private int releasedKeyCode;
	private int connectionHold = 0; // nothing holds them: the Wi-Fi loop refreshes the connection fields on every pass
	private float cpuUsage;
	private static int defaultMeasureMode = 0; // handed only to setMeasureMode, which keeps nothing
	private String defaultName = "LegendSetting.txt"; // the name Save As offers, kept for an empty entry
	// the route editor's Cancel goes back to the floor-plan editor; its OK goes on to the walk test
	// and reloads the route there
	private int defaultNicIndex = 37;
	private static int defaultReportPeriod = 0; // handed only to setReportPeriod, which keeps nothing
	private int deviceType;
	private static int displayMode;
	// the site radius in meters that Map Setup sets; 30 km, the radius the map starts with
	private int distance = 30000;
	private double endLatitude;
	private double endLongitude;
	private long endTime;
	private int estimateMode;
	private boolean exitRequested;
	private String firstInput;
	private boolean followMap = true; // as the outdoor map starts: following the phone
	private int forceUpdate = 0; // nothing forces it: only an older app version prompts the upgrade
	private int graphType;
	private int historyResetFlag;
	private boolean homeAltMode;
	private int homeMode = 0; // nothing sets another: Home goes home, or from home to its alternate screen
	private int inbuildingIndex;
	private int indoorPoint;
	private String label;
	private double latitude;
	private boolean[] layerData = new boolean[MAX_ITEMS];
	// the current legend file (SDMLegendSettingOld.txt is its backup)
	private String legendFileName = "SDMLegendSetting.txt";
	private int legendKind;
	private String[] legendLine = new String[MAX_ITEMS];
	private int legendType;
	private Location location;
	private double longitude;
	private String mapId = null; // the map screen copies it into a field it never uses
	private int mapImageType;
	private int mapMode;
	private String mapSetting = null; // Map Setup copies it into a field it never uses
	private int maxFreq = 5900; // with minFreq: the channel tables count every channel frequencyToChannel numbers
	private int menuMode = 0; // nothing sets another
	private int minFreq = 2412;
	private int mode;
	private static String modelName = android.os.Build.MODEL; // the phone's model, which names its device code
	private String name;
	private int networkMode;
	private static String networkTypeName;
	private int pharosMajorVersion;
	private int pharosMinorVersion;
	private int pharosOptionMode = 1; // as the option file a first start writes ("Option,1,")
	private String phoneNumber;
	private int routeMode = 0; // nothing sets another: 0 shows the walk and subway screens' plan-move controls
	private boolean routeReloadPending;
	private double rssiAvg;
	private int rssiMax;
	private int rssiMin;
	private int scanEnabled = 1; // as the option file a first start writes ("Scan,1,")
	private int scanSortMode = 0; // nothing sets another: the pool keeps the scan order
	private int scanTime;
	private int screenMode;
	private int selectedIndex;
	private int selectedNicIndex = getMode1ReturnScreen();
	private int statisticsFlag;
	private static int subwayActivityMode = 0; // handed only to setActivityMode, which keeps nothing
	private int[] tabValue = new int[MAX_ITEMS];
	private int timeLimit;
	private int timeMode = 0; // ReplayGraph's x axis counts rows; nothing sets another
	private long totalTime;
	// Mode 3 lets the RF list refresh every second with or without a test; nothing sets another.
	private int updateMode = 3;
	private String userName;
	private int wifiOption;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		instance = this;
	}

	//----------------------------------------------------------------------
	// modes/screens/navigation
	//----------------------------------------------------------------------
	public int altGraphScreen() {
		return 35;
	}

	public void applyDisplayState(int value) {
		applyDisplayState = value;
	}

	public int blogLoadingScreen() {
		return 3;
	}

	// the in-building map of the toolbar: the floor-plan editor, whose OK goes on to the route
	// editor (which opens the default map the floor-plan editor saves)
	public int blogScreen() {
		return 37;
	}

	public static int callHistoryViewId() {
		return 19;
	}

	public static int cancelStateMode0() {
		return 0;
	}

	public static int cancelStateMode1() {
		return 1;
	}

	public static int cancelStateMode2() {
		return 2;
	}

	public static int cancelStateMode3() {
		return 3;
	}

	public static int cancelStateMode4() {
		return 4;
	}

	public static int cancelStateMode5() {
		return 5;
	}

	public void changeScreen(int value) {
		tabIndex = value;
	}

	public int currentMode() {
		return tabIndex;
	}

	public int defaultGraphScreen() {
		return 20;
	}

	public static int getBand24G() {
		return 0;
	}

	public static int getBand5G() {
		return 1;
	}

	public int getCallHistoryViewId() {
		return 19;
	}

	public static int getCallStateNextPage() {
		return 19;
	}

	public static int getChTable5GViewId() {
		return 41;
	}

	public int getCurrentScreen() {
		return tabIndex;
	}

	// after the Map Type choice: plan main, where the test is chosen
	public static int getDefaultTab() {
		return 0;
	}

	public static int getDisplayMode() {
		return displayMode;
	}

	// the display mode (setDisplayMode) that mainViewIdle re-applies
	public static int getDisplayState() {
		return displayMode;
	}

	// the screen size class evveNex sets at start (setScreenMode)
	public int getDisplayType() {
		return screenMode;
	}

	public static int getFtpScreenId() {
		return 7;
	}

	public static int getGraph5GNextPageId() {
		return 20;
	}

	public static int getGraphNextPageId() {
		return 35;
	}

	public static int getGraphPrevPageId() {
		return 11;
	}

	public int getHomeMode() {
		return homeMode;
	}

	public static int getHttpScreen() {
		return 8;
	}

	public int getHttpViewId() {
		return 8;
	}

	public static int getMainScreen() {
		return 2;
	}

	// the chosen map type, whose map the left menu's Map shows
	public int getMainViewKind() {
		return mapMode;
	}

	// the floor-plan editor's OK: the route editor
	public static int getMapDoneScreen() {
		return 38;
	}

	public static int getMapViewId() {
		return 3;
	}

	// the test plan main chose (0 voice, 1 FTP, 2 HTTP, 3 VOD, 4 ping, 5 scenario)
	public int getMenuCategory() {
		return callType;
	}

	public int getMenuMode() {
		return menuMode;
	}

	public int getMenuViewId() {
		return 2;
	}

	public int getMobileInfoViewId() {
		return 5;
	}

	public static int getMode0ReturnScreen() {
		return 3;
	}

	public static int getMode1ReturnScreen() {
		return 39;
	}

	public static int getMode2ReturnScreen() {
		return 43;
	}

	public static int getMode3ReturnScreen() {
		return 38;
	}

	public static int getMode4ReturnScreen() {
		return 27;
	}

	public static int getMode5ReturnScreen() {
		return 44;
	}

	public static int getNextPage() {
		return 34;
	}

	public int getPingViewId() {
		return 32;
	}

	public static int getPrevPage() {
		return 21;
	}

	public int getRefreshRequest() {
		return refreshFlag;
	}

	public static int getRfScreenId() {
		return 5;
	}

	public int getScreenFlag() {
		return screenMode;
	}

	public int getScreenType() {
		return screenMode;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public int getStopReturnPage() {
		return 20;
	}

	public static int getSystemInfoViewId() {
		return 23;
	}

	public int getTabCount() {
		return 7;
	}

	public int getTabIndex() {
		return tabIndex;
	}

	public int getTabValue(int index) {
		return tabValue[index];
	}

	public static int getTargetViewId() {
		return 19;
	}

	// plan main's tests' plan editors: voice 13, FTP 14, HTTP 15, VOD 16, scenario 17, ping 33
	public static int getTestValueFive() {
		return 17;
	}

	public static int getTestValueFour() {
		return 16;
	}

	public static int getTestValueOne() {
		return 13;
	}

	public static int getTestValueSix() {
		return 33;
	}

	public static int getTestValueThree() {
		return 15;
	}

	public static int getTestValueTwo() {
		return 14;
	}

	public int getVodViewId() {
		return 9;
	}

	public static int getWifi5gNextScreen() {
		return 11;
	}

	public static int getWifi5gPrevScreen() {
		return 36;
	}

	public int getWifiChannelViewId() {
		return 20;
	}

	public static int getWifiChTableViewId() {
		return 40;
	}

	public static int getWifiInfo5GViewId() {
		return 34;
	}

	public static int getWifiRssi5GNextPage() {
		return 21;
	}

	public static int getWifiRssi5gScreen() {
		return 36;
	}

	public static int getWifiRssiNextPage() {
		return 36;
	}

	public static int getWifiRssiPrevPage() {
		return 20;
	}

	public static int getWifiRssiScreen() {
		return 21;
	}

	public int getWifiRssiViewId() {
		return 21;
	}

	public int getWifiTableViewId() {
		return 11;
	}

	public int graphScreen1() {
		return 21;
	}

	public int graphScreen2() {
		return 36;
	}

	public int graphScreen3() {
		return 40;
	}

	public int graphScreen4() {
		return 41;
	}

	public int graphScreen5() {
		return 11;
	}

	public int graphScreen6() {
		return 34;
	}

	public int graphScreen7() {
		return 30;
	}

	public int homeAltScreen() {
		return 2;
	}

	public int homeScreen() {
		return 31;
	}

	// the RF lists' "Call History" row: ViewCallState, whose Next shows the history (19)
	public static int modeCallKind() {
		return 10;
	}

	// the RF lists' "Ping View" row (evveNex.onOptionSelected)
	public static int modeFileList() {
		return 32;
	}

	public static int modeLoading() {
		return 3;
	}

	public static int modeMain() {
		return 31;
	}

	public static int modeMainAlternate() {
		return 2;
	}

	// the RF lists' "WiFi Channel Graph" row (evveNex.onOptionSelected)
	public static int modeMobileInfo() {
		return 20;
	}

	// the RF lists' "WiFi Table" row (evveNex.onOptionSelected)
	public static int modeRfGraph() {
		return 11;
	}

	// the RF lists' "HTTP View" row (evveNex.onOptionSelected)
	public static int modeRfInfo() {
		return 8;
	}

	// the RF lists' "VOD View" row (evveNex.onOptionSelected)
	public static int modeRfState() {
		return 9;
	}

	// the left menu's Report: the report file list
	public static int modeSlideMenuTab() {
		return 24;
	}

	// the in-building map of the left menu: the walk test (created at the start as the outdoor map
	// is; the floor-plan editor, which asks for the building when shown, is the toolbar's Map)
	public static int modeStartup() {
		return 39;
	}

	// the RF lists' "Mobile Info" row: viewRfInfoAct's phone and network list
	public static int modeStop() {
		return 5;
	}

	public static int modeTabEight() {
		return 8;
	}

	public static int modeTabEleven() {
		return 11;
	}

	// menu_setup2's tab: created at the start, since other screens reach it through its static
	// instance.
	public static int modeTabFifteen() {
		return 47;
	}

	// System Info, created at the start: the Main screen (mainViewIdle) shows the CPU figure it
	// keeps measuring
	public static int modeTabFive() {
		return 23;
	}

	public static int modeTabFour() {
		return 4;
	}

	public static int modeTabNine() {
		return 9;
	}

	public static int modeTabOne() {
		return 1;
	}

	public static int modeTabSeven() {
		return 7;
	}

	public static int modeTabSix() {
		return 6;
	}

	public static int modeTabTen() {
		return 10;
	}

	public static int modeTabThree() {
		return 3;
	}

	public static int modeTabTwo() {
		return 2;
	}

	// the RF lists' "WiFi RSSI Info" row (evveNex.onOptionSelected)
	public static int modeVodInfo() {
		return 21;
	}

	// the RF lists' "WiFi Channel Table" row (evveNex.onOptionSelected)
	public static int modeWifiTable() {
		return 40;
	}

	public void movePage(int value) {
		refreshFlag = value;
	}

	public void moveToPage(int value) {
		tabIndex = value;
	}

	public int replayScreen() {
		return 46;
	}

	public void setCurrentScreen(int value) {
		tabIndex = value;
	}

	public void setCurrentView(int value) {
		tabIndex = value;
	}

	public void setCurrentViewId(int value) {
		tabIndex = value;
	}

	public void setDisplayMode(int value) {
		displayMode = value;
	}

	// the band of the graph screen last shown (getBand24G, getBand5G): the toolbar's Graph reads it as the graph type
	public void setGraphBand(int value) {
		graphType = value;
	}

	// screen views and menu states handed to the pool: nothing reads them from it
	public void setLoadingPanel(LinearLayout value) {
	}

	public void setMainAlternate(boolean value) {
	}

	public void setMainPanel(LinearLayout value) {
	}

	public void setMainStartLayout(LinearLayout value) {
	}

	public void setMainStopLayout(LinearLayout value) {
	}

	public void setMenuOpenState(boolean value) {
	}

	public void setMenuVisible(boolean value) {
	}

	public void setNextMode(int value) {
		tabIndex = value;
	}

	public void setPage(int value) {
		tabIndex = value;
	}

	public void setPageId(int value) {
		tabIndex = value;
	}

	public void setPageKind(int value) {
		refreshFlag = value;
	}

	public void setPageMoving(int value) {
		refreshFlag = value;
	}

	public void setPendingState(int value) {
		refreshFlag = value;
	}

	public void setRefreshFlag(int value) {
		refreshFlag = value;
	}

	public void setScreenChangeFlag(int value) {
		refreshFlag = value;
	}

	public void setScreenMode(int value) {
		screenMode = value;
	}

	public void setScreenState(int value) {
		refreshFlag = value;
	}

	public void setSelectedIndex(int value) {
		selectedIndex = value;
	}

	// the toolbar buttons: evveNex and its listeners use their own fields
	public void setTabButton1(Button value) {
	}

	public void setTabButton2(Button value) {
	}

	public void setTabButton3(Button value) {
	}

	public void setTabButton31(Button value) {
	}

	public void setTabButton4(Button value) {
	}

	public void setTabButton5(Button value) {
	}

	public void setTabIndex(int value) {
		tabIndex = value;
	}

	public void setTabValue(int index, int value) {
		tabValue[index] = value;
	}

	// toolbar Settings: Setup (menuSetActivity)
	public int settingsScreen() {
		return 4;
	}

	public void setViewChangeFlag(int value) {
		refreshFlag = value;
	}

	//----------------------------------------------------------------------
	// handlers/threads/progress
	//----------------------------------------------------------------------
	public Handler getAccessHandler() {
		return mainHandler;
	}

	public Handler getBackHandler() {
		return mainHandler;
	}

	public Handler getBackKeyHandler() {
		return mainHandler;
	}

	public Handler getControlHandler() {
		return mainHandler;
	}

	public Handler getEventHandler() {
		return mainHandler;
	}

	public Handler getFinishHandler() {
		return mainHandler;
	}

	public Handler getFtpRemoteHandler() {
		return mainHandler;
	}

	public Handler getFunctionHandler() {
		return mainHandler;
	}

	public Handler getHandler() {
		return mainHandler;
	}

	public Handler getMainHandler() {
		return mainHandler;
	}

	public Handler getMenuHandler() {
		return mainHandler;
	}

	public Handler getMessageHandler() {
		return mainHandler;
	}

	public Handler getParentHandler() {
		return mainHandler;
	}

	public Handler getPopupHandler() {
		return mainHandler;
	}

	public Handler getRemoteHandler() {
		return mainHandler;
	}

	public Handler getReplayHandler() {
		return mainHandler;
	}

	public Handler getReturnHandler() {
		return mainHandler;
	}

	public Handler getSerialHandler() {
		return mainHandler;
	}

	public Handler getServiceHandler() {
		return mainHandler;
	}

	public Handler getTestHandler() {
		return mainHandler;
	}

	public Handler getWorkerHandler() {
		return mainHandler;
	}

	public boolean hasBackHandler() {
		return mainHandler != null;
	}

	public boolean hasBackKeyHandler() {
		return mainHandler != null;
	}

	public boolean hasFinishHandler() {
		return mainHandler != null;
	}

	public boolean hasMenuHandler() {
		return mainHandler != null;
	}

	public boolean hasParentHandler() {
		return mainHandler != null;
	}

	public boolean hasRemoteHandler() {
		return mainHandler != null;
	}

	public boolean hasReturnHandler() {
		return mainHandler != null;
	}

	public boolean isBackHandlerActive() {
		return mainHandler != null;
	}

	public boolean isBackKeyForwarded() {
		return mainHandler != null;
	}

	public boolean isFtpRemoteRunning() {
		return mainHandler != null;
	}

	// The walk and subway tests' kind label: a test runs while its state (its plan's start, a scenario
	// step) is 1, until its runner ends it.
	public boolean isFtpRunning() {
		return getSecondTestState() == 1;
	}

	public boolean isFunctionRunning() {
		return mainHandler != null;
	}

	public boolean isHttpRunning() {
		return getThirdTestState() == 1;
	}

	public boolean isMainHandlerReady() {
		return mainHandler != null;
	}

	public boolean isPingRunning() {
		return getFifthTestState() == 1;
	}

	public boolean isRunning() {
		return mainHandler != null;
	}

	// A scenario runs (its plan screen's Call Start until its repeats end or a stop): a runner's end
	// inside it leaves the test running and its log and upload to the scenario.
	public boolean isScenarioRunning() {
		return getScenarioStatus() == 1;
	}

	public boolean isSerialRunning() {
		return mainHandler != null;
	}

	public boolean isServiceRunning() {
		return mainHandler != null;
	}

	public boolean isTestRunning() {
		return getTestState() == getRunningState();
	}

	public boolean isVodRunning() {
		return getFourthTestState() == 1;
	}

	public boolean isVoiceRunning() {
		return getFirstTestState() == 1;
	}

	public boolean isWorkerRunning() {
		return mainHandler != null;
	}

	public void setMainHandler(Handler value) {
		mainHandler = value;
	}

	// A runner's end (false) outside a scenario: the test state the stop dialogs read.
	public void setTestRunning(boolean value) {
		setTestState(value ? getRunningState() : getStoppedState());
	}

	//----------------------------------------------------------------------
	// helpers
	//----------------------------------------------------------------------
	public static void access$1600(globalDataPool value) {
		access$1600 = value;
	}

	// Text of a NUL-padded byte field: the bytes up to the first NUL.
	public static String bytesToString(byte[] value) {
		int length = 0;
		while (length < value.length && value[length] != 0) {
			length++;
		}
		return new String(value, 0, length);
	}

	public static int channelOf(int frequency) {
		return frequencyToChannel(frequency);
	}

	public int convertAutoUpdateValue(String value) {
		return parseNumber(value);
	}

	// Byte order of a 32-bit value reversed (callers write the result high byte first).
	public static int convertEndian(int value) {
		return Integer.reverseBytes(value);
	}

	public static long currentTime() {
		return System.currentTimeMillis();
	}

	public static long elapsedStamp() {
		return SystemClock.elapsedRealtime();
	}

	// Wi-Fi channel number of a frequency in MHz.
	public static int frequencyToChannel(int frequency) {
		if (frequency == 2484) {
			return 14;
		}
		if (frequency >= 2412 && frequency < 2484) {
			return (frequency - 2407) / 5;
		}
		if (frequency >= 4910 && frequency <= 4980) {
			return (frequency - 4000) / 5;
		}
		if (frequency >= 5000 && frequency <= 5900) {
			return (frequency - 5000) / 5;
		}
		return 0;
	}

	public static String getAppVersion() {
		try {
			return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	public static long getTimeMillis() {
		return System.currentTimeMillis();
	}

	public static long getTimeStamp() {
		return System.currentTimeMillis();
	}

	public double parseDouble(String value) {
		return parseValue(value);
	}

	// the number a ping reply's token holds, 0 when it holds none (as for the shifted tokens of a
	// numeric host's reply)
	public double parseDoubleValue(String value) {
		try {
			return parseValue(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int parseIntValue(String value) {
		try {
			return parseNumber(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int parseNumber(String value) {
		return Integer.parseInt(value.trim());
	}

	public static double parseValue(String value) {
		return Double.parseDouble(value.trim());
	}

	public static int reverseBytes(int value) {
		return convertEndian(value);
	}

	public int swapInt(int value) {
		return convertEndian(value);
	}

	// Byte order of a 16-bit length reversed.
	public short swapShort(short value) {
		return (short) (((value & 0xff) << 8) | ((value >> 8) & 0xff));
	}

	public static int toInt(String value) {
		return parseNumber(value);
	}

	public static String toText(byte[] value) {
		return bytesToString(value);
	}

	//----------------------------------------------------------------------
	// legends/colours/ranges
	//----------------------------------------------------------------------
	public String getVoiceTarget() {
		return voicePlanText;
	}

	public String getRangeLine(int index) {
		return rangeLines[index];
	}

	public void ao() {
	}

	public void setPlanScreen(int value) {
	}

	public void setRangeLine(String value, int index) {
		rangeLines[index] = value;
	}

	// The FTP file's size (the download's, or the upload's): the total ProgressHandler counts the
	// transfer's percent against.
	public void setFtpFileSize(long value) {
		ftpFileSize = value;
	}

	public int getCinrColor(int index) {
		return legendTable[1][index][0];
	}

	public int getCinrLower(int index) {
		return legendTable[1][index][1];
	}

	public int getCinrUpper(int index) {
		return legendTable[1][index][2];
	}

	// the subway screen colours its markers by the legend type its spinner chose
	public int getColorScheme() {
		return legendType;
	}

	public int getDbLevelLimit(int index) {
		return legendTable[0][index][2];
	}

	public int getDbLevelMax(int index) {
		return legendTable[0][index][2];
	}

	public int getDbLevelMin(int index) {
		return legendTable[0][index][1];
	}

	public int getDbLevelStyle(int index) {
		return legendTable[0][index][0];
	}

	public int getDnsColor(int index) {
		return legendTable[5][index][0];
	}

	public int getDnsLower(int index) {
		return legendTable[5][index][1];
	}

	public int getDnsUpper(int index) {
		return legendTable[5][index][2];
	}

	public int getEighthRangeHigh(int slot) {
		return legendTable[7][slot][2];
	}

	public int getEighthRangeLow(int slot) {
		return legendTable[7][slot][1];
	}

	public int getEighthRangeValue(int slot) {
		return legendTable[7][slot][0];
	}

	public int getFifthRangeHigh(int slot) {
		return legendTable[4][slot][2];
	}

	public int getFifthRangeLow(int slot) {
		return legendTable[4][slot][1];
	}

	public int getFifthRangeValue(int slot) {
		return legendTable[4][slot][0];
	}

	public int getFirstRangeColor(int slot) {
		return legendTable[0][slot][0];
	}

	public int getFirstRangeHigh(int slot) {
		return legendTable[0][slot][2];
	}

	public int getFirstRangeLow(int slot) {
		return legendTable[0][slot][1];
	}

	public int getFirstRangeValue(int slot) {
		return legendTable[0][slot][0];
	}

	public int getFourthRangeColor(int slot) {
		return legendTable[3][slot][0];
	}

	public int getFourthRangeHigh(int slot) {
		return legendTable[3][slot][2];
	}

	public int getFourthRangeLow(int slot) {
		return legendTable[3][slot][1];
	}

	public int getFourthRangeValue(int slot) {
		return legendTable[3][slot][0];
	}

	public int getHttpColor(int index) {
		return legendTable[4][index][0];
	}

	public int getHttpLower(int index) {
		return legendTable[4][index][1];
	}

	public int getHttpUpper(int index) {
		return legendTable[4][index][2];
	}

	public int getKind0LegendColor(int slot) {
		return legendTable[0][slot][0];
	}

	public int getKind0LegendMax(int slot) {
		return legendTable[0][slot][2];
	}

	public int getKind0LegendMin(int slot) {
		return legendTable[0][slot][1];
	}

	public int getKind1LegendColor(int slot) {
		return legendTable[1][slot][0];
	}

	public int getKind1LegendMax(int slot) {
		return legendTable[1][slot][2];
	}

	public int getKind1LegendMin(int slot) {
		return legendTable[1][slot][1];
	}

	public int getKind2LegendColor(int slot) {
		return legendTable[2][slot][0];
	}

	public int getKind2LegendMax(int slot) {
		return legendTable[2][slot][2];
	}

	public int getKind2LegendMin(int slot) {
		return legendTable[2][slot][1];
	}

	public int getKind3LegendColor(int slot) {
		return legendTable[3][slot][0];
	}

	public int getKind3LegendMax(int slot) {
		return legendTable[3][slot][2];
	}

	public int getKind3LegendMin(int slot) {
		return legendTable[3][slot][1];
	}

	public int getKind4LegendColor(int slot) {
		return legendTable[4][slot][0];
	}

	public int getKind4LegendMax(int slot) {
		return legendTable[4][slot][2];
	}

	public int getKind4LegendMin(int slot) {
		return legendTable[4][slot][1];
	}

	public int getKind5LegendColor(int slot) {
		return legendTable[5][slot][0];
	}

	public int getKind5LegendMax(int slot) {
		return legendTable[5][slot][2];
	}

	public int getKind5LegendMin(int slot) {
		return legendTable[5][slot][1];
	}

	public int getKind6LegendColor(int slot) {
		return legendTable[6][slot][0];
	}

	public int getKind6LegendMax(int slot) {
		return legendTable[6][slot][2];
	}

	public int getKind6LegendMin(int slot) {
		return legendTable[6][slot][1];
	}

	public int getKind7LegendColor(int slot) {
		return legendTable[7][slot][0];
	}

	public int getKind7LegendMax(int slot) {
		return legendTable[7][slot][2];
	}

	public int getKind7LegendMin(int slot) {
		return legendTable[7][slot][1];
	}

	public int getKind8LegendColor(int slot) {
		return legendTable[8][slot][0];
	}

	public int getKind8LegendMax(int slot) {
		return legendTable[8][slot][2];
	}

	public int getKind8LegendMin(int slot) {
		return legendTable[8][slot][1];
	}

	public int getLegend0Color(int slot) {
		return legendTable[0][slot][0];
	}

	public int getLegend0Max(int slot) {
		return legendTable[0][slot][2];
	}

	public int getLegend0Min(int slot) {
		return legendTable[0][slot][1];
	}

	public int getLegend1Color(int slot) {
		return legendTable[1][slot][0];
	}

	public int getLegend1Max(int slot) {
		return legendTable[1][slot][2];
	}

	public int getLegend1Min(int slot) {
		return legendTable[1][slot][1];
	}

	public int getLegend2Color(int slot) {
		return legendTable[2][slot][0];
	}

	public int getLegend2Max(int slot) {
		return legendTable[2][slot][2];
	}

	public int getLegend2Min(int slot) {
		return legendTable[2][slot][1];
	}

	public int getLegend3Color(int slot) {
		return legendTable[3][slot][0];
	}

	public int getLegend3Max(int slot) {
		return legendTable[3][slot][2];
	}

	public int getLegend3Min(int slot) {
		return legendTable[3][slot][1];
	}

	public int getLegend4Color(int slot) {
		return legendTable[4][slot][0];
	}

	public int getLegend4Max(int slot) {
		return legendTable[4][slot][2];
	}

	public int getLegend4Min(int slot) {
		return legendTable[4][slot][1];
	}

	public int getLegend5Color(int slot) {
		return legendTable[5][slot][0];
	}

	public int getLegend5Max(int slot) {
		return legendTable[5][slot][2];
	}

	public int getLegend5Min(int slot) {
		return legendTable[5][slot][1];
	}

	public int getLegend6Color(int slot) {
		return legendTable[6][slot][0];
	}

	public int getLegend6Max(int slot) {
		return legendTable[6][slot][2];
	}

	public int getLegend6Min(int slot) {
		return legendTable[6][slot][1];
	}

	public int getLegend7Color(int slot) {
		return legendTable[7][slot][0];
	}

	public int getLegend7Max(int slot) {
		return legendTable[7][slot][2];
	}

	public int getLegend7Min(int slot) {
		return legendTable[7][slot][1];
	}

	public int getLegend8Color(int slot) {
		return legendTable[8][slot][0];
	}

	public int getLegend8Max(int slot) {
		return legendTable[8][slot][2];
	}

	public int getLegend8Min(int slot) {
		return legendTable[8][slot][1];
	}

	public String getLegendFileName() {
		return legendFileName;
	}

	public static String getLegendHeaderLine1() {
		return "0,7,0,-40,0,1,-50,-40,2,-60,-50,3,-70,-60,4,-80,-70,5,-90,-80,6,-120,-90,";
	}

	// kind 1 bins the Wi-Fi RSSI (the live map, the walk and the subway), as kind 0 does in the report
	public static String getLegendHeaderLine2() {
		return "1,7,0,-40,0,1,-50,-40,2,-60,-50,3,-70,-60,4,-80,-70,5,-90,-80,6,-120,-90,";
	}

	public static String getLegendHeaderLine3() {
		return "2,7,0,20000,100000,1,10000,20000,2,5000,10000,3,1000,5000,4,500,1000,5,100,500,6,0,100,";
	}

	public static String getLegendHeaderLine4() {
		return "3,7,0,1000,10000,1,500,1000,2,200,500,3,100,200,4,50,100,5,20,50,6,0,20,";
	}

	public static String getLegendHeaderLine5() {
		return "4,7,0,1000,10000,1,500,1000,2,200,500,3,100,200,4,50,100,5,20,50,6,0,20,";
	}

	public static String getLegendHeaderLine6() {
		return "5,7,0,1000,10000,1,500,1000,2,200,500,3,100,200,4,50,100,5,20,50,6,0,20,";
	}

	public static String getLegendHeaderLine7() {
		return "6,7,0,-40,0,1,-50,-40,2,-60,-50,3,-70,-60,4,-80,-70,5,-90,-80,6,-120,-90,";
	}

	public static String getLegendHeaderLine8() {
		return "7,7,0,-70,-40,1,-80,-70,2,-90,-80,3,-100,-90,4,-110,-100,5,-120,-110,6,-140,-120,";
	}

	public static String getLegendHeaderLine9() {
		return "8,7,0,20,30,1,15,20,2,10,15,3,5,10,4,0,5,5,-10,0,6,-20,-10,";
	}

	public int getLegendKind() {
		return legendKind;
	}

	public String getLegendLine(int index) {
		return legendLine[index];
	}

	// the walk test's start dialog offers the file name typed last time
	public String getLegendName() {
		return fileName;
	}

	// the legend type the walk and subway screens' spinners chose (setLegendMode, setScaleIndex, setAppliedScale)
	public int getLegendType() {
		return legendType;
	}

	public double getLengthLevelMax(int index) {
		return legendTable[2][index][2];
	}

	public double getLengthLevelMin(int index) {
		return legendTable[2][index][1];
	}

	public int getLengthLevelStyle(int index) {
		return legendTable[2][index][0];
	}

	public int getMaxLevel() {
		return rssiLevelMax;
	}

	public int getMinLevel() {
		return rssiLevelMin;
	}

	public int getNinthRangeHigh(int slot) {
		return legendTable[8][slot][2];
	}

	public int getNinthRangeLow(int slot) {
		return legendTable[8][slot][1];
	}

	public int getNinthRangeValue(int slot) {
		return legendTable[8][slot][0];
	}

	public int getPingColor(int index) {
		return legendTable[3][index][0];
	}

	public int getPingLower(int index) {
		return legendTable[3][index][1];
	}

	public int getPingUpper(int index) {
		return legendTable[3][index][2];
	}

	public int getRsrpColor(int index) {
		return legendTable[7][index][0];
	}

	public int getRsrpLower(int index) {
		return legendTable[7][index][1];
	}

	public int getRsrpUpper(int index) {
		return legendTable[7][index][2];
	}

	public int getRssiColor(int index) {
		return legendTable[0][index][0];
	}

	public int getRssiLegendColor(int index) {
		return legendTable[0][index][0];
	}

	public int getRssiLegendMax(int index) {
		return legendTable[0][index][2];
	}

	public int getRssiLegendMin(int index) {
		return legendTable[0][index][1];
	}

	public int getRssiLower(int index) {
		return legendTable[0][index][1];
	}

	public int getRssiUpper(int index) {
		return legendTable[0][index][2];
	}

	public int getRssnrColor(int index) {
		return legendTable[8][index][0];
	}

	public int getRssnrLower(int index) {
		return legendTable[8][index][1];
	}

	public int getRssnrUpper(int index) {
		return legendTable[8][index][2];
	}

	public int getScanningColor(int index) {
		return legendTable[6][index][0];
	}

	public int getScanningLower(int index) {
		return legendTable[6][index][1];
	}

	public int getScanningUpper(int index) {
		return legendTable[6][index][2];
	}

	public int getSecondRangeColor(int slot) {
		return legendTable[1][slot][0];
	}

	public int getSecondRangeHigh(int slot) {
		return legendTable[1][slot][2];
	}

	public int getSecondRangeLow(int slot) {
		return legendTable[1][slot][1];
	}

	public int getSecondRangeValue(int slot) {
		return legendTable[1][slot][0];
	}

	public int getSeventhRangeHigh(int slot) {
		return legendTable[6][slot][2];
	}

	public int getSeventhRangeLow(int slot) {
		return legendTable[6][slot][1];
	}

	public int getSeventhRangeValue(int slot) {
		return legendTable[6][slot][0];
	}

	public int getSixthRangeHigh(int slot) {
		return legendTable[5][slot][2];
	}

	public int getSixthRangeLow(int slot) {
		return legendTable[5][slot][1];
	}

	public int getSixthRangeValue(int slot) {
		return legendTable[5][slot][0];
	}

	public int getSlot0Color(int slot) {
		return legendTable[0][slot][0];
	}

	public int getSlot0Max(int slot) {
		return legendTable[0][slot][2];
	}

	public int getSlot0Min(int slot) {
		return legendTable[0][slot][1];
	}

	public int getSlot1Color(int slot) {
		return legendTable[1][slot][0];
	}

	public int getSlot1Max(int slot) {
		return legendTable[1][slot][2];
	}

	public int getSlot1Min(int slot) {
		return legendTable[1][slot][1];
	}

	// the subway estimate's second and third values, as DrawEstimateView reads them
	public int getSlot1Value() {
		return (int) getSecondMeasurement();
	}

	public int getSlot2Color(int slot) {
		return legendTable[2][slot][0];
	}

	public int getSlot2Max(int slot) {
		return legendTable[2][slot][2];
	}

	public int getSlot2Min(int slot) {
		return legendTable[2][slot][1];
	}

	public int getSlot2Value() {
		return (int) getThirdMeasurement();
	}

	public int getSlot3Color(int slot) {
		return legendTable[3][slot][0];
	}

	public int getSlot3Max(int slot) {
		return legendTable[3][slot][2];
	}

	public int getSlot3Min(int slot) {
		return legendTable[3][slot][1];
	}

	public int getSlot4Color(int slot) {
		return legendTable[4][slot][0];
	}

	public int getSlot4Max(int slot) {
		return legendTable[4][slot][2];
	}

	public int getSlot4Min(int slot) {
		return legendTable[4][slot][1];
	}

	public int getSlot5Color(int slot) {
		return legendTable[5][slot][0];
	}

	public int getSlot5Max(int slot) {
		return legendTable[5][slot][2];
	}

	public int getSlot5Min(int slot) {
		return legendTable[5][slot][1];
	}

	public int getSlot6Color(int slot) {
		return legendTable[6][slot][0];
	}

	public int getSlot6Max(int slot) {
		return legendTable[6][slot][2];
	}

	public int getSlot6Min(int slot) {
		return legendTable[6][slot][1];
	}

	public int getSlot7Color(int slot) {
		return legendTable[7][slot][0];
	}

	public int getSlot7Max(int slot) {
		return legendTable[7][slot][2];
	}

	public int getSlot7Min(int slot) {
		return legendTable[7][slot][1];
	}

	public int getSlot8Color(int slot) {
		return legendTable[8][slot][0];
	}

	public int getSlot8Max(int slot) {
		return legendTable[8][slot][2];
	}

	public int getSlot8Min(int slot) {
		return legendTable[8][slot][1];
	}

	public int getThirdRangeColor(int slot) {
		return legendTable[2][slot][0];
	}

	public int getThirdRangeHigh(int slot) {
		return legendTable[2][slot][2];
	}

	public int getThirdRangeLow(int slot) {
		return legendTable[2][slot][1];
	}

	public int getThirdRangeValue(int slot) {
		return legendTable[2][slot][0];
	}

	public int getThroughputColor(int index) {
		return legendTable[2][index][0];
	}

	public int getThroughputLegendColor(int index) {
		return legendTable[2][index][0];
	}

	public int getThroughputLegendMax(int index) {
		return legendTable[2][index][2];
	}

	public int getThroughputLegendMin(int index) {
		return legendTable[2][index][1];
	}

	public double getThroughputLower(int index) {
		return legendTable[2][index][1];
	}

	public double getThroughputUpper(int index) {
		return legendTable[2][index][2];
	}

	public String getWifiLevelFilePath() {
		return getWifiLevelPath();
	}

	// The level file a first start writes: the pool's own defaults, in the lines the menus write.
	public static String getWifiLevelHeaderLine1() {
		return "WiFiLevel,-100,0,";
	}

	public static String getWifiLevelHeaderLine2() {
		return "ScanTime,0,";
	}

	public static String getWifiLevelHeaderLine3() {
		return "ScanSSID,,,,,,,";
	}

	public static String getWifiLevelHeaderLine4() {
		return "WiFiOption,0,";
	}

	public String getWifiLevelHigh() {
		return Integer.toString(rssiLevelMax);
	}

	public String getWifiLevelLow() {
		return Integer.toString(rssiLevelMin);
	}

	public String getWifiLevelPath() {
		return getBasePath() + "WifiLevel.txt";
	}

	public void setDrawingMarkers(boolean value) {
	}

	public int legendColorType0(int slot) {
		return legendTable[0][slot][0];
	}

	public int legendColorType1(int slot) {
		return legendTable[1][slot][0];
	}

	public int legendColorType2(int slot) {
		return legendTable[2][slot][0];
	}

	public int legendColorType3(int slot) {
		return legendTable[3][slot][0];
	}

	public int legendColorType4(int slot) {
		return legendTable[4][slot][0];
	}

	public int legendColorType5(int slot) {
		return legendTable[5][slot][0];
	}

	public int legendColorType6(int slot) {
		return legendTable[6][slot][0];
	}

	public int legendColorType7(int slot) {
		return legendTable[7][slot][0];
	}

	public int legendColorType8(int slot) {
		return legendTable[8][slot][0];
	}

	public int legendHighType0(int slot) {
		return legendTable[0][slot][2];
	}

	public int legendHighType1(int slot) {
		return legendTable[1][slot][2];
	}

	public int legendHighType2(int slot) {
		return legendTable[2][slot][2];
	}

	public int legendHighType3(int slot) {
		return legendTable[3][slot][2];
	}

	public int legendHighType4(int slot) {
		return legendTable[4][slot][2];
	}

	public int legendHighType5(int slot) {
		return legendTable[5][slot][2];
	}

	public int legendHighType6(int slot) {
		return legendTable[6][slot][2];
	}

	public int legendHighType7(int slot) {
		return legendTable[7][slot][2];
	}

	public int legendHighType8(int slot) {
		return legendTable[8][slot][2];
	}

	public int legendLowType0(int slot) {
		return legendTable[0][slot][1];
	}

	public int legendLowType1(int slot) {
		return legendTable[1][slot][1];
	}

	public int legendLowType2(int slot) {
		return legendTable[2][slot][1];
	}

	public int legendLowType3(int slot) {
		return legendTable[3][slot][1];
	}

	public int legendLowType4(int slot) {
		return legendTable[4][slot][1];
	}

	public int legendLowType5(int slot) {
		return legendTable[5][slot][1];
	}

	public int legendLowType6(int slot) {
		return legendTable[6][slot][1];
	}

	public int legendLowType7(int slot) {
		return legendTable[7][slot][1];
	}

	public int legendLowType8(int slot) {
		return legendTable[8][slot][1];
	}

	public void setLegend0Color(int value, int slot) {
		legendTable[0][slot][0] = value;
	}

	public void setLegend0Max(int value, int slot) {
		legendTable[0][slot][2] = value;
	}

	public void setLegend0Min(int value, int slot) {
		legendTable[0][slot][1] = value;
	}

	public void setLegend1Color(int value, int slot) {
		legendTable[1][slot][0] = value;
	}

	public void setLegend1Max(int value, int slot) {
		legendTable[1][slot][2] = value;
	}

	public void setLegend1Min(int value, int slot) {
		legendTable[1][slot][1] = value;
	}

	public void setLegend2Color(int value, int slot) {
		legendTable[2][slot][0] = value;
	}

	public void setLegend2Max(int value, int slot) {
		legendTable[2][slot][2] = value;
	}

	public void setLegend2Min(int value, int slot) {
		legendTable[2][slot][1] = value;
	}

	public void setLegend3Color(int value, int slot) {
		legendTable[3][slot][0] = value;
	}

	public void setLegend3Max(int value, int slot) {
		legendTable[3][slot][2] = value;
	}

	public void setLegend3Min(int value, int slot) {
		legendTable[3][slot][1] = value;
	}

	public void setLegend4Color(int value, int slot) {
		legendTable[4][slot][0] = value;
	}

	public void setLegend4Max(int value, int slot) {
		legendTable[4][slot][2] = value;
	}

	public void setLegend4Min(int value, int slot) {
		legendTable[4][slot][1] = value;
	}

	public void setLegend5Color(int value, int slot) {
		legendTable[5][slot][0] = value;
	}

	public void setLegend5Max(int value, int slot) {
		legendTable[5][slot][2] = value;
	}

	public void setLegend5Min(int value, int slot) {
		legendTable[5][slot][1] = value;
	}

	public void setLegend6Color(int value, int slot) {
		legendTable[6][slot][0] = value;
	}

	public void setLegend6Max(int value, int slot) {
		legendTable[6][slot][2] = value;
	}

	public void setLegend6Min(int value, int slot) {
		legendTable[6][slot][1] = value;
	}

	public void setLegend7Color(int value, int slot) {
		legendTable[7][slot][0] = value;
	}

	public void setLegend7Max(int value, int slot) {
		legendTable[7][slot][2] = value;
	}

	public void setLegend7Min(int value, int slot) {
		legendTable[7][slot][1] = value;
	}

	public void setLegend8Color(int value, int slot) {
		legendTable[8][slot][0] = value;
	}

	public void setLegend8Max(int value, int slot) {
		legendTable[8][slot][2] = value;
	}

	public void setLegend8Min(int value, int slot) {
		legendTable[8][slot][1] = value;
	}

	public void setLegendLine(String value, int index) {
		legendLine[index] = value;
	}

	public void setLegendMode(int value) {
		legendType = value;
	}

	public void setLegendRow0Value1(int value, int slot) {
		legendTable[0][slot][0] = value;
	}

	public void setLegendRow0Value2(int value, int slot) {
		legendTable[0][slot][1] = value;
	}

	public void setLegendRow0Value3(int value, int slot) {
		legendTable[0][slot][2] = value;
	}

	public void setLegendRow1Value1(int value, int slot) {
		legendTable[1][slot][0] = value;
	}

	public void setLegendRow1Value2(int value, int slot) {
		legendTable[1][slot][1] = value;
	}

	public void setLegendRow1Value3(int value, int slot) {
		legendTable[1][slot][2] = value;
	}

	public void setLegendRow2Value1(int value, int slot) {
		legendTable[2][slot][0] = value;
	}

	public void setLegendRow2Value2(int value, int slot) {
		legendTable[2][slot][1] = value;
	}

	public void setLegendRow2Value3(int value, int slot) {
		legendTable[2][slot][2] = value;
	}

	public void setLegendRow3Value1(int value, int slot) {
		legendTable[3][slot][0] = value;
	}

	public void setLegendRow3Value2(int value, int slot) {
		legendTable[3][slot][1] = value;
	}

	public void setLegendRow3Value3(int value, int slot) {
		legendTable[3][slot][2] = value;
	}

	public void setLegendRow4Value1(int value, int slot) {
		legendTable[4][slot][0] = value;
	}

	public void setLegendRow4Value2(int value, int slot) {
		legendTable[4][slot][1] = value;
	}

	public void setLegendRow4Value3(int value, int slot) {
		legendTable[4][slot][2] = value;
	}

	public void setLegendRow5Value1(int value, int slot) {
		legendTable[5][slot][0] = value;
	}

	public void setLegendRow5Value2(int value, int slot) {
		legendTable[5][slot][1] = value;
	}

	public void setLegendRow5Value3(int value, int slot) {
		legendTable[5][slot][2] = value;
	}

	public void setLegendRow6Value1(int value, int slot) {
		legendTable[6][slot][0] = value;
	}

	public void setLegendRow6Value2(int value, int slot) {
		legendTable[6][slot][1] = value;
	}

	public void setLegendRow6Value3(int value, int slot) {
		legendTable[6][slot][2] = value;
	}

	public void setLegendRow7Value1(int value, int slot) {
		legendTable[7][slot][0] = value;
	}

	public void setLegendRow7Value2(int value, int slot) {
		legendTable[7][slot][1] = value;
	}

	public void setLegendRow7Value3(int value, int slot) {
		legendTable[7][slot][2] = value;
	}

	public void setLegendRow8Value1(int value, int slot) {
		legendTable[8][slot][0] = value;
	}

	public void setLegendRow8Value2(int value, int slot) {
		legendTable[8][slot][1] = value;
	}

	public void setLegendRow8Value3(int value, int slot) {
		legendTable[8][slot][2] = value;
	}

	public void setNewLegendMode(boolean value) {
	}

	public void setRssiLevelMax(int value) {
		rssiLevelMax = value;
	}

	public void setRssiLevelMin(int value) {
		rssiLevelMin = value;
	}

	// The Wi-Fi level file, read at start: line 1 the RSSI level min/max, line 2 the scan time,
	// line 3 the SSID list, line 4 the Wi-Fi option (as menu_wifi_ssid_set and menu_setup2 write it).
	public void setWifiLevelLabel(String value, int index) {
		ssidFilters[index] = value;
	}

	public void setWifiLevelValue1(int value) {
		rssiLevelMin = value;
	}

	public void setWifiLevelValue2(int value) {
		rssiLevelMax = value;
	}

	public void setWifiLevelValue3(int value) {
		scanTime = value;
	}

	public void setWifiLevelValue4(int value) {
		wifiOption = value;
	}

	//----------------------------------------------------------------------
	// RF/mobile/network info
	//----------------------------------------------------------------------
	// Mobile network code (MNC text) as a number: 5 SKT, 8 KT, 6 LGU+.
	public int carrierCode(String value) {
		return parseNumber(value);
	}

	public int getConnectionHold() {
		return connectionHold;
	}

	public int getConnectionMode() {
		return networkMode;
	}

	// 3: the Call screen refreshes with or without a test, as System Info does
	public int getConnectionType() {
		return getConnectionState();
	}

	public float getCpuUsage() {
		return cpuUsage;
	}

	public int getDeviceCode() {
		return deviceType;
	}

	public String getDeviceInfo() {
		return modelName;
	}

	// the device code evveNex sets from the model name
	public int getDeviceModel() {
		return deviceType;
	}

	public int getDeviceType() {
		return deviceType;
	}

	// The free memory that System Info last read (setAvailableMemory).
	public long getFreeMemory() {
		return availableMemory;
	}

	public List getLteBtsList() {
		return lteBtsList;
	}

	public List getLteFemtocellList() {
		return lteFemtocellList;
	}

	public List getLteInBuildingRepeaterList() {
		return lteInBuildingRepeaterList;
	}

	public List getLteIndoorRepeaterList() {
		return lteIndoorRepeaterList;
	}

	public List getLteRepeaterList() {
		return lteRepeaterList;
	}

	public int getMaxRssi() {
		return rssiLevelMax;
	}

	public int getMinRssi() {
		return rssiLevelMin;
	}

	public static String getModelName() {
		return modelName;
	}

	public int getModelType() {
		return deviceType;
	}

	public int getNetworkMode() {
		return networkMode;
	}

	// the active network's type name (WIFI or a mobile one)
	public String getNetworkName() {
		return networkTypeName;
	}

	// Type name of the active connection ("WIFI", "MOBILE", ...), null without one.
	public String getNetworkType() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null) {
			return null;
		}
		return info.getTypeName();
	}

	public static String getNetworkTypeName() {
		return networkTypeName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	// the phone's radio type (TelephonyManager.PHONE_TYPE_*)
	public int getPhoneType() {
		return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
	}

	// the serving cell's primary scrambling code, -1 when the phone does not know it
	public int getPsc() {
		CellLocation cell = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation();
		return cell instanceof GsmCellLocation ? ((GsmCellLocation) cell).getPsc() : -1;
	}

	public int getRssi(int index) {
		return scanLevel[index];
	}

	public double getRssiAvg() {
		return rssiAvg;
	}

	public int getRssiMax() {
		return rssiMax;
	}

	public int getRssiMin() {
		return rssiMin;
	}

	// the estimate segment layer, as DrawEstimateView reads it
	public int getSignalValue() {
		return getSegmentLayer();
	}

	public List getWcdmaBtsList() {
		return wcdmaBtsList;
	}

	public List getWcdmaHomeRepeaterList() {
		return wcdmaHomeRepeaterList;
	}

	public List getWcdmaInBuildingRepeaterList() {
		return wcdmaInBuildingRepeaterList;
	}

	public List getWcdmaIndoorRepeaterList() {
		return wcdmaIndoorRepeaterList;
	}

	public List getWcdmaRepeaterList() {
		return wcdmaRepeaterList;
	}

	// The downloaded Wi-Fi AP sites are the table the Wi-Fi screens look APs up in.
	public List getWifiApList() {
		return vendorTable;
	}

	// the site list of a kind as the site download numbers them: 0-4 LTE, 5-9 WCDMA, 10 Wi-Fi AP
	public List getSiteList(int kind) {
		List[] lists = { lteBtsList, lteRepeaterList, lteIndoorRepeaterList, lteInBuildingRepeaterList,
				lteFemtocellList, wcdmaBtsList, wcdmaRepeaterList, wcdmaIndoorRepeaterList,
				wcdmaInBuildingRepeaterList, wcdmaHomeRepeaterList, vendorTable };
		return lists[kind];
	}

	public boolean isRemoteConnected() {
		return mainHandler != null;
	}

	public static void prepareNetwork() {
		// The organization look-ups that follow run on the calling (UI) thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	}

	public void setAvailableMemory(long value) {
		availableMemory = value;
	}

	// the idle logging prompt's flags (InputConfirmListener): nothing reads them
	public void setBtsKindFlag(int value) {
	}

	// The site download's cell (CellLocationHandler): nothing reads it.
	public void setCellId(int value) {
	}

	// the Wi-Fi loop's notes: nothing reads them
	public void setConnectedApFound(int value) {
	}

	public void setCpuUsage(float value) {
		cpuUsage = value;
	}

	public void setDeviceType(int value) {
		deviceType = value;
	}

	// a site kind's list is loaded: the map's layer buttons (hasLayerData) may show it
	public void setExcelLoaded(boolean value, int kind) {
		layerData[kind] = value;
	}

	public void setLac(int value) {
	}

	public void setNetworkId(int value) {
		networkId = value;
	}

	public void setNetworkMode(int value) {
		networkMode = value;
	}

	// the FTP runner's state text in its test's slot, as the Call and map screens read it
	public void setNetworkStatus(int value, String text) {
		setCallStateText(value, text);
	}

	public void setNetworkTypeName(String value) {
		networkTypeName = value;
	}

	public void setPhoneNumber(String value) {
		phoneNumber = value;
	}

	// System Info's own memory figure: nothing reads it
	public void setProcessMemory(int value) {
	}

	// the RF screen's radio family and default RSSI: nothing reads them
	public void setRadioFamily(int value) {
	}

	public void setReferenceRssi(int value) {
	}

	public void setRssi(int value) {
		wifiRssi = value;
	}

	public void setRssiAverage(double value) {
		rssiAvg = value;
	}

	public void setRssiMax(int value) {
		rssiMax = value;
	}

	public void setRssiMin(int value) {
		rssiMin = value;
	}

	// plan main's network choice: nothing reads it (the plan file keeps it)
	public void setWcdmaFlag(boolean value) {
	}

	// a new LTE base station list: the map redraws that layer if it is shown
	public void updateLteBtsData() {
		final viewMapGoogleAct map = (viewMapGoogleAct) viewMapGoogleAct.mainContext;
		if (map != null)
			map.runOnUiThread(new Runnable() {
				public void run() {
					map.showSites(0, map.optionFlagB);
				}
			});
	}

	//----------------------------------------------------------------------
	// wifi info
	//----------------------------------------------------------------------
	public void applyConfig() {
	}

	public String getApBssid(int index) {
		return scanBssid[index];
	}

	public int getApChannel(int index) {
		return scanChannel[index];
	}

	public int getApLevel(int index) {
		return scanLevel[index];
	}

	// the downloaded Wi-Fi AP list (getWifiApList), where the channel tables and RSSI screens find AP names
	public ArrayList getApNameList() {
		return vendorTable;
	}

	public ArrayList getApTable() {
		return vendorTable;
	}

	public String getBssid(int index) {
		return scanBssid[index];
	}

	public String getCapabilities(int index) {
		return scanCapabilities[index];
	}

	public int getChannel(int index) {
		return scanChannel[index];
	}

	public static int getChannelTable24() {
		return 41;
	}

	public static int getChannelTable5() {
		return 40;
	}

	public String getChannelText() {
		return String.valueOf(frequencyToChannel(wifiFrequency));
	}

	public String getConnectedBssid() {
		return wifiBssid;
	}

	public int getConnectedFrequency() {
		return wifiFrequency;
	}

	public int getConnectedLinkSpeed() {
		return linkSpeed;
	}

	public int getConnectedNetworkId() {
		return networkId;
	}

	public int getConnectedRssi() {
		return wifiRssi;
	}

	public String getConnectedSsid() {
		return wifiSsid;
	}

	public int getConnectedText() {
		return 1;
	}

	public int getDefaultNicIndex() {
		return defaultNicIndex;
	}

	public String getFilterBssid(int index) {
		return ssidFilters[index];
	}

	public int getFreq(int index) {
		return scanFrequency[index];
	}

	public int getFrequency(int index) {
		return scanFrequency[index];
	}

	public int getMaxFreq() {
		return maxFreq;
	}

	public int getMinFreq() {
		return minFreq;
	}

	public String getScanBssid(int index) {
		return scanBssid[index];
	}

	public String getScanCapabilities(int index) {
		return scanCapabilities[index];
	}

	public int getScanEnabled() {
		return scanEnabled;
	}

	public int getScanFrequency(int index) {
		return scanFrequency[index];
	}

	public int getScanLevel(int index) {
		return scanLevel[index];
	}

	public int getScanSortMode() {
		return scanSortMode;
	}

	public String getScanSsid(int index) {
		return scanSsid[index];
	}

	public int getScanTime() {
		return scanTime;
	}

	public int getScanTimestamp(int index) {
		return scanTimestamp[index];
	}

	public int getSelectedNicIndex() {
		return selectedNicIndex;
	}

	public String getSelectedSsid() {
		return wifiSsid;
	}

	public String getSelectedSsid(int index) {
		return ssidFilters[index];
	}

	public String getSsid(int index) {
		return scanSsid[index];
	}

	public String getSsidFilter(int index) {
		return ssidFilters[index];
	}

	public String getStrWIFISSDIScanValue(int index) {
		return ssidFilters[index];
	}

	public ArrayList getVendorTable() {
		return vendorTable;
	}

	public String getWifiBssid() {
		return wifiBssid;
	}

	public String getWifiBssid(int index) {
		return scanBssid[index];
	}

	public String getWifiCapabilities() {
		return wifiCapabilities;
	}

	public String getWifiCapabilities(int index) {
		return scanCapabilities[index];
	}

	public int getWifiChannel(int index) {
		return scanChannel[index];
	}

	public int getWifiFrequency() {
		return wifiFrequency;
	}

	public int getWifiFrequency(int index) {
		return scanFrequency[index];
	}

	public ArrayList getWifiInfoList() {
		return wifiInfoList;
	}

	public int getWifiLinkSpeed() {
		return linkSpeed;
	}

	public String getWifiMac(int index) {
		return scanBssid[index];
	}

	public int getWifiRssi() {
		return wifiRssi;
	}

	public int getWifiRssi(int index) {
		return scanLevel[index];
	}

	public int getWifiRxLevel() {
		return wifiRssi;
	}

	public String getWifiSsid() {
		return wifiSsid;
	}

	public String getWifiSsid(int index) {
		return scanSsid[index];
	}

	public void setApCapabilities(String value) {
		wifiCapabilities = value;
	}

	public void setApFrequency(int value) {
		wifiFrequency = value;
	}

	public void setBssid(String value) {
		wifiBssid = value;
	}

	public void setChannelTable(int value) {
		tabIndex = value;
	}

	public void setLinkSpeed(int value) {
		linkSpeed = value;
	}

	// the route editor's screen change: the tab to show, and the flag asking for it
	public void setNicIndex(int value) {
		changeScreen(value);
	}

	public void setNicMode(int value) {
		setScreenChangeFlag(value);
	}

	// scan-order copies of the scan table: nothing reads them, and with sort mode 0 the table keeps scan order
	public void setRawScanBssid(String value, int index) {
	}

	public void setRawScanCapabilities(String value, int index) {
	}

	public void setRawScanChannel(int value, int index) {
	}

	public void setRawScanFrequency(int value, int index) {
	}

	public void setRawScanLevel(int value, int index) {
	}

	public void setRawScanSsid(String value, int index) {
	}

	public void setScanAvailable(int value) {
	}

	public void setScanBssid(String value, int index) {
		scanBssid[index] = value;
	}

	public void setScanCapabilities(String value, int index) {
		scanCapabilities[index] = value;
	}

	public void setScanChannel(int value, int index) {
		scanChannel[index] = value;
	}

	public void setScanEnabled(int value) {
		scanEnabled = value;
	}

	public void setScanFrequency(int value, int index) {
		scanFrequency[index] = value;
	}

	// the newer app version's major number (RfInfoMessageHandler): nothing reads it
	public void setScanLevel(int value) {
	}

	public void setScanLevel(int value, int index) {
		scanLevel[index] = value;
	}

	public void setScanSsid(String value, int index) {
		scanSsid[index] = value;
	}

	public void setSsid(String value) {
		wifiSsid = value;
	}

	public void setStrWIFISSDIScanValue(String value, int index) {
		ssidFilters[index] = value;
	}

	// plan main's network choice: nothing reads it (the plan file keeps it)
	public void setWifiFlag(boolean value) {
	}

	public void setWifiOption(int value) {
		wifiOption = value;
	}

	public int getWifiOption() {
		return wifiOption;
	}

	// Starts a Wi-Fi scan; the results come to the screens through the scan table.
	public void startScan(int value) {
		((WifiManager) getSystemService(Context.WIFI_SERVICE)).startScan();
	}

	//----------------------------------------------------------------------
	// map/estimate/inbuilding/gps
	//----------------------------------------------------------------------
	public void addPosition(double x, double y, long time) {
		// Row layout read by ResultMapInbuildingView: type (non-zero = waypoint), time, x, y.
		routePoints.add(new ArrayList(Arrays.asList("1", Long.toString(time), Double.toString(x), Double.toString(y))));
	}

	// the fail count the report's Map page shows; nothing sets reportFailCount, so it reads 0
	public int getReportFailCount() {
		return reportFailCount;
	}

	public void setReleasedKeyCode(int value) {
		releasedKeyCode = value;
	}

	public void clearMapData() {
		routePoints.clear();
	}

	public String getApAddress(int index) {
		return scanSsid[index];
	}

	public static Bitmap getBitmap() {
		return bitmap;
	}

	// The address as WifiInfo.getIpAddress() gives it: the dotted text set by viewRfInfoAct, first
	// byte lowest.
	public int getConnectedIpAddress() {
		int value = 0;
		String[] bytes = ipAddress == null ? new String[0] : ipAddress.split("\\.");
		for (int i = 0; i < bytes.length && i < 4; i++)
			value |= (parseNumber(bytes[i]) & 0xff) << (8 * i);
		return value;
	}

	public String getConnectedMacAddress() {
		return macAddress;
	}

	public double getCurrentLatitude() {
		return latitude;
	}

	public Location getCurrentLocation() {
		return location;
	}

	public double getCurrentLongitude() {
		return longitude;
	}

	public static int getDefaultMeasureMode() {
		return defaultMeasureMode;
	}

	public double getEndLatitude() {
		return endLatitude;
	}

	public double getEndLongitude() {
		return endLongitude;
	}

	public int getEstimateMode() {
		return estimateMode;
	}

	public byte[] getImageBytes() {
		return imageBytes;
	}

	public int getInbuildingIndex() {
		return inbuildingIndex;
	}

	// 1 when the map type is Inbuilding: a test then logs the in-building records
	public int getInbuildingMode() {
		return mapMode;
	}

	public int getIndoorMode() {
		return mapMode;
	}

	public int getIndoorPoint() {
		return indoorPoint;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLatitudeValue() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLongitudeValue() {
		return longitude;
	}

	public String getMapId() {
		return mapId;
	}

	public int getMapImageType() {
		return mapImageType;
	}

	public int getMapMode() {
		return mapMode;
	}

	public String getMapSetting() {
		return mapSetting;
	}

	// the Wi-Fi screens' back key refuses to quit while a test runs
	public int getMeasureState() {
		return testState;
	}

	// 1 would hide the walk and subway screens' plan-move controls; nothing in the code sets it
	public int getRouteMode() {
		return routeMode;
	}

	public ArrayList getRoutePoints() {
		return routePoints;
	}

	// the walk's and the subway's second and third indicators: the Wi-Fi RSSI and the throughput,
	// binned by legend kinds 1 and 2 as the live map bins them
	public double getSecondMeasurement() {
		return getWifiRssi();
	}

	// the walk screen redraws its segments in the legend type its spinner chose
	public int getSegmentLayer() {
		return legendType;
	}

	public double getStartLatitude() {
		return latitude;
	}

	public double getStartLongitude() {
		return longitude;
	}

	public static int getSubwayActivityMode() {
		return subwayActivityMode;
	}

	public double getThirdMeasurement() {
		return getThroughput();
	}

	public String getWifiMacAddress() {
		return macAddress;
	}

	public boolean hasLayerData(int index) {
		return layerData[index];
	}

	public boolean isFollowMap() {
		return followMap;
	}

	public boolean isRouteReloadPending() {
		return routeReloadPending;
	}

	public void notifyMapImageData() {
	}

	public void prepareEstimate() {
		routePoints.clear();
	}

	public void recordPosition(double x, double y, long time) {
		addPosition(x, y, time);
	}

	public static void resetMapSession() {
	}

	public void resetRouteData() {
		routePoints.clear();
	}

	// Takes the phone's newest fix from its enabled providers into the pool, test or not: the
	// outdoor map follows it and the idle log records it.
	public void sampleLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location newest = null;
		for (String provider : manager.getProviders(true)) {
			Location fix = manager.getLastKnownLocation(provider);
			if (fix != null && (newest == null || fix.getTime() > newest.getTime()))
				newest = fix;
		}
		if (newest == null)
			return;
		location = newest;
		latitude = newest.getLatitude();
		longitude = newest.getLongitude();
	}

	public void setAltitude(double value) {
	}

	public void setAppliedScale(int value) {
		legendType = value;
	}

	public void setBackgroundImage(String value) {
	}

	public void setBackgroundName(String value) {
	}

	public void setBackgroundType(int value) {
	}

	public static void setBitmap(Bitmap value) {
		bitmap = value;
	}

	public void setBuildingInfo(String value) {
	}

	public void setBuildingName(String value) {
	}

	public void setCityIndex(int value) {
	}

	public void setDistance(int value) {
		distance = value;
	}

	public int getDistance() {
		return distance;
	}

	public void setEndLatitude(double value) {
		endLatitude = value;
	}

	public void setEndLongitude(double value) {
		endLongitude = value;
	}

	// the walk test's reset ends the estimate that startEstimate began
	public void setEstimateActive(boolean value) {
		estimateMode = value ? 1 : 0;
	}

	public void setEstimateStatus(int value) {
	}

	public void setExtraBuildingInfo(String value) {
	}

	public void setExtraBuildingName(String value) {
	}

	public void setFollowMap(boolean value) {
		followMap = value;
	}

	public void setInbuildingIndex(int value) {
		inbuildingIndex = value;
	}

	public void setIndoorPoint(int value) {
		indoorPoint = value;
	}

	public void setIpAddress(String value) {
		ipAddress = value;
	}

	public void setLatitude(Double value) {
		latitude = value;
	}

	public void setLatitude(double value) {
		latitude = value;
	}

	public void setLocation(Location value) {
		location = value;
	}

	public void setLocationSource(int value) {
	}

	public void setLongitude(Double value) {
		longitude = value;
	}

	public void setLongitude(double value) {
		longitude = value;
	}

	public void setMacAddress(String value) {
		macAddress = value;
	}

	// the map's legend kind (its spinner's choice), read back on the map's resume
	public void setMapDisplayKind(int value) {
		legendKind = value;
	}

	// Keeps the first length bytes of the received map image.
	public void setMapImage(byte[] value, int length) {
		imageBytes = new byte[length];
		System.arraycopy(value, 0, imageBytes, 0, length);
	}

	public void setMapImageMode(int value) {
	}

	public void setMapImageName(String value) {
	}

	public void setMapImageType(int value) {
		mapImageType = value;
	}

	public void setMapParam(int value) {
	}

	public void setMapType(int value) {
		mapMode = value;
	}

	public void setMapViewState(int value) {
	}

	public void setMeasureMode(int value) {
	}

	public void setOverlay(int value) {
	}

	// a waypoint the walk reached, in the running test's log
	public void setPosition(double x, double y, long time) {
		if (logState == 1) {
			writeMapPoint(x, y);
		}
	}

	// the route editor saved the default route: the walk test reloads it when it shows
	public void setRouteEnabled(boolean value) {
		routeReloadPending = value;
	}

	public void setRouteReloadPending(boolean value) {
		routeReloadPending = value;
	}

	public void setScaleIndex(int value) {
		legendType = value;
	}

	public void startEstimate() {
		estimateMode = 1;
	}

	public void updatePosition(double x, double y, long time) {
	}

	//----------------------------------------------------------------------
	// misc/ui state
	//----------------------------------------------------------------------
	public void addBaseStationRow(ArrayList value) {
		baseStations.add(value);
	}

	public void clearData() {
		routePoints.clear();
		baseStations.clear();
		replayList.clear();
		replayEventList.clear();
		wifiInfoList.clear();
	}

	public ArrayList cs_getBsInfo() {
		return baseStations;
	}

	public int getAutoUpdateMode() {
		return autoUpdateMode;
	}

	// The text the Wi-Fi loop's auto update parses back into the VOD plan's traffic time
	// (setPlan6Field4): that traffic time itself, as the plan file holds it.
	public String getAutoUpdateSource() {
		return Integer.toString(vodTrafficTime);
	}

	public String getDefaultName() {
		return defaultName;
	}

	public static int getDefaultReportPeriod() {
		return defaultReportPeriod;
	}

	// the name entered last (setName) fills the next name prompt
	public String getDefaultValue() {
		return name;
	}

	public long getEndTime() {
		return endTime;
	}

	// 1 while a test runs: Back then only tells to stop it
	public int getExitLockMode() {
		return getTestState();
	}

	// the FTP plan's Pending Time, logged as the plan record's last field
	public int getFirstInterval() {
		return ftpPlanValue[14];
	}

	public int getForceUpdate() {
		return forceUpdate;
	}

	// the device code: the toolbar's Graph switches on the same codes as the views' list
	public int getGraphMode() {
		return deviceType;
	}

	public int getGraphType() {
		return graphType;
	}

	public int getHistoryResetFlag() {
		return historyResetFlag;
	}

	public TextView getInfoView() {
		return replayStateView;
	}

	// the first number entered last fills the idle logging prompt
	public String getInputText() {
		return firstInput;
	}

	public int getLogEnabled() {
		return logSaveMode;
	}

	public static int getMaxApIndex() {
		return 99;
	}

	public int getMode() {
		return mode;
	}

	public static String getPharosHeaderLine1() {
		return "Scan,1,";
	}

	public static String getPharosHeaderLine2() {
		return "Option,1,1.0,";
	}

	public int getPharosMajorVersion() {
		return pharosMajorVersion;
	}

	public int getPharosMinorVersion() {
		return pharosMinorVersion;
	}

	public int getReadyText() {
		return 0;
	}

	// the bytes the running transfer has received, as its runner sets them (VOD's traffic text)
	public float getReceivedSize() {
		return totalBytes;
	}

	public static int getRowLimit() {
		return 99;
	}

	public int getRunMode() {
		return getTestState();
	}

	// the FTP plan's Pending kbps, logged before the Pending Time
	public int getSecondInterval() {
		return ftpPlanValue[15];
	}

	// the estimate mode last chosen (setDisplayMode)
	public int getSelectedMode() {
		return displayMode;
	}

	// The screens' Back: 1 (a notice to stop the test first) while a test runs, else the exit question.
	public int getSenderType() {
		return isTestRunning() ? 1 : 0;
	}

	public int getServiceType() {
		return callType;
	}

	// the packet time of the log records the FTP and VOD runners write
	public long getSessionId() {
		return getLogTime();
	}

	public int getStatisticsFlag() {
		return statisticsFlag;
	}

	public void getStatus() {
	}

	public TextView getStatusView() {
		return replayStateView;
	}

	// the call history shows its record while a log is replayed
	public int getTextMode() {
		return replayMode;
	}

	public int getTimeMode() {
		return timeMode;
	}

	public long getTimestamp() {
		return getTimeStamp();
	}

	public int getUpdateFlag() {
		return updateFlag;
	}

	public int getUpdateMode() {
		return updateMode;
	}

	public int getUpDownMode() {
		return ftpPlanValue[9];
	}

	public String getUserName() {
		return userName;
	}

	public void initialize() {
	}

	public void initSettings() {
	}

	// the back key goes to the main handler, as on the other screens
	public boolean isAccessMode() {
		return mainHandler != null;
	}

	public boolean isExitRequested() {
		return exitRequested;
	}

	public boolean isHomeAltMode() {
		return homeAltMode;
	}

	public boolean isPopupShown() {
		return mainHandler != null;
	}

	public boolean isRepeatMode() {
		return isScenarioRunning();
	}

	public void markChanged(int value) {
		refreshFlag = value;
	}

	public void markFinished() {
		exitRequested = true;
	}

	public void notifyDataChanged() {
	}

	public static void notifyEmptyReport() {
	}

	public void prepareReport() {
	}

	public void refreshData() {
	}

	public static void refreshStatus() {
	}

	// Drops the pool's reference to the decoded map bitmap.
	public void releaseImage() {
		bitmap = null;
	}

	public void setActivityMode(int value) {
	}

	public void setActivityPaused(boolean value) {
	}

	public void setAuxAverage(double value) {
	}

	public void setAuxMax(double value) {
	}

	public void setAuxMin(double value) {
	}

	// the map screens' busy flag: nothing reads it
	public void setBusy(boolean value) {
	}

	public void setCaptureMode(int value) {
	}

	// a test's end: the call history appends its statistics row
	public void setCh_stat_updata_flag(int value) {
		setStatisticsFlag(value);
	}

	public void setChStatUpdateFlag(int value) {
		setStatisticsFlag(value);
	}

	// the idle logging prompt's flags: nothing reads them
	public void setConfirmFlag(int value) {
	}

	public void setDataFlag(int value) {
	}

	public void setDescription(String value) {
	}

	public void setEndTime(long value) {
		endTime = value;
	}

	public void setEndTime(int index, long value) {
	}

	public void setExtraAverage(double value) {
	}

	public void setExtraMax(double value) {
	}

	public void setExtraMin(double value) {
	}

	// the Logging dialog's first field, offered again when it next opens
	public void setFirstInput(String value) {
		firstInput = value;
		logName = value;
	}

	// a plan screen's start marks a new plan, whose record the voice runner writes first
	public void setFlag(int value) {
		newPlanFlag = value;
	}

	public void setGraphLoading(boolean value) {
	}

	public void setGroupName(String value) {
	}

	public void setHistoryResetFlag(int value) {
		historyResetFlag = value;
	}

	public void setHomeAltMode(boolean value) {
		homeAltMode = value;
	}

	// the key last pressed on a replay or report screen: nothing reads it
	public void setKeyUpCode(int value) {
	}

	// the "Map Type" choice: 0 Outdoor, 1 Inbuilding, 2 Subway (also set by plan main's Map Type)
	public void setKindOption(int value) {
		mapMode = value;
	}

	public void setLastKeyCode(int value) {
	}

	// the VOD runner's last time: nothing reads it
	public void setLastTime(long value) {
	}

	public void setLineIndex(int value) {
	}

	// a report screen's loading flag: nothing reads it
	public void setLoading(boolean value) {
	}

	// the HTTP runner's idle time, the slot's idle time
	public void setLoadTime(int index, long value) {
		slotIdleTime[index] = value;
	}

	public void setLogEnabled(int value) {
		logSaveMode = value;
	}

	public void setLoggingFlag(int value) {
	}

	public void setMode(int value) {
		mode = value;
	}

	public void setName(String value) {
		name = value;
		logName = value;
	}

	public void setOnOffIndex(int value) {
	}

	public void setPharosMajorVersion(int value) {
		pharosMajorVersion = value;
	}

	public void setPharosMinorVersion(int value) {
		pharosMinorVersion = value;
	}

	public void setPharosOptionMode(int value) {
		pharosOptionMode = value;
	}

	public int getPharosOptionMode() {
		return pharosOptionMode;
	}

	// the FTP file's percent done, one value with the VOD file's (setFileRcvPercent)
	public void setProgress(int value) {
		setFileRcvPercent(value);
	}

	// nothing reads it
	public void setProgressTime(long value) {
	}

	public void setReportPeriod(int value) {
	}

	public void setReportPeriodMode(int value) {
	}

	public void setRunFlag(int value) {
	}

	public void setSampleTotal(long value) {
	}

	public void setSampleValue(long value) {
	}

	public void setSaveMode(int value) {
		logSaveMode = value;
	}

	public void setSecondInput(String value) {
	}

	// nothing reads it
	public void setSelectionChanged(boolean value) {
	}

	public void setSessionIndex(int value) {
	}

	public void setSpeed(float value) {
	}

	public void setStartFlag(int value) {
	}

	public void setStatisticsFlag(int value) {
		statisticsFlag = value;
	}

	// the voice runner's state code: nothing reads it
	public void setStatusText(int value) {
	}

	public void setStatusText(int index, String value) {
		setCallStateText(index, value);
	}

	// The stop dialogs' stop request ends the running test (the Stop tab asks it with none running).
	public void setStopFlag(int value) {
		if (value == 1 && getTestState() == getRunningState())
			stopCall();
	}

	// The subway test's Stop: the stop request that ends the running test.
	public void setStopRequest(int value) {
		setStopFlag(value);
	}

	public void setTotalTime(long value) {
		totalTime = value;
	}

	public void setTypeMaxTime(int index, long value) {
	}

	public void setTypeMinTime(int index, long value) {
	}

	public void setTypeTotalTime(int index, long value) {
	}

	public void setUserName(String value) {
		userName = value;
	}

	public void shutdown() {
		exitRequested = true;
	}

	public void startStatusCheck() {
	}

	public static void updateSettings() {
	}

	int apCount;
	// no screen turns it off: a test's closed log goes to the data server when the test ends
	int autoUpload = 1;
	double averageRate;
	double averageThroughput;
	int callIndex;
	// no screen picks a 3G or HD voice kind: ViewCallState2's kind label stays the selected test's
	int callKindType = 0;
	// ViewCallState2, its reader, is the voice runner's call overlay: it shows the voice counts (0)
	int callModeSelect = 0;
	int callStopIndex;
	// the kind of the test, of its log and of the analysed or replayed log: 0 voice, 1 FTP, 2 HTTP, 3 VOD, 4 ping,
	// 5 scenario, 6 idle (the plan screens and runners set it under several names)
	int callType;
	// The voice runner's status texts, after ready (0) and connected (1).
	int callingText = 2;
	// 3 lets System Info refresh every 3 s with or without a test; nothing sets another state.
	int connectionState = 3;
	float currentRate;
	// the voice test answers its terminating calls itself (0); no setting changes it
	int dataCallMode = 0;
	// no data state to refresh at a VOD test's end (refreshDataState has nothing to do)
	int dataState = 0;
	int dropCount;
	int dropText = 5;
	int dropTime;
	String eighthPlanDefault = ""; // a first start creates the plan file empty; its plan screen fills it
	int eventTime;
	// no setting turns the extra log on (the option file has none)
	int extraLogFlag = 0;
	int extraLogMode = 0;
	int extraLogTime;
	int extraLogValue;
	int failCount;
	int failText = 4;
	String fifthPlanDefault = ""; // a first start creates the plan file empty; its plan screen fills it
	int fifthTestState;
	String fileName;
	int fileRcvPercent;
	String firstPlanDefault = ""; // a first start creates the plan file empty; its plan screen fills it
	int firstTestState;
	String fourthPlanDefault = ""; // a first start creates the plan file empty; its plan screen fills it
	int fourthTestState;
	long ftpFileSize;
	int ftpFlag;
	int historyRowCount;
	boolean httpFlag;
	float httpThroughput;
	// 1 when the user named the test's log at its start (OK), 0 when he started it without (Cancel)
	int logSaveMode;
	// 1 from a runner's start of its saved log until the log is closed: its records go in meanwhile
	int logState;
	// Setup names one data server: logs go to it alone, there is no sub server
	boolean mainServerOnly = true;
	String mapImagePath;
	static int maxScanCount = MAX_ITEMS;
	int minScanCount = 0; // nothing sets another: the 5 GHz rows show up to getMaxScanCount APs
	int newCallFlag;
	int newPlanFlag;
	int pendingCount;
	boolean pingFlag;
	double pingRtt;
	int repeatCount;
	// 1 from a replay's open until its stop: the screens show the records the replay fills, not the phone's values
	int replayMode;
	ImageButton replayOpenButton;
	static int replayOption;
	ImageButton replayPauseButton;
	int replayPosition;
	SeekBar replaySeekBar;
	ImageButton replayStartButton;
	int replayState;
	TextView replayStateView;
	ImageButton replayStopButton;
	int replayTotal;
	int replay_progress_index;
	int replay_progress_state;
	// the report's network: the analysed logs are Wi-Fi logs (FileList's servingFlag 2), so its Table
	// page is the Wi-Fi one
	int reportTitle = 2;
	long resultCallTime;
	double resultRate;
	long resultSetupTime;
	int resultSiteIndex;
	int resultSiteNumber;
	String resultText;
	double rttAvg;
	double rttMax;
	double rttMin;
	int runState;
	int scanResultCount;
	int scenarioCycle;
	boolean scenarioFlag;
	// the scenario plan has no interval: its steps follow one another
	int scenarioInterval = 0;
	int scenarioStatus;
	// a scenario plan has 8 steps (viewRfInfoAct's step slots)
	static int scenarioStepCount = 8;
	String secondPlanDefault = ""; // a first start creates the plan file empty; its plan screen fills it
	int secondTestState;
	// 1 while the data server connection is logged in
	int serverState;
	// Map Setup's OK confirms (0); no screen sets another mode
	int setupMode = 0;
	String seventhPlanDefault = ""; // a first start creates the plan file empty; its plan screen fills it
	String sixthPlanDefault = ""; // a first start creates the plan file empty; its plan screen fills it
	long startTime;
	int[] stateElapsedTimeTable = new int[16];
	int[] stateTotalTimeTable = new int[16];
	// no sub server: no sub RF log
	int subRfLogMode = 0;
	int successCount;
	int successText = 3;
	int testMode;
	String testName;
	String thirdPlanDefault = ""; // a first start creates the plan file empty; its plan screen fills it
	int thirdTestState;
	double throughputAvg;
	double throughputMax;
	double throughputMin;
	int timeoutCount;
	int[] timeoutCountTable = new int[16];
	long totalBytes;
	int totalCount;
	int[] trafficCountTable = new int[16];
	int updateFlag;
	int uploadText = 6;
	boolean vodFlag;
	int voiceCallFlag;
	boolean voiceFlag;
	// the voice plan has no reserved field
	int voiceReserved = 0;
	int voiceSpeech;

	// ---- Plan records. The plan screens load and save them under letter names, viewRfInfoAct
	// loads the same fields as setPlan{k}Field{n}: one value each, indexed by the field number of
	// the plan file line.
	int[] voicePlanValue = new int[12];
	String voicePlanText = "";
	int[] ftpPlanValue = new int[20];
	String[] ftpPlanText = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
	int[] httpPlanValue = new int[5];
	String[] httpPlanEntry = new String[30];
	int serverNo;
	String serverIp = "";
	int serverPort = 21;
	String serverUserId = "";
	String serverPassword = "";
	String serverFolder = "";
	int scenarioCount;
	int[] scenarioValue = new int[10];
	String[] scenarioLabel = { "None", "None", "None", "None", "None", "None", "None", "None", "None", "None" };
	int vodTotalCount;
	String vodUrl = "";
	int vodIdleTime;
	int vodTrafficTime;
	String[] vodType = { "", "", "", "", "" };
	int[] pingPlanValue = new int[7];
	String pingPlanHost = "";

	// Per-test-kind result slots (0 voice, 1 FTP, 2 HTTP, 3 VOD, 4 ping), cleared at call start.
	int[] slotSuccess = new int[5];
	int[] slotDrop = new int[5];
	int[] slotFail = new int[5];
	int[] slotAttempt = new int[5];
	long[] slotIdleTime = new long[5];
	long[] slotSetupTime = new long[5];
	long[] slotTrafficTime = new long[5];
	String[] slotText = { "", "", "", "", "" };

	// voice plan (record 0): fields 1..11 in voicePlanValue, field 3 (the calling number) in voicePlanText
	public int getPlan0Field1() {
		return voicePlanValue[1];
	}

	public int getVoiceMode() {
		return voicePlanValue[7];
	}

	public int getVoiceLinkedOption() {
		return voicePlanValue[8];
	}

	public int getVoiceTotalTime() {
		return voicePlanValue[9];
	}

	public int getVoiceMToM() {
		return voicePlanValue[10];
	}

	public int getVoiceOption() {
		return voicePlanValue[11];
	}

	public void setPlan0Field1(int value) {
		voicePlanValue[1] = value;
	}

	public void setPlan0Field2(int value) {
		voicePlanValue[2] = value;
	}

	public void setPlan0Field3(String value) {
		voicePlanText = value;
	}

	public void setPlan0Field4(int value) {
		voicePlanValue[4] = value;
	}

	public void setPlan0Field5(int value) {
		voicePlanValue[5] = value;
	}

	public void setPlan0Field6(int value) {
		voicePlanValue[6] = value;
	}

	public void setPlan0Field7(int value) {
		voicePlanValue[7] = value;
	}

	public void setVoiceCallCount(int value) {
		voicePlanValue[2] = value;
	}

	public void setVoiceTarget(String value) {
		voicePlanText = value;
	}

	public void setVoiceTrafficTime(int value) {
		voicePlanValue[4] = value;
	}

	public void setVoiceIdleTime(int value) {
		voicePlanValue[5] = value;
	}

	public void setVoiceSetupTime(int value) {
		voicePlanValue[6] = value;
	}

	public void setVoiceMode(int value) {
		voicePlanValue[7] = value;
	}

	public void setVoiceLinkedOption(int value) {
		voicePlanValue[8] = value;
	}

	public void setVoiceTotalTime(int value) {
		voicePlanValue[9] = value;
	}

	public void setVoiceMToM(int value) {
		voicePlanValue[10] = value;
	}

	public void setVoiceOption(int value) {
		voicePlanValue[11] = value;
	}

	public int getVoiceTrafficTime() {
		return voicePlanValue[4];
	}

	public int getVoiceIdleTime() {
		return voicePlanValue[5];
	}

	public int getVoiceSetupTime() {
		return voicePlanValue[6];
	}

	// FTP plan (record 1): fields 1..19, the numbers in ftpPlanValue, the texts (5, 7, 8, 10, 11, 17, 18) in ftpPlanText
	public int getFtpServerPort() {
		return ftpPlanValue[6];
	}

	public String getFtpUserId() {
		return ftpPlanText[7];
	}

	public String getFtpUserPassword() {
		return ftpPlanText[8];
	}

	public String getRemoteDirectory() {
		return ftpPlanText[10];
	}

	public String getFtpFileName() {
		return ftpPlanText[11];
	}

	public int getPendingFlag() {
		return ftpPlanValue[13];
	}

	public int getPlan1Field16() {
		return ftpPlanValue[16];
	}

	public String getPlan1Field17() {
		return ftpPlanText[17];
	}

	public String getPlan1Field18() {
		return ftpPlanText[18];
	}

	public int getFtpMode() {
		return ftpPlanValue[19];
	}

	public void setPlan1Field1(int value) {
		ftpPlanValue[1] = value;
	}

	public void setPlan1Field2(int value) {
		ftpPlanValue[2] = value;
	}

	public void setPlan1Field3(int value) {
		ftpPlanValue[3] = value;
	}

	public void setPlan1Field4(int value) {
		ftpPlanValue[4] = value;
	}

	public void setPlan1Field5(String value) {
		ftpPlanText[5] = value;
	}

	public void setPlan1Field6(int value) {
		ftpPlanValue[6] = value;
	}

	public void setPlan1Field7(String value) {
		ftpPlanText[7] = value;
	}

	public void setPlan1Field8(String value) {
		ftpPlanText[8] = value;
	}

	public void setPlan1Field9(int value) {
		ftpPlanValue[9] = value;
	}

	public void setPlan1Field10(String value) {
		ftpPlanText[10] = value;
	}

	public void setPlan1Field11(String value) {
		ftpPlanText[11] = value;
	}

	public void setPlan1Field12(int value) {
		ftpPlanValue[12] = value;
	}

	public void setPlan1Field13(int value) {
		ftpPlanValue[13] = value;
	}

	public void setPlan1Field14(int value) {
		ftpPlanValue[14] = value;
	}

	public void setPlan1Field15(int value) {
		ftpPlanValue[15] = value;
	}

	public void setPlan1Field16(int value) {
		ftpPlanValue[16] = value;
	}

	public void setPlan1Field17(String value) {
		ftpPlanText[17] = value;
	}

	public void setPlan1Field18(String value) {
		ftpPlanText[18] = value;
	}

	public void setPlan1Field19(int value) {
		ftpPlanValue[19] = value;
	}

	// FtpValueSaveListener: item k is the k-th row of the FTP plan screen (groups of 5, 5, 6)
	public void setFtpItem0(double value) {
		ftpPlanValue[9] = (int) value;
	}

	public void setFtpItem1(double value) {
		ftpPlanValue[4] = (int) value;
	}

	public void setFtpItem2(double value) {
		ftpPlanValue[2] = (int) value;
	}

	public void setFtpItem3(double value) {
		ftpPlanValue[3] = (int) value;
	}

	public void setFtpItem4(double value) {
		ftpPlanValue[1] = (int) value;
	}

	public void setFtpItem5(String value) {
		ftpPlanText[5] = value;
	}

	public void setFtpItem6(double value) {
		ftpPlanValue[6] = (int) value;
	}

	public void setFtpItem7(String value) {
		ftpPlanText[7] = value;
	}

	public void setFtpItem8(String value) {
		ftpPlanText[8] = value;
	}

	public void setFtpItem9(double value) {
		ftpPlanValue[19] = (int) value;
	}

	public void setFtpItem10(String value) {
		ftpPlanText[10] = value;
	}

	public void setFtpItem11(String value) {
		ftpPlanText[11] = value;
	}

	public void setFtpItem12(double value) {
		ftpPlanValue[12] = (int) value;
	}

	public void setFtpItem13(double value) {
		ftpPlanValue[13] = (int) value;
	}

	public void setFtpItem14(double value) {
		ftpPlanValue[14] = (int) value;
	}

	public void setFtpItem15(double value) {
		ftpPlanValue[15] = (int) value;
	}

	public void setUpDownIndex(int value) {
		ftpPlanValue[9] = value;
	}

	public void setFtpServerIp(String value) {
		ftpPlanText[5] = value;
	}

	public String getFtpServerIp() {
		return ftpPlanText[5];
	}

	public void setFtpUser(String value) {
		ftpPlanText[7] = value;
	}

	public void setFtpPassword(String value) {
		ftpPlanText[8] = value;
	}

	public void setRemoteDirectory(String value) {
		ftpPlanText[10] = value;
	}

	public void setFtpFileName(String value) {
		ftpPlanText[11] = value;
	}

	// HTTP plan (record 2): fields 1..4 in httpPlanValue; fields 5.. = URL entries
	// the URL slots of an HTTP plan (30 rows in the editor, 30 fields in the file, 30 slots in the
	// plan record); getSiteCount() of them are in use
	public int getHttpEntryCount() {
		return 30;
	}

	public String getHttpEntry(int value) {
		return httpPlanEntry[value] == null ? "" : httpPlanEntry[value];
	}

	public void setPlan2Field1(int value) {
		httpPlanValue[1] = value;
	}

	public void setPlan2Field2(int value) {
		httpPlanValue[2] = value;
	}

	public void setPlan2Field3(int value) {
		httpPlanValue[3] = value;
	}

	public void setPlan2Field4(int value) {
		httpPlanValue[4] = value;
	}

	public void setPlan2Entry(int a, String b) {
		httpPlanEntry[a] = b;
	}

	public void setHttpEntry(int a, String b) {
		setPlan2Entry(a, b);
	}

	public static void getPlan2TableSize() {
	}

	// server (record 3)
	public void setPlan3Field1(int value) {
		serverNo = value;
	}

	public void setPlan3Field2(String value) {
		serverIp = value;
	}

	public void setPlan3Field3(int value) {
		serverPort = value;
	}

	public void setPlan3Field4(String value) {
		serverUserId = value;
	}

	public void setPlan3Field5(String value) {
		serverPassword = value;
	}

	public void setPlan3Field6(String value) {
		serverFolder = value;
	}

	public void setServerNo(int value) {
		serverNo = value;
	}

	public void setServerIp(String value) {
		serverIp = value;
	}

	public void setServerAddress(String value) {
		serverIp = value;
	}

	public void setServerPort(int value) {
		serverPort = value;
	}

	public void setServerUserId(String value) {
		serverUserId = value;
	}

	public void setServerAccount(String value) {
		serverUserId = value;
	}

	public void setServerPassword(String value) {
		serverPassword = value;
	}

	public void setServerFolder(String value) {
		serverFolder = value;
	}

	public void setServerDirectory(String value) {
		serverFolder = value;
	}

	public int getServerNo() {
		return serverNo;
	}

	public String getServerIp() {
		return serverIp;
	}

	public int getServerPort() {
		return serverPort;
	}

	public String getServerUserId() {
		return serverUserId;
	}

	public String getServerPassword() {
		return serverPassword;
	}

	public String getServerFolder() {
		return serverFolder;
	}

	public String getsDataServerFolder() {
		return serverFolder;
	}

	// the log files are uploaded to the data server
	public String getFtpHost() {
		return serverIp;
	}

	public String getFtpUser() {
		return serverUserId;
	}

	public String getFtpUserName() {
		return serverUserId;
	}

	public String getFtpPassword() {
		return serverPassword;
	}

	public int getFtpPort() {
		return serverPort;
	}

	// scenario plan (record 4): count, then entries "value=label"
	public void setPlan4Field1(int value) {
		scenarioCount = value;
	}

	public void setScenarioFirstValue(int value) {
		scenarioCount = value;
	}

	public void setPlan4EntryValue(int a, int b) {
		scenarioValue[a] = b;
	}

	public void setPlan4EntryInitial(int a, int b) {
	}

	public void setPlan4EntryLabel(int a, String b) {
		scenarioLabel[a] = b;
	}

	public void setScenarioPlanType(int a, int b) {
		scenarioValue[a] = b;
	}

	public void setScenarioPlanFile(int a, String b) {
		scenarioLabel[a] = b;
	}

	public String getScenarioPlanFile(int value) {
		return scenarioLabel[value];
	}

	public String getScenarioStepFile(int value) {
		return scenarioLabel[value];
	}

	// VOD plan (record 6)
	public void setPlan6Field1(int value) {
		vodTotalCount = value;
	}

	public void setPlan6Field2(String value) {
		vodUrl = value;
	}

	public void setPlan6Field3(int value) {
		vodIdleTime = value;
	}

	public void setPlan6Field4(int value) {
		vodTrafficTime = value;
	}

	public void setVodTotalCount(int value) {
		vodTotalCount = value;
	}

	public void setVodUrl(String value) {
		vodUrl = value;
	}

	public void setVodIdleTime(int value) {
		vodIdleTime = value;
	}

	public void setVodTrafficTime(int value) {
		vodTrafficTime = value;
	}

	public void setVodType(String a, int b) {
		vodType[b] = a;
	}

	public int getVodTotalCount() {
		return vodTotalCount;
	}

	public String getVodUrl() {
		return vodUrl;
	}

	public int getVodIdleTime() {
		return vodIdleTime;
	}

	public int getVodTrafficTime() {
		return vodTrafficTime;
	}

	public String getVodType(int value) {
		return vodType[value];
	}

	// ping plan (record 7): fields 1..5 in pingPlanValue, field 6 (the host) in pingPlanHost
	public void setPlan7Field1(int value) {
		pingPlanValue[1] = value;
	}

	public void setPlan7Field2(int value) {
		pingPlanValue[2] = value;
	}

	public void setPlan7Field3(int value) {
		pingPlanValue[3] = value;
	}

	public void setPlan7Field4(int value) {
		pingPlanValue[4] = value;
	}

	public void setPlan7Field5(int value) {
		pingPlanValue[5] = value;
	}

	public void setPlan7Field6(String value) {
		pingPlanHost = value;
	}

	public void setPingFirstValue(int value) {
		pingPlanValue[1] = value;
	}

	public void setPingSecondValue(int value) {
		pingPlanValue[2] = value;
	}

	public void setPingThirdValue(int value) {
		pingPlanValue[3] = value;
	}

	public void setPingFourthValue(int value) {
		pingPlanValue[4] = value;
	}

	public void setPingFifthValue(int value) {
		pingPlanValue[5] = value;
	}

	public void setPingStation(String value) {
		pingPlanHost = value;
	}

	public int getPingTimeout() {
		return pingPlanValue[1];
	}

	public int getPingInterval() {
		return pingPlanValue[2];
	}

	public int getPingCount() {
		return pingPlanValue[3];
	}

	public int getPingPacketSize() {
		return pingPlanValue[4];
	}

	public int getPingTtl() {
		return pingPlanValue[5];
	}

	public String getPingHost() {
		return pingPlanHost;
	}

	// per-test-kind result slots: the counts alone (setSuccessCount, setDropCount and setFailCount
	// also keep the last counts), as a plan screen's start clears them
	public void setSlotSuccess(int a, int b) {
		slotSuccess[a] = b;
	}

	public void setSlotDrop(int a, int b) {
		slotDrop[a] = b;
	}

	public void setSlotFail(int a, int b) {
		slotFail[a] = b;
	}

	// A runner's counts, in its test's slot; the last ones counted are also the counts the call
	// history sums up.
	public void setSuccessCount(int a, int b) {
		slotSuccess[a] = b;
		successCount = b;
	}

	public void setDropCount(int a, int b) {
		slotDrop[a] = b;
		dropCount = b;
	}

	public void setFailCount(int a, int b) {
		slotFail[a] = b;
		failCount = b;
	}

	public void setAttemptCount(int a, int b) {
		slotAttempt[a] = b;
	}

	public int getSuccessCount(int value) {
		return slotSuccess[value];
	}

	public int getDropCount(int value) {
		return slotDrop[value];
	}

	public int getFailCount(int value) {
		return slotFail[value];
	}

	public void setIdleTime(int a, int b) {
		slotIdleTime[a] = b;
	}

	public void setSetupTime(int a, int b) {
		slotSetupTime[a] = b;
	}

	public void setTrafficTime(int a, int b) {
		slotTrafficTime[a] = b;
	}

	public long getIdleTime(int value) {
		return slotIdleTime[value];
	}

	public long getSetupTime(int value) {
		return slotSetupTime[value];
	}

	public long getTrafficTime(int value) {
		return slotTrafficTime[value];
	}

	// set as a plan screen starts its test: the Call screen then shows "Auto Call Info" and smaller
	// SSID and BSSID texts
	int callActive;

	public void setCallActive(boolean value) {
		callActive = value ? 1 : 0;
	}

	public int getCallActive() {
		return callActive;
	}

	// ---- Files and paths: everything lives in the SPOT-WiFi folder of external storage; plan
	// record k has its folder SPOT-WiFi/Plan/<kind>, its active file and a reserved copy there.
	static final String[] PLAN_KIND = { "Voice", "FTP", "HTTP", "FTPServer", "Scenario", "Main", "VOD", "Ping" };
	static final String[] PLAN_FILE = { "VoicePlan.txt", "FTPPlan.txt", "HTTPPlan.txt", "ServerPlan.txt",
			"ScenarioPlan.txt", "Plan.txt", "Plan.txt", "PingPlan.txt" };
	static final String[] PLAN_COPY = { "VoicePlan_base.txt", "FTPPlan_base.txt", "HTTPPlan_base.txt",
			"ServerPlan_base.txt", "ScenarioPlan_base.txt", "Plan_base.txt", "Plan_base.txt", "PingPlan_base.txt" };

	// the SD card's folder, with a "/" (the VOD editor's SPOT-WiFi plan folder follows it)
	public String getRootPath() {
		return getSdPath() + "/";
	}

	public String getSdPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public String getSdCardPath() {
		return getSdPath();
	}

	public String getExternalPath() {
		return getSdPath();
	}

	public String getStorageRoot() {
		return getSdPath();
	}

	public String getStoragePath() {
		return getSdPath();
	}

	// the app's folder, where the in-building maps and routes are (Map/Inbuilding/...)
	public String getAppRootPath() {
		return getBasePath();
	}

	public String getStorageRootPath() {
		return getSdPath();
	}

	public String getBasePath() {
		return getSdPath() + "/SPOT-WiFi/";
	}

	// plan folder of record planIndex under baseDir
	public static String getPlanFolderPath(String baseDir, int planIndex) {
		return baseDir + "/SPOT-WiFi/Plan/" + PLAN_KIND[planIndex];
	}

	public static String buildPath(String a, int b) {
		return getPlanFolderPath(a, b);
	}

	public static String getFolderPath(String a, int b) {
		return getPlanFolderPath(a, b);
	}

	public static String getPlanDirectory(String a, int b) {
		return getPlanFolderPath(a, b);
	}

	public static String getPlanDirPath(String a, int b) {
		return getPlanFolderPath(a, b);
	}

	public String getPlanPath(String a, int b) {
		return getPlanFolderPath(a, b);
	}

	// the active plan file of record planIndex (the plan screens save and load it, the tests read it)
	public String getPlanFilePath(String baseDir, int planIndex) {
		return getPlanFolderPath(baseDir, planIndex) + "/" + PLAN_FILE[planIndex];
	}

	// the reserved copy of that plan file
	public String getPlanCopyPath(String baseDir, int planIndex) {
		return baseDir + "/SPOT-WiFi/" + folderOf(planIndex) + "/" + PLAN_COPY[planIndex];
	}

	public String getSrFilePath(String a, int b) {
		return getPlanFilePath(a, b);
	}

	public String getDtFilePath(String a, int b) {
		return getPlanCopyPath(a, b);
	}

	static String folderOf(int planIndex) {
		return "Plan/" + PLAN_KIND[planIndex];
	}

	public static String getFirstPlanFolder() {
		return folderOf(0);
	}

	public static String getSecondPlanFolder() {
		return folderOf(1);
	}

	public static String getThirdPlanFolder() {
		return folderOf(2);
	}

	public static String getFourthPlanFolder() {
		return folderOf(3);
	}

	public static String getFifthPlanFolder() {
		return folderOf(4);
	}

	public static String getSixthPlanFolder() {
		return folderOf(5);
	}

	public static String getSeventhPlanFolder() {
		return folderOf(6);
	}

	public static String getEighthPlanFolder() {
		return folderOf(7);
	}

	public String getFirstPlanFileName() {
		return PLAN_COPY[0];
	}

	public String getSecondPlanFileName() {
		return PLAN_COPY[1];
	}

	public String getThirdPlanFileName() {
		return PLAN_COPY[2];
	}

	public String getFourthPlanFileName() {
		return PLAN_COPY[3];
	}

	public String getFifthPlanFileName() {
		return PLAN_COPY[4];
	}

	public String getSixthPlanFileName() {
		return PLAN_COPY[5];
	}

	public String getSeventhPlanFileName() {
		return PLAN_COPY[6];
	}

	public String getEighthPlanFileName() {
		return PLAN_COPY[7];
	}

	public String getVoiceDefaultPlanName() {
		return PLAN_FILE[0];
	}

	public String getScenarioDefaultPlanName() {
		return PLAN_FILE[4];
	}

	public String getServerPlanFileName() {
		return PLAN_FILE[3];
	}

	public String getPlanFileName() {
		return PLAN_FILE[6];
	}

	public String getDefaultPlanName() {
		return PLAN_FILE[1];
	}

	public String getAutoPlanName() {
		return PLAN_COPY[1];
	}

	public String getHttpDefaultPlanName() {
		return PLAN_FILE[2];
	}

	public String getHttpReservedPlanName() {
		return PLAN_COPY[2];
	}

	public String getPingDefaultPlanName() {
		return PLAN_FILE[7];
	}

	public String getPingReservedPlanName() {
		return PLAN_COPY[7];
	}

	public String getBasePlanName() {
		return PLAN_FILE[4];
	}

	public String getBaseScenarioPlanName() {
		return PLAN_COPY[4];
	}

	public String getActiveServerFile() {
		return PLAN_FILE[3];
	}

	public String getDefaultServerFile() {
		return PLAN_COPY[3];
	}

	public String getProtectedPathA() {
		return "/" + PLAN_KIND[6] + "/" + PLAN_FILE[6];
	}

	public String getProtectedPathB() {
		return "/" + PLAN_KIND[6] + "/" + PLAN_COPY[6];
	}

	public String getProtectedPathC() {
		return PLAN_FILE[0];
	}

	public String getProtectedPathD() {
		return PLAN_COPY[0];
	}

	// ---- Log files: one log file is open at a time, a .sdm file in the day's folder under
	// SPOT-WiFi (where the file explorers list the logs); closed files wait in the upload list until
	// they are sent to the data server.
	FileOutputStream logStream;
	String logFilePath = "";
	String logFileName = "";
	// the name the user typed for the coming test's log (the start prompts' name fields)
	String logName = "";
	long logStartTime;
	final ArrayList<String> pendingUploads = new ArrayList<String>();
	static final String[] LOG_KIND = { "VOICE", "FTP", "HTTP", "VOD", "PING", "SCENARIO", "IDLE" };

	String logFolder() {
		File folder = new File(getBasePath() + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
		if (!folder.exists()) {
			folder.mkdirs();
		}
		return folder.getPath();
	}

	// opens the log file the user named (or, unnamed, one for the current log kind and time) and
	// makes it the pool's log stream; a stream that a runner closed itself is done with, and the
	// next write opens the file again, appending: a scenario's steps all write its first step's log
	synchronized FileOutputStream openLogStream() {
		if (logStream != null && logStream.getChannel().isOpen()) {
			return logStream;
		}
		logStartTime = System.currentTimeMillis();
		String kind = LOG_KIND[scenarioStatus == 1 ? 5 : callType >= 0 && callType < LOG_KIND.length ? callType : 0];
		String name = logName.isEmpty() ? kind + "_" + new java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date(logStartTime)) : logName;
		if (scenarioStatus == 1) {
			logName = name;
		}
		logFileName = name + ".sdm";
		logFilePath = logFolder() + "/" + logFileName;
		try {
			logStream = new FileOutputStream(logFilePath, true);
		} catch (IOException e) {
			android.util.Log.i("Tel", "log open error " + e.getMessage());
		}
		return logStream;
	}

	// closes the open log file and queues it for upload
	public static synchronized void closeLogFiles() {
		globalDataPool pool = instance;
		if (pool == null) {
			return;
		}
		synchronized (pool) {
			if (pool.logStream == null) {
				return;
			}
			try {
				pool.logStream.close();
			} catch (IOException e) {
				android.util.Log.i("Tel", "log close error " + e.getMessage());
			}
			pool.logStream = null;
			pool.logState = 0;
			synchronized (pool.pendingUploads) {
				pool.pendingUploads.add(pool.logFilePath);
			}
		}
	}

	static globalDataPool instance;

	synchronized void writeBytes(byte[] data, int length) {
		FileOutputStream out = openLogStream();
		if (out == null) {
			return;
		}
		try {
			out.write(data, 0, length);
		} catch (IOException e) {
			android.util.Log.i("Tel", "log write error " + e.getMessage());
		}
	}

	// One binary record as FileList and FileList_replay read it: length and message id
	// (little-endian), the 8-byte GPS time (1/800 s since 1980-01-06, shifted up 16 bits), payload.
	void writePacket(int id, byte[] payload) {
		byte[] message = new byte[12 + payload.length];
		short length = swapShort((short) message.length);
		message[0] = (byte) ((length & 0xff00) >> 8);
		message[1] = (byte) (length & 0x00ff);
		message[2] = (byte) (id & 0xff);
		message[3] = (byte) ((id >> 8) & 0xff);
		long gpsTime = getLogTime();
		for (int i = 0; i < 8; i++) {
			message[4 + i] = (byte) (gpsTime >> (8 * i));
		}
		System.arraycopy(payload, 0, message, 12, payload.length);
		writeBytes(message, message.length);
	}

	// an int little-endian at off, as the runners write it (convertEndian, then high byte first)
	static void putInt(byte[] data, int off, int value) {
		value = convertEndian(value);
		data[off] = (byte) ((value & 0xff000000) >> 24);
		data[off + 1] = (byte) ((value & 0x00ff0000) >> 16);
		data[off + 2] = (byte) ((value & 0x0000ff00) >> 8);
		data[off + 3] = (byte) (value & 0x000000ff);
	}

	// a text cut to its field of size bytes at off (the rest stays zero)
	static void putText(byte[] data, int off, int size, String value) {
		if (value != null) {
			byte[] b = value.getBytes();
			System.arraycopy(b, 0, data, off, Math.min(b.length, size));
		}
	}

	// a record of only ints
	void writeInts(int id, int... values) {
		byte[] payload = new byte[4 * values.length];
		for (int i = 0; i < values.length; i++) {
			putInt(payload, 4 * i, values[i]);
		}
		writePacket(id, payload);
	}

	public FileOutputStream getBinaryLogStream() {
		return openLogStream();
	}

	public FileOutputStream getLogFile() {
		return openLogStream();
	}

	public FileOutputStream getEventLogStream() {
		return openLogStream();
	}

	public FileOutputStream getIdleLogStream() {
		return openLogStream();
	}

	public void writeBinary(byte[] a, int b) {
		writeBytes(a, b);
	}

	public void writeLog(byte[] a, int b) {
		writeBytes(a, b);
	}

	public void writeEventLog(byte[] a, int b) {
		writeBytes(a, b);
	}

	public void writeRfData(byte[] a, int b) {
		writeBytes(a, b);
	}

	// a rate sample (FtpEventHandler and the HTTP runner set the rate, bytes and time, then call
	// this): a 0xD202 record, then the log goes to the card
	public synchronized void flushLogFile() {
		writeRateLog();
		flushLog();
	}

	public synchronized void flushLog() {
		if (logStream != null) {
			try {
				logStream.flush();
				logStream.getFD().sync();
			} catch (IOException e) {
				android.util.Log.i("Tel", "log flush error " + e.getMessage());
			}
		}
	}

	public void flushRfLog() {
		flushLog();
	}

	public void setLogKind(int value) {
		callType = value;
	}

	public void initLogging() {
		closeLogFiles();
	}

	public void createIdleLogFile() {
		callType = 6;
		openLogStream();
	}

	public void openIdleLogStream() {
		openLogStream();
	}

	// the runner wrote its plan record into the test's log: its records follow while the state is 1
	public void startLogSession() {
		logState = 1;
		openLogStream();
	}

	public void startLogCapture() {
		openLogStream();
	}

	public void startLogTimer() {
		logStartTime = System.currentTimeMillis();
	}

	public void openExtraLog() {
		openLogStream();
	}

	public void prepareRfWrite() {
		openLogStream();
	}

	public static void finishLogFile() {
		closeLogFiles();
	}

	public void convertLogFile() {
		closeLogFiles();
	}

	// a test's RF samples, as the idle loop writes them: position and serving Wi-Fi, then the signal
	public void saveMainRfLog() {
		writeIdleLog();
	}

	public void saveSubRfLog() {
		writeBinLog();
	}

	// The packet time of a log record as FileList and FileList_replay read it: 1/800 s since
	// 1980-01-06, shifted up 16 bits; each writer puts it low byte first.
	public long getLogTime() {
		return ((System.currentTimeMillis() + new java.util.Date().getTimezoneOffset() * 60 * 1000L
				- java.sql.Timestamp.valueOf("1980-01-06 00:00:00.000").getTime()) * 100 / 125) << 16;
	}

	public String getLogFileName() {
		return logFileName;
	}

	public String getLogFilePath() {
		return logFilePath;
	}

	public void setLogFileName(String value) {
		logFileName = value;
	}

	public void setLogFilePath(String value) {
		logFilePath = value;
	}

	public String getUploadFilePath() {
		return logFilePath;
	}

	public String getUploadPath() {
		return getFtpServerIp();
	}

	public String getUploadSrcPath() {
		return getFtpUserPassword();
	}

	public String getGpsLogPath() {
		return getRemoteDirectory();
	}

	public String getGpsUploadPath() {
		return getFtpFileName();
	}

	public String getUploadGpsPath() {
		return getFtpUserId();
	}

	public String getDmFilePath() {
		return logFilePath;
	}

	// The data server that takes the logs (FTP account and HTTP upload): the code's address, unless
	// the setting "evveNex.dataServer" (a system property) names another, as tests do for this machine.
	public static String getDataServerHost() {
		return System.getProperty("evveNex.dataServer", "203.0.113.10");
	}

	// The team servers (organisations, team change): the code's host, unless the same setting
	// names another.
	public static String getTeamServerHost(String codeHost) {
		return System.getProperty("evveNex.dataServer", codeHost);
	}

	public String getPharosOptionPath() {
		return getBasePath() + "PharosOption.txt";
	}

	// ---- Uploads: the closed log files go to the data server of the server setup (record 3)
	// through commons-net's FTPClient.
	volatile int uploadState;
	volatile boolean uploadCompleted;
	FTPClient serverClient;

	public static synchronized void connectServer() {
		globalDataPool pool = instance;
		if (pool == null) {
			return;
		}
		FTPClient client = null;
		try {
			if (pool.serverClient != null && pool.serverClient.isConnected()) {
				return;
			}
			client = new FTPClient();
			client.setControlEncoding("euc-kr");
			client.setConnectTimeout(10000);
			client.connect(pool.serverIp, pool.serverPort);
			client.setSoTimeout(5000);
			if (client.login(pool.serverUserId, pool.serverPassword)) {
				client.enterLocalPassiveMode();
				client.setFileType(FTP.BINARY_FILE_TYPE);
				if (pool.serverFolder.length() > 0) {
					client.makeDirectory(pool.serverFolder);
					client.changeWorkingDirectory(pool.serverFolder);
				}
				pool.serverClient = client;
				pool.serverState = 1;
			} else {
				client.disconnect();
			}
		} catch (Exception e) {
			android.util.Log.i("Tel", "server connect error " + e.getMessage());
			if (client != null && client != pool.serverClient) {
				try {
					client.disconnect();
				} catch (Exception ignored) {
				}
			}
		}
	}

	public static synchronized void disconnectServer() {
		globalDataPool pool = instance;
		if (pool == null || pool.serverClient == null) {
			return;
		}
		try {
			pool.serverClient.logout();
			pool.serverClient.disconnect();
		} catch (Exception e) {
			android.util.Log.i("Tel", "server disconnect error " + e.getMessage());
		}
		pool.serverClient = null;
		pool.serverState = 0;
	}

	// sends every queued log file over the open server connection; a file that fails stays queued
	public static void sendResult() {
		globalDataPool pool = instance;
		if (pool == null || pool.serverClient == null) {
			return;
		}
		pool.uploadState = 1;
		// a log its runner closed itself is done with: it goes up with the others
		if (pool.logStream != null && !pool.logStream.getChannel().isOpen()) {
			closeLogFiles();
		}
		ArrayList<String> files;
		synchronized (pool.pendingUploads) {
			files = new ArrayList<String>(pool.pendingUploads);
		}
		for (String path : files) {
			File file = new File(path);
			try {
				java.io.FileInputStream in = new java.io.FileInputStream(file);
				boolean sent;
				try {
					sent = pool.serverClient.storeFile(file.getName(), in);
				} finally {
					in.close();
				}
				if (sent) {
					synchronized (pool.pendingUploads) {
						pool.pendingUploads.remove(path);
					}
				}
			} catch (Exception e) {
				android.util.Log.i("Tel", "upload error " + path + " " + e.getMessage());
			}
		}
		synchronized (pool.pendingUploads) {
			pool.uploadCompleted = pool.pendingUploads.isEmpty();
		}
		pool.uploadState = 0;
	}

	// connect, send and disconnect on a background thread (callers are UI handlers), one upload
	// at a time on the one server connection
	public static void uploadFiles() {
		new Thread(null, new Runnable() {
			public void run() {
				synchronized (globalDataPool.class) {
					connectServer();
					sendResult();
					disconnectServer();
				}
			}
		}, "Background[upload]").start();
	}

	public static void startUpload() {
		uploadFiles();
	}

	public static void prepareUpload() {
		closeLogFiles();
	}

	public void sendTestResult() {
		closeLogFiles();
	}

	public void uploadLogFile() {
		uploadFiles();
	}

	public void sendPendingLogs() {
		uploadFiles();
	}

	public void uploadLogToMain() {
		uploadFiles();
	}

	public void uploadLogToSub() {
		uploadFiles();
	}

	public void onUploadStart() {
		uploadCompleted = false;
	}

	public boolean isUploadCompleted() {
		return uploadCompleted;
	}

	public int getUploadState() {
		return uploadState;
	}

	// ---- Events of the running test: each entry is {time, code}
	final ArrayList<ArrayList<String>> callEvents = new ArrayList<ArrayList<String>>();

	public void addEvent(int value) {
		ArrayList<String> row = new ArrayList<String>();
		row.add(Long.toString(System.currentTimeMillis()));
		row.add(Integer.toString(value));
		synchronized (callEvents) {
			callEvents.add(row);
		}
	}

	public ArrayList<ArrayList<String>> getCallEvents() {
		return callEvents;
	}

	public int callStartEvent() {
		return 1;
	}

	public int callFailEvent() {
		return 2;
	}

	public int callEndEvent() {
		return 3;
	}

	public int testStartEvent() {
		return 4;
	}

	public int testEndEvent() {
		return 5;
	}

	// ---- Call and test states (getCallState() is compared with 0 idle, 1 setup, 2 traffic)
	public int getEndState() {
		return 0;
	}

	public int getTrafficState() {
		return 2;
	}

	public int getDropState() {
		return 3;
	}

	public int getErrorState() {
		return 4;
	}

	public int getRunningState() {
		return 1;
	}

	public int getStoppedState() {
		return 0;
	}

	public int startCommand() {
		return 1;
	}

	public static int getStopCommand() {
		return 2;
	}

	public static int getCallbackCommand() {
		return 3;
	}

	public static int cancelCommand() {
		return 4;
	}

	public int okCommand() {
		return 5;
	}

	public int pendingCommand() {
		return 6;
	}

	public int callbackCommand() {
		return getCallbackCommand();
	}

	public int getCallStartCommand() {
		return startCommand();
	}

	public static int getUptimeSeconds() {
		return (int) (android.os.SystemClock.elapsedRealtime() / 1000);
	}

	// ---- Replay rows imported by FileList
	ArrayList<ArrayList<String>> replayList = new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<String>> replayEventList = new ArrayList<ArrayList<String>>();

	// a map row of the analysed log, in the layout of the walk's own rows: the in-building report
	// reads them
	public void addMapReplayData(ArrayList value) {
		routePoints.add(value);
	}

	public void addWifiReplayData(ArrayList value) {
		replayList.add(value);
	}

	public void addEventReplayData(ArrayList value) {
		replayEventList.add(value);
	}

	// the 13-column Wi-Fi records of the analysed log, which the replay table and graph read
	public ArrayList<ArrayList<String>> getReplayData() {
		return replayList;
	}

	public ArrayList<ArrayList<String>> getReplayList() {
		return replayList;
	}

	public ArrayList<ArrayList<String>> cs_getEventRecord() {
		return replayEventList;
	}

	public void clearReplayData() {
		routePoints.clear();
		replayList.clear();
	}

	public void clearEventData() {
		replayEventList.clear();
	}

	// ---- Test control
	int callState;
	int testState;

	public void stopCall() {
		callState = getEndState();
		testState = getStoppedState();
		firstTestState = secondTestState = thirdTestState = fourthTestState = fifthTestState = 0;
		scenarioStatus = 0;
		addEvent(callEndEvent());
	}

	public void dropCall() {
		callState = getDropState();
		addEvent(callFailEvent());
	}

	public void stopTest() {
		testState = getStoppedState();
		callState = getEndState();
		addEvent(testEndEvent());
	}

	public void finishTest() {
		stopTest();
		closeLogFiles();
	}

	public void clearCallResults() {
		for (int i = 0; i < 5; i++) {
			slotSuccess[i] = 0;
			slotDrop[i] = 0;
			slotFail[i] = 0;
			slotAttempt[i] = 0;
			slotIdleTime[i] = 0;
			slotSetupTime[i] = 0;
			slotTrafficTime[i] = 0;
			slotText[i] = "";
		}
		synchronized (callEvents) {
			callEvents.clear();
		}
	}

	public void resetCallData() {
		clearCallResults();
		callState = getEndState();
	}

	// ---- Log records of the running test. Ids FileList and FileList_replay read: 0x1014 GPS,
	// 0xD201 signal, 0xD202 transfer sample, 0xD291 serving Wi-Fi, 0xD2D3 system, 0xD2D4 phone.
	// The others (0xD2Ex) are read by neither; both skip them by their length.
	public void writeStatusLog() {
		writeInts(0xD2E1, callState, testState);
	}

	public void writeCellLog() {
		writeInts(0xD2E2);
	}

	// the serving Wi-Fi RSSI (0xD201); on a walk (map type Inbuilding) also a sample of the floor
	// plan: the serving Wi-Fi (0xD291), then a point with no position, which the in-building
	// report places between the waypoints around it with that RSSI and the throughput logged last
	public void writeSignalLog() {
		writeInts(0xD201, wifiRssi);
		if (mapMode == 1) {
			writeServingLog();
			writeMapPoint(0, 0);
		}
	}

	public void writeNeighborLog() {
		writeInts(0xD2E3);
	}

	// 0x1014: 6 time bytes (hhmmss), then longitude (sign and 8 digits) and latitude (sign and 7
	// digits) in 1/100000 degree
	public void writeLocationLog() {
		byte[] payload = new byte[23];
		putText(payload, 0, 6, String.format("%1$tH%1$tM%1$tS", System.currentTimeMillis()));
		putText(payload, 6, 9, String.format("%s%08d", longitude < 0 ? "-" : "+", Math.round(Math.abs(longitude) * 100000)));
		putText(payload, 15, 8, String.format("%s%07d", latitude < 0 ? "-" : "+", Math.round(Math.abs(latitude) * 100000)));
		writePacket(0x1014, payload);
	}

	// 0xD291: SSID (128), BSSID, capability, label (20 each), IP (16), then link speed, RSSI,
	// frequency and channel
	public void writeServingLog() {
		byte[] payload = new byte[220];
		putText(payload, 0, 128, wifiSsid);
		putText(payload, 128, 20, wifiBssid);
		putText(payload, 148, 20, wifiCapabilities);
		putText(payload, 188, 16, ipAddress);
		putInt(payload, 204, linkSpeed);
		putInt(payload, 208, wifiRssi);
		putInt(payload, 212, wifiFrequency);
		putInt(payload, 216, frequencyToChannel(wifiFrequency));
		writePacket(0xD291, payload);
	}

	public void writeExtraLog() {
		writeInts(0xD2E4);
	}

	public void startExtraLog() {
		writeInts(0xD2E5);
	}

	// an idle sample: the position, then the serving Wi-Fi
	public void writeIdleLog() {
		writeLocationLog();
		writeServingLog();
	}

	// the idle sample's binary RF record: the serving signal (0xD201)
	public void writeBinLog() {
		writeSignalLog();
	}

	// 0xD2D4: result 0, then the phone record's ten 32-byte texts
	public void writeDeviceInfo() {
		byte[] payload = new byte[324];
		byte[][] blocks = {mobileInfo.block1, mobileInfo.block2, mobileInfo.block3, mobileInfo.block4, mobileInfo.block5,
				mobileInfo.block6, mobileInfo.block7, mobileInfo.block8, mobileInfo.block9, mobileInfo.block10};
		for (int i = 0; i < blocks.length; i++) {
			System.arraycopy(blocks[i], 0, payload, 4 + 32 * i, 32);
		}
		writePacket(0xD2D4, payload);
	}

	// 0xD2D3: result 0, then the system record's five 32-byte texts
	public void writeNetworkInfo() {
		byte[] payload = new byte[164];
		byte[][] blocks = {systemInfo.block1, systemInfo.block2, systemInfo.block3, systemInfo.block4, systemInfo.block5};
		for (int i = 0; i < blocks.length; i++) {
			System.arraycopy(blocks[i], 0, payload, 4 + 32 * i, 32);
		}
		writePacket(0xD2D3, payload);
	}

	// the HTTP's round: the position, then the serving Wi-Fi (a row of the report)
	public void writeLogRecord() {
		writeIdleLog();
	}

	public void writePlanStart() {
		writeInts(0xD2E8);
	}

	public void writePlanInfo() {
		writeInts(0xD2E9, voicePlanValue[1], voicePlanValue[2], voicePlanValue[4], voicePlanValue[5], voicePlanValue[6]);
	}

	// 0xD202: rate, time and byte count, little-endian longs
	public void writeRateLog() {
		byte[] payload = new byte[24];
		long[] values = {(long) currentRate, totalTime, totalBytes};
		for (int i = 0; i < 24; i++) {
			payload[i] = (byte) (values[i / 8] >> (8 * (i % 8)));
		}
		writePacket(0xD202, payload);
	}

	// A walk's log starts with its floor plan, as the in-building report (FileList) reads it: 0xD102
	// with report mode 0 at byte 5 and the image file's size at 135, then the file in 0xD107 chunks.
	// The file is the plan's image (setMapImagePath); a plan with none (the default background)
	// goes as a JPEG of the picture the walk draws on.
	public void saveInbuildingInfo() {
		byte[] image;
		File file = new File(String.valueOf(mapImagePath));
		if (file.isFile()) {
			image = new byte[(int) file.length()];
			try {
				java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(file));
				try {
					in.readFully(image);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				android.util.Log.i("Tel", "floor plan read error " + e.getMessage());
				return;
			}
		} else {
			Bitmap plan = BitmapHolder.getImage();
			if (plan == null || plan.isRecycled()) {
				return;
			}
			java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
			plan.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
			image = jpeg.toByteArray();
		}
		byte[] payload = new byte[139];
		putInt(payload, 135, image.length);
		writePacket(0xD102, payload);
		for (int off = 0; off < image.length; off += 16384) {
			writePacket(0xD107, Arrays.copyOfRange(image, off, Math.min(image.length, off + 16384)));
		}
	}

	// 0xD103: a point of the floor plan, y then x as little-endian doubles (FileList hands the
	// second on as the row's x); a point at (0, 0) is a sample between the waypoints
	void writeMapPoint(double x, double y) {
		byte[] payload = new byte[16];
		long[] bits = {Double.doubleToLongBits(y), Double.doubleToLongBits(x)};
		for (int i = 0; i < 16; i++) {
			payload[i] = (byte) (bits[i / 8] >> (8 * (i % 8)));
		}
		writePacket(0xD103, payload);
	}

	public void saveSubwayInfo() {
		writeInts(0xD2EB);
	}

	boolean idleLogging;

	public void setIdleLoggingMode(boolean value) {
		idleLogging = value;
	}

	public void setIdleLogging(boolean value) {
		idleLogging = value;
	}

	public boolean isIdleLogging() {
		return idleLogging;
	}

	public int getLoggingState() {
		return idleLogging ? 1 : 0;
	}

	// a start time in seconds (getUptimeSeconds()): nothing reads it
	public  void N(int a, int b) {
	}

	public  void addResultBytes(long value) {
	}

	// a test's start time in seconds (getUptimeSeconds()): nothing reads it
	public  void bJ(int value) {
	}

	public  void checkNetworkCount() {
	}

	// the 17-column event records that the log analysis stores (FileList.sendEventRecord17)
	public  ArrayList<ArrayList<String>> getAnalyzedCallEvents() {
		return replayEventList;
	}

	public  int getApCount() {
		return scanResultCount;
	}

	// the attempts of test kind i (HTTP's display reads it beside its drop and fail counts)
	public  int getAttemptCount(int value) {
		return slotAttempt[value];
	}

	public  int getAutoTestState() {
		return isTestRunning() ? 1 : 0;
	}

	// the running test's average and current throughput, as its runner sets them
	public  double getAveThroughput() {
		return getAverageRate();
	}

	public  double getAverageRate() {
		return averageRate;
	}

	public  double getAverageThroughput() {
		return averageThroughput;
	}

	public  double getAvgRate() {
		return getAverageRate();
	}

	// The call history's call number: the calls the runner has counted.
	public  int getCallCount() {
		return totalCount;
	}

	public  int getCallKind() {
		return callType;
	}

	public  int getCallKindType() {
		return callKindType;
	}

	// Call mode 1: the walk test's estimate is started (Stop ends it too); the subway test's stop
	// takes its cancel state.
	public  int getCallMode() {
		return getEstimateMode();
	}

	public  int getCallModeSelect() {
		return callModeSelect;
	}

	// 0 while no test runs, 1 while a test runs between calls, else the call's phase (traffic,
	// drop, error) that the runner set.
	public  int getCallState() {
		if (getTestState() != getRunningState())
			return 0;
		return callState == getEndState() ? getRunningState() : callState;
	}

	// the state text of test kind i, as getCallStateText
	public  String getCallState(int value) {
		return slotText[value];
	}

	// the state text of test kind i (0 voice .. 4 ping), written and read under several names
	public  String getCallStateText(int value) {
		return slotText[value];
	}

	public  int getCallStopIndex() {
		return callStopIndex;
	}

	// The Stop tab asks before stopping while a test runs.
	public  int getCallTestState() {
		return getTestState();
	}

	public  int getCallType() {
		return callType;
	}

	public  int getCallingText() {
		return callingText;
	}

	// the time of an FTP call's event: now, on the pool's clock (getUptimeSeconds)
	public  int getCompleteEventTime() {
		return getUptimeSeconds();
	}

	public  int getConnectState() {
		return isTestRunning() ? 1 : 0;
	}

	public  int getConnectionState() {
		return connectionState;
	}

	// The networks found by the last Wi-Fi scan, as getScanCount.
	public  int getCount() {
		return scanResultCount;
	}

	public  float getCurRate() {
		return getCurrentRate();
	}

	// The VOD screen's current call, the one its runner started last (1 at the plan's start).
	public  int getCurrentCall() {
		return callIndex;
	}

	public  float getCurrentRate() {
		return currentRate;
	}

	public  double getCurrentThroughput() {
		return getCurrentRate();
	}

	// The HTTP screen's try count: the round the HTTP runner's last result belongs to.
	public  int getCurrentTry() {
		return getCallCount();
	}

	public  int getDataCallMode() {
		return dataCallMode;
	}

	public  int getDataState() {
		return dataState;
	}

	// the counts the running data test counted last (setSuccessCount, setCallLostCount)
	public  int getDataSuccessCount() {
		return successCount;
	}

	public  int getDataTimeoutCount() {
		return timeoutCount;
	}

	public  int getDropCount() {
		return dropCount;
	}

	public  int getDropEventTime() {
		return getUptimeSeconds();
	}

	public  int getDropText() {
		return dropText;
	}

	public  int getEventTime() {
		return eventTime;
	}

	public  int getFailCount() {
		return failCount;
	}

	public  int getFailEventTime() {
		return getUptimeSeconds();
	}

	public  int getFailText() {
		return failText;
	}

	public  int getFifthTestState() {
		return fifthTestState;
	}

	public  int getFirstTestState() {
		return firstTestState;
	}

	public  int getFourthTestState() {
		return fourthTestState;
	}

	public  int getHistoryRowCount() {
		return historyRowCount;
	}

	// the voice plan's idle time, shown beside the idle time run, as in ViewCallState
	public  int getIdleElapsed() {
		return getVoiceIdleCount();
	}

	// the scenario step's line (RfInfoRefreshHandler): the test kind's idle, setup and traffic times
	// and its success count, from the slots its runner fills
	public  float getIdleSec(int value) {
		return slotIdleTime[value];
	}

	public  int getIdleTime() {
		return getFtpIdleCount();
	}

	public  int getLastCallNumber() {
		return getCallCount();
	}

	// The call history's last call: its number, round (HTTP), throughput.
	public  int getLastCycleNumber() {
		return getCurrentTry();
	}

	// The call history's last call: the result, setup and call time the runner reported with it.
	public  String getLastResult() {
		return resultText;
	}

	public  int getLastSetupTime() {
		return (int) resultSetupTime;
	}

	public  double getLastThroughput() {
		return resultRate;
	}

	public  int getLastTrafficTime() {
		return (int) resultCallTime;
	}

	// The last round's index: the HTTP plan's total count, less one (the screen shows it plus one).
	public  int getLastTry() {
		return getHttpTotalCount() - 1;
	}

	public static  int getMaxScanCount() {
		return maxScanCount;
	}

	public static  int getMaxWifiScanCount() {
		return maxScanCount;
	}

	public  int getMinScanCount() {
		return minScanCount;
	}

	// The networks found by the last Wi-Fi scan, as getScanCount.
	public  int getNetworkCount() {
		return scanResultCount;
	}

	// 1 while the phone has a connected network, 0 without one
	public  int getNetworkState() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected() ? 1 : 0;
	}

	public  int getNewCallFlag() {
		return newCallFlag;
	}

	public  int getOkCount() {
		return slotSuccess[3];
	}

	public  int getPendingCount() {
		return pendingCount;
	}

	// the slot's count that setRetryCount keeps, the Call screen's getAttemptCount: the FTP
	// runner's pending count (slot 1) and the voice runner's retryCount (slot 0)
	public  int getPendingCount(int value) {
		return slotAttempt[value];
	}

	public  int getRecordState() {
		return isTestRunning() ? 1 : 0;
	}

	public  int getRepeatCount() {
		return repeatCount;
	}

	public  int getResultType() {
		return getNetworkMode();
	}

	public  int getRetryCount() {
		return getPendingFlag();
	}

	public  int getRunState() {
		return runState;
	}

	// the number of APs the last Wi-Fi scan stored, read under several names
	public  int getScanCount() {
		return scanResultCount;
	}

	public  double getSecThroughput() {
		return getCurrentRate();
	}

	public  int getSecondTestState() {
		return secondTestState;
	}

	public  int getSetupCount(int value) {
		return slotSuccess[value];
	}

	// ViewCallState2's setup and traffic: the voice plan's times beside those run, as getIdleElapsed
	public  long getSetupElapsed() {
		return getVoiceSetupCount();
	}

	public  int getSetupEventTime() {
		return getUptimeSeconds();
	}

	public  int getSetupMode() {
		return setupMode;
	}

	public  float getSetupSec(int value) {
		return slotSetupTime[value];
	}

	public  int getSetupTime() {
		return getFtpSetupCount();
	}

	public  int getStartEventTime() {
		return getUptimeSeconds();
	}

	public  int getState() {
		return isTestRunning() ? 1 : 0;
	}

	public  int getStateElapsedTime(int value) {
		return stateElapsedTimeTable[value];
	}

	// the HTTP test shows its record (httpState) while a log is replayed
	public  int getStateMode() {
		return replayMode;
	}

	public  String getStateText(int value) {
		return slotText[value];
	}

	public  int getStateTotalTime(int value) {
		return stateTotalTimeTable[value];
	}

	public  int getSuccessCount() {
		return successCount;
	}

	public  int getSuccessText() {
		return successText;
	}

	// the packet time of the voice runner's event records
	public  long getTestIndexTime() {
		return getLogTime();
	}

	public  int getTestLock() {
		return isTestRunning() ? 1 : 0;
	}

	public  int getTestMode() {
		return testMode;
	}

	public  String getTestName() {
		return testName;
	}

	// A test runs while a runner's own state or the scenario is on, or while a runner says so (the
	// VOD and ping runners set it at their start): the stop dialogs and the plan screens read it.
	public  int getTestState() {
		return testState == getRunningState() || scenarioStatus == 1 || firstTestState == 1 || secondTestState == 1
				|| thirdTestState == 1 || fourthTestState == 1 || fifthTestState == 1 ? getRunningState() : getStoppedState();
	}

	public  int getTestStatus() {
		return isTestRunning() ? 1 : 0;
	}

	public  String getTestStatus(int value) {
		return slotText[value];
	}

	public  int getThirdTestState() {
		return thirdTestState;
	}

	public  double getThroughput() {
		return getCurrentRate();
	}

	public  double getThroughputAvg() {
		return throughputAvg;
	}

	public  double getThroughputMax() {
		return throughputMax;
	}

	public  double getThroughputMin() {
		return throughputMin;
	}

	public  int getTimeoutCount() {
		return timeoutCount;
	}

	public  int getTimeoutCount(int value) {
		return timeoutCountTable[value];
	}

	// the FTP file's size (setFtpFileSize), which ProgressHandler counts the percent against
	public  long getTotalBytes() {
		return ftpFileSize;
	}

	// ViewCallState2's total: the voice plan's total count, as ViewCallState shows it.
	public  int getTotalCallCount() {
		return getVoiceTotalCount();
	}

	// The VOD screen's total: the VOD plan's total count, which its runner runs.
	public  int getTotalCalls() {
		return getVodTotalCount();
	}

	public  int getTotalCount() {
		return totalCount;
	}

	public  int getTrafficCount(int value) {
		return trafficCountTable[value];
	}

	public  long getTrafficElapsed() {
		return getVoiceTrafficCount();
	}

	public  int getTrafficEventTime() {
		return getUptimeSeconds();
	}

	public  float getTrafficSec(int value) {
		return slotTrafficTime[value];
	}

	public  int getTrafficTime() {
		return getFtpTrafficCount();
	}

	// The VOD screen's tries and successes: the VOD slot (3) of the counts its runner keeps.
	public  int getTryCount() {
		return slotAttempt[3];
	}

	public  int getWifiCount() {
		return scanResultCount;
	}

	public  int getWifiScanCount() {
		return scanResultCount;
	}

	public  void initializeState() {
	}

	public  boolean isAutoTest() {
		return isScenarioRunning();
	}

	public  boolean isCallIdle() {
		return getTestState() != getRunningState();
	}

	public  boolean isOtherTestActive() {
		return isScenarioRunning();
	}

	public static  void notifyTestEnd() {
	}

	public  void postCommand(int value) {
		applyCommand(value);
	}

	// A plan screen's command to the test engine (posted, set or sent as a call command): stop, and
	// start while a test runs (its Call Start pressed again), end the running test; cancel stops.
	void applyCommand(int value) {
		if (value == getStopCommand() || value == startCommand() && getTestState() == getRunningState())
			stopCall();
		else if (value == startCommand())
			setTestState(getRunningState());
		else if (value == cancelCommand())
			setTestState(getStoppedState());
	}

	public static  void prepareTest() {
	}

	public  void prepareTestStart() {
	}

	public  void refreshConnectionState() {
	}

	public static  void refreshDataState() {
	}

	public static  void refreshNetworkState() {
	}

	public  void refreshScanState() {
	}

	public static  void refreshStats() {
	}

	public static  void resetRateStats() {
	}

	public  void resumeState() {
	}

	// an idle sample of the phone's Wi-Fi link, with the frequency and capabilities of its own AP
	// (the scan entry of its BSSID), for writeIdleLog
	public  void sampleRfState() {
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		android.net.wifi.WifiInfo link = wifi.getConnectionInfo();
		List<android.net.wifi.ScanResult> results = wifi.getScanResults();
		if (link == null) {
			return;
		}
		setSsid(link.getSSID() == null ? null : link.getSSID().replaceAll("\"", ""));
		setBssid(link.getBSSID());
		setRssi(link.getRssi());
		setLinkSpeed(link.getLinkSpeed());
		int ip = link.getIpAddress();
		setIpAddress((ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff));
		for (int i = 0; results != null && i < results.size(); i++) {
			android.net.wifi.ScanResult result = results.get(i);
			if (result.BSSID != null && result.BSSID.equalsIgnoreCase(link.getBSSID())) {
				setApFrequency(result.frequency);
				setApCapabilities(result.capabilities);
			}
		}
	}

	public  void selectTest(int value) {
	}

	// Map Setup's commands: its OK ("View Map") shows the map, its Cancel goes back home
	public  void sendCommand(int value) {
		changeScreen(value == cancelCommand() ? homeScreen() : getMapViewId());
	}

	public  void setActiveTest(int value) {
		callType = value;
	}

	public  void setAverageRate(double value) {
		averageRate = value;
	}

	public  void setAverageThroughput(float value) {
		averageThroughput = value;
	}

	// VOD's throughputs: the running test's average and current rate, as the other runners set them.
	public  void setAvgThroughput(double value) {
		setAverageRate(value);
	}

	// the FTP's transferred bytes and time, as its rate record gives them
	public  void setByteCount(long value) {
		setTotalBytes(value);
	}

	public  void setCallAttemptCount(int value) {
		totalCount = value;
	}

	public  void setCallCommand(int value) {
		applyCommand(value);
	}

	public  void setCallCommandFlag(int value) {
	}

	public  void setCallConfirmed(int value) {
	}

	public  void setCallDropCount(int value) {
		dropCount = value;
	}

	// the voice runner's call time (VOD's traffic time at its end), the slot's traffic time
	public  void setCallElapsed(int a, double b) {
		slotTrafficTime[a] = (long) b;
	}

	// The VOD editor's start: the call on, as setCallActive(true) in the other editors' starts.
	public  void setCallEnabled(boolean value) {
		setCallActive(value);
	}

	// the voice runner's dial-to-answer time, the slot's setup time
	public  void setCallEndTime(int a, long b) {
		slotSetupTime[a] = b;
	}

	public  void setCallFailCount(int value) {
		failCount = value;
	}

	public  void setCallFlag(int value) {
	}

	public  void setCallIndex(int value) {
		callIndex = value;
	}

	public  void setCallKind(int value) {
		callType = value;
	}

	public  void setCallLostCount(int value) {
		timeoutCount = value;
	}

	public  void setCallOtherCount(int value) {
	}

	public  void setCallPendCount(int value) {
		pendingCount = value;
	}

	public  void setCallPending(boolean value) {
	}

	public  void setCallPhase(int value) {
	}

	public  void setCallSetting(int value) {
	}

	public  void setCallState(int value) {
		callState = value;
	}

	public  void setCallStateText(int a, String b) {
		slotText[a] = b;
	}

	public  void setCallStopFlag(int value) {
		setStopFlag(value);
	}

	public  void setCallStopIndex(int value) {
		callStopIndex = value;
	}

	public  void setCallSuccessCount(int value) {
		successCount = value;
	}

	// the FTP runner's successes and timeouts (its countE): the slot's success count
	// (getSuccessCount), which the Call screen and the map screens add to the drops, fails and
	// pendings for the tries
	public  void setCallTime(int a, int b) {
		slotSuccess[a] = b;
	}

	public  void setCallType(int value) {
		callType = value;
	}

	// which test the subway estimate's Cancel stops: nothing reads it (setStopRequest carries the stop)
	public  void setCancelState(int value) {
	}

	public  void setCommand(int value) {
		applyCommand(value);
	}

	public  void setCommandFlag(int value) {
	}

	public  void setCompleteBytes(int a, int b) {
	}

	public  void setCurThroughput(float value) {
		setCurrentRate(value);
	}

	public  void setCurrentRate(float value) {
		currentRate = value;
	}

	// the HTTP's rate, the running test's current rate that the maps and the rate record read
	public  void setCurrentThroughput(double value) {
		setCurrentRate((float) value);
	}

	// the FTP runner's drop count, as setPlanCountE
	public  void setDataRate(int a, int b) {
		slotDrop[a] = b;
	}

	public  void setDropCount(int value) {
		dropCount = value;
	}

	public  void setDropState(int value) {
	}

	public  void setElapsedTime(int a, long b) {
	}

	public  void setElapsedTime(long value) {
		setTotalTime(value);
	}

	public  void setEndCount(int value) {
	}

	public  void setErrorCount(int a, int b) {
	}

	public  void setEventTime(int value) {
		eventTime = value;
	}

	public  void setFailBytes(int a, int b) {
	}

	public  void setFailCount(int value) {
		failCount = value;
	}

	public  void setFifthTestState(int value) {
		fifthTestState = value;
	}

	public  void setFirstTestState(int value) {
		firstTestState = value;
	}

	public  void setFourthTestState(int value) {
		fourthTestState = value;
	}

	public  void setHistoryRowCount(int value) {
		historyRowCount = value;
	}

	public  void setIdleState(int value) {
	}

	public  void setIdleThreadState(int value) {
	}

	public  void setLastBytes(long value) {
	}

	// nothing reads it
	public  void setLastTestMode(int value) {
	}

	public  void setLogTestType(int value) {
		callType = value;
	}

	public  void setNewCallFlag(int value) {
		newCallFlag = value;
	}

	public  void setPending(int value) {
	}

	public  void setProgressBytes(long value) {
	}

	// the HTTP access's bytes, the bytes of its rate record
	public  void setReceivedBytes(long value) {
		setTotalBytes(value);
	}

	public  void setRepeatCount(int value) {
		repeatCount = value;
	}

	// the HTTP runner's access time of the site (its sizes[]): the call history's Access column
	public  void setResultBytes(long value) {
		resultSetupTime = value;
	}

	// the HTTP runner's round: its result's call count (the call history's and the HTTP screen's)
	public  void setResultCallCount(int value) {
		setTotalCount(value);
	}

	public  void setResultCallTime(long value) {
		resultCallTime = value;
	}

	public  void setResultDrop(int value) {
		setDropCount(value);
	}

	public  void setResultFail(int value) {
		setFailCount(value);
	}

	public  void setResultIteration(int value) {
	}

	// A data runner's result (FTP, HTTP, VOD): the call history's new row, its result text, counts and
	// throughput (getLastThroughput).
	public  void setResultMessage(String value) {
		setResultText(value);
	}

	public  void setResultMessage(int a, String b) {
	}

	public  void setResultRate(double value) {
		resultRate = value;
	}

	public  void setResultReady(int value) {
		setNewCallFlag(value);
	}

	public  void setResultSetupTime(long value) {
		resultSetupTime = value;
	}

	public  void setResultSuccess(int value) {
		setSuccessCount(value);
	}

	public  void setResultTestType(int value) {
	}

	public  void setResultText(String value) {
		resultText = value;
	}

	// the HTTP runner's timeouts over its sites, the timeout count the screens show
	public  void setResultTimeout(int value) {
		timeoutCount = value;
	}

	public  void setResultTraffic(int value) {
	}

	// A runner's new result: the call history adds its row.
	public  void setResultUpdate(int value) {
		setNewCallFlag(value);
	}

	public  void setRetryCount(int a, int b) {
		slotAttempt[a] = b;
	}

	public  void setRunState(int value) {
		runState = value;
	}

	// the newer app version's minor number (RfInfoMessageHandler): nothing reads it
	public  void setScanCount(int value) {
	}

	public  void setScanResultCount(int value) {
		scanResultCount = value;
	}

	public  void setSecondTestState(int value) {
		secondTestState = value;
	}

	public  void setSetupDuration(int a, long b) {
	}

	// the FTP runner's setup and traffic time of the call: the call history's row
	public  void setSetupElapsed(long value) {
		resultSetupTime = value;
	}

	public  void setSetupState(int value) {
	}

	public  void setStartCount(int value) {
	}

	public  void setStartCount(int a, int b) {
	}

	public  void setSuccessCount(int value) {
		successCount = value;
	}

	public  void setSuccessState(int value) {
	}

	public  void setTestActive(boolean value) {
		setTestRunning(value);
	}

	public  void setTestDescription(String value) {
	}

	// The voice runner's end of its count (and of a stop): its test state returns to idle, as the
	// other runners' ends set theirs, so its watch loop does not start it again; its log is closed.
	public  void setTestEnd(int value) {
		if (value == 1) {
			setFirstTestState(0);
			closeLogFiles();
		}
	}

	// The ping runner's end of its count: its test state returns to idle (see setTestEnd).
	public  void setTestFinished(int value) {
		if (value == 1)
			setFifthTestState(0);
	}

	public  void setTestIndex(int value) {
	}

	public  void setTestMode(int value) {
		testMode = value;
	}

	// the FTP plan's mode (passive, active), as the FTP editor's own mode choice sets it
	public  void setTestModeIndex(int value) {
		setPlan1Field19(value);
	}

	public  void setTestName(String value) {
		testName = value;
		logName = value;
	}

	public  void setTestStart(int value) {
	}

	public  void setTestState(int value) {
		testState = value;
	}

	public  void setTestStatus(int a, String b) {
		slotText[a] = b;
	}

	public  void setTestType(int value) {
		callType = value;
	}

	// plan main's OK moves to the chosen test's plan editor (getTestValueOne() .. Six())
	public  void setTestValue(int value) {
		tabIndex = value;
	}

	public  void setTesting(boolean value) {
		setTestRunning(value);
	}

	public  void setThirdTestState(int value) {
		thirdTestState = value;
	}

	public  void setThroughputAverage(double value) {
		throughputAvg = value;
	}

	public  void setThroughputMax(double value) {
		throughputMax = value;
	}

	public  void setThroughputMin(double value) {
		throughputMin = value;
	}

	public  void setTimeoutState(int value) {
	}

	public  void setTotalBytes(long value) {
		totalBytes = value;
	}

	public  void setTotalCount(int value) {
		totalCount = value;
	}

	// the HTTP runner's sums over its sites: its test's counts
	public  void setTotalFail(int a, int b) {
		setFailCount(a, b);
	}

	public  void setTotalSuccess(int a, int b) {
		setSuccessCount(a, b);
	}

	public  void setTotalTraffic(int a, int b) {
		setTrafficCount(a, b);
	}

	public  void setTrafficCount(int a, int b) {
		trafficCountTable[a] = b;
	}

	public  void setTrafficDuration(int a, long b) {
	}

	public  void setTrafficElapsed(long value) {
		resultCallTime = value;
	}

	public  void setTrafficIdle(int value) {
	}

	public  void setTrafficState(int value) {
	}

	public  void setTypeAttemptCount(int a, int b) {
	}

	public  void setTypeDropCount(int a, int b) {
	}

	public  void setTypeFailCount(int a, int b) {
	}

	public  void setTypeResult(int a, String b) {
	}

	public  void setTypeSuccessCount(int a, int b) {
	}

	public  void setUpdateFlag(boolean value) {
		updateFlag = value ? 1 : 0;
	}

	public  void setUpdateFlag(int value) {
		updateFlag = value;
	}

	// The subway test's Call Start: the test runs (call state 1), which its arrival, refresh and stop
	// buttons wait for.
	public  void startCallMode(int value) {
		setTestState(getRunningState());
	}

	public  void updateState() {
	}

	public  int getAutoUpload() {
		return autoUpload;
	}

	public  int getAutoUploadMode() {
		return autoUpload;
	}

	public  int getBinLogEnabled() {
		return getBinaryLogMode();
	}

	public  int getBinaryLogMode() {
		return logSaveMode;
	}

	// the cell log is one of the RF logs: written while the RF log state is 1
	public  int getCellLogState() {
		return getRfLogState();
	}

	// the host the app update downloads from: the data server
	public static String getDownloadHost() {
		return getDataServerHost();
	}

	public  int getExtraLogFlag() {
		return extraLogFlag;
	}

	public  int getExtraLogMode() {
		return extraLogMode;
	}

	public  int getExtraLogTime() {
		return extraLogTime;
	}

	public  int getExtraLogValue() {
		return extraLogValue;
	}

	public  String getFileName() {
		return fileName;
	}

	// the running FTP or VOD file's percent done
	public  int getFileProgress() {
		return fileRcvPercent;
	}

	public  int getFileRcvPercent() {
		return fileRcvPercent;
	}

	// The FTP plan's values (its record in the log, the monitors' counts as ViewCallState shows them).
	public  int getFileSizeMb() {
		return ftpPlanValue[12];
	}

	public  double getHttpFileSize() {
		return totalBytes;
	}

	public  int getLogMode() {
		return logState;
	}

	public  int getLogSaveMode() {
		return logSaveMode;
	}

	public  int getLogState() {
		return logState;
	}

	// the analysed log's network (0 3G, 1 LTE, 2 Wi-Fi), FileList's setNetworkMode
	public  int getLogType() {
		return getNetworkMode();
	}

	public  int getRfLogState() {
		return logState;
	}

	public  int getServerState() {
		return serverState;
	}

	public  int getSubRfLogMode() {
		return subRfLogMode;
	}

	public  int getUploadMode() {
		return autoUpload;
	}

	public  int getUploadText() {
		return uploadText;
	}

	// VOD's size and plan times, as the VOD screen and ViewCallState show them
	public  double getVodFileSize() {
		return getReceivedSize();
	}

	public  boolean isMainServerOnly() {
		return mainServerOnly;
	}

	public  void prepareDialog() {
	}

	public static  void prepareImport() {
	}

	public static  void prepareSave() {
	}

	public static  void prepareSaveAs() {
	}

	public  void recoverSdCard() {
	}

	public  void setBackgroundFile(String value) {
	}

	public  void setBinLogWriteFlag(int value) {
	}

	public  void setBinaryLogStarted(int value) {
		logState = value;
	}

	public  void setCellLogFlag(int value) {
	}

	// The Stop tab clears first the state of the test that runs: download for call type 2 (HTTP),
	// upload for 3 (VOD), ping for 4.
	public  void setDownloadCallState(int value) {
		setThirdTestState(value);
	}

	public  void setExtraLogTime(int value) {
		extraLogTime = value;
	}

	public  void setExtraLogValue(int value) {
		extraLogValue = value;
	}

	public  void setExtraLogged(int value) {
	}

	public  void setFileName(String value) {
		fileName = value;
		logName = value;
	}

	public  void setFileRcvPercent(int value) {
		fileRcvPercent = value;
	}

	public  void setFileSaveMode(int value) {
		logSaveMode = value;
	}

	public  void setLogOpen(int value) {
	}

	public  void setLogState(int value) {
		logState = value;
	}

	public  void setLogWriteFlag(int value) {
	}

	public  void setMainRfLogCount(int value) {
	}

	// the floor plan's image file (the editor's background, the walk's plan)
	public  void setMapImagePath(String value) {
		mapImagePath = value;
	}

	public  void setReportFilePath(String value) {
	}

	public  void setServingLogged(int value) {
	}

	public  void setSignalLogFlag(int value) {
	}

	public  void setSubFileMode(int value) {
		logSaveMode = value;
	}

	// the ping and scenario prompts' name: the ping prompt offers it again (getTestName)
	public  void setSubFileName(String value) {
		setTestName(value);
	}

	public  void setSubRfLogCount(int value) {
	}

	public  void setTempFileName(String value) {
	}

	public  void setUploadCallState(int value) {
		setFourthTestState(value);
	}

	public  void setUploadEnabled(boolean value) {
	}

	// clears the three extra texts of the call state record (callStateRecord), as ViewCallState's voice branch does
	public  void clearExtraTexts() {
		System.arraycopy(blankBuffer, 0, callStateRecord.block16, 0, 32);
		System.arraycopy(blankBuffer, 0, callStateRecord.block17, 0, 32);
		System.arraycopy(blankBuffer, 0, callStateRecord.block18, 0, 32);
	}

	// set to 1 as a plan starts its test: nothing reads it
	public  void bI(int value) {
	}

	public  int getFtpDirection() {
		return getUpDownMode();
	}

	public  int getFtpIdleCount() {
		return ftpPlanValue[4];
	}

	public  int getFtpSetupCount() {
		return ftpPlanValue[2];
	}

	public  int getFtpTotalCount() {
		return ftpPlanValue[1];
	}

	public  int getFtpTrafficCount() {
		return ftpPlanValue[3];
	}

	public  int getTransferMode() {
		return getUpDownMode();
	}

	public  int getTransferSuccessCount() {
		return successCount;
	}

	public  int getTransferTimeoutCount() {
		return timeoutCount;
	}

	// plan main's test choice (its set*Flag on leaving it), read as is*Call, is*CallEnabled,
	// is*PlanSelected and is*Selected for each test
	public  boolean isFtpCall() {
		return ftpFlag == 1;
	}

	public  boolean isFtpCallEnabled() {
		return ftpFlag == 1;
	}

	public  boolean isFtpPlanSelected() {
		return ftpFlag == 1;
	}

	public  boolean isFtpSelected() {
		return ftpFlag == 1;
	}

	public  void setFtpCallState(int value) {
		setSecondTestState(value);
	}

	public  void setFtpFlag(boolean value) {
		ftpFlag = value ? 1 : 0;
	}

	public  void setFtpFlag(int value) {
		ftpFlag = value;
	}

	// the HTTP runner's access time (its sizes[]), the slot's traffic time
	public  void setTransferSize(int a, long b) {
		slotTrafficTime[a] = b;
	}

	public  void setTransferStart(int a, long b) {
	}

	public  int getHttpDoneCount() {
		return getCurrentTry();
	}

	public  int getHttpIdleCount() {
		return httpPlanValue[4];
	}

	public  int getHttpLastIndex() {
		return getLastTry();
	}

	public  int getHttpMaxTryCount() {
		return getLastTry();
	}

	public  int getHttpTargetCount() {
		return getSiteCount();
	}

	public  float getHttpThroughput() {
		return httpThroughput;
	}

	// The HTTP plan's values and the HTTP runner's round and site, as ViewCallState and the HTTP screen
	// show them.
	public  int getHttpTotalCount() {
		return httpPlanValue[1];
	}

	public  int getHttpTrafficCount() {
		return httpPlanValue[3];
	}

	public  int getHttpTryCount() {
		return getCurrentTry();
	}

	public  int getHttpTryIndex() {
		return getCurrentTry();
	}

	public  int getHttpUrlCount() {
		return getSiteCount() - 1;
	}

	public  int getHttpUrlIndex() {
		return resultSiteIndex;
	}

	public  int getLastSiteIndex() {
		return resultSiteNumber;
	}

	public  int getSiteCount() {
		return httpPlanValue[2];
	}

	public  int getSiteIndex() {
		return resultSiteIndex;
	}

	public  boolean isHttpCall() {
		return httpFlag;
	}

	public  boolean isHttpCallEnabled() {
		return httpFlag;
	}

	public  boolean isHttpPlanSelected() {
		return httpFlag;
	}

	public  boolean isHttpSelected() {
		return httpFlag;
	}

	public  void setHttpCallOnOffFlag(int value) {
	}

	public  void setHttpCallState(int value) {
	}

	public  void setHttpFlag(boolean value) {
		httpFlag = value;
	}

	public  void setHttpThroughput(float value) {
		httpThroughput = value;
	}

	// the HTTP site's result ("Complete", "Incomplete", "Connect Err"): the call history's row result
	public  void setResultSite(String value) {
		setResultText(value);
	}

	public  void setResultSiteIndex(int value) {
		resultSiteIndex = value;
	}

	public  void setResultSiteNumber(int value) {
		resultSiteNumber = value;
	}

	public static  void g() {
	}

	// the ping runner's last round trip
	public  double getLastRtt() {
		return pingRtt;
	}

	public  int getReportTitle() {
		return reportTitle;
	}

	// the call kind of the analysed log (setCallKind), which picks the report's Plan page
	public  int getReportType() {
		return callType;
	}

	public  double getRttAverage() {
		return rttAvg;
	}

	public  double getRttAvg() {
		return rttAvg;
	}

	public  double getRttMax() {
		return rttMax;
	}

	public  double getRttMin() {
		return rttMin;
	}

	public  long getStartTime() {
		return startTime;
	}

	public  boolean isPingCall() {
		return pingFlag;
	}

	public  boolean isPingCallEnabled() {
		return pingFlag;
	}

	public  boolean isPingSelected() {
		return pingFlag;
	}

	// the voice runner's idle wait, the slot's idle time
	public  void setCallStartTime(int a, long b) {
		slotIdleTime[a] = b;
	}

	public  void setCallStartTime(long value) {
	}

	public  void setPingAverage(double value) {
		rttAvg = value;
	}

	// Ping's result of each reply: the call history's last call (count, success, lost, RTT and result)
	// and the RTT statistics, in ping's slot (4) for the counts.
	public  void setPingAvgRtt(double value) {
		setPingAverage(value);
	}

	public  void setPingCallOnOffFlag(int value) {
	}

	public  void setPingCallState(int value) {
		setFifthTestState(value);
	}

	public  void setPingFlag(boolean value) {
		pingFlag = value;
	}

	public  void setPingLostCount(int value) {
		setFailCount(4, value);
	}

	public  void setPingMax(double value) {
		rttMax = value;
	}

	public  void setPingMaxRtt(double value) {
		setPingMax(value);
	}

	public  void setPingMin(double value) {
		rttMin = value;
	}

	public  void setPingMinRtt(double value) {
		setPingMin(value);
	}

	public  void setPingResult(String value) {
		setResultText(value);
	}

	public  void setPingRtt(double value) {
		pingRtt = value;
	}

	public  void setPingRtt(int value) {
		pingRtt = value;
	}

	public  void setPingSentCount(int value) {
		setTotalCount(value);
	}

	public  void setPingSuccessCount(int value) {
		setSuccessCount(4, value);
	}

	public  void setPingUpdated(int value) {
		setNewCallFlag(value);
	}

	public  void setReportTabHost(TabHost value) {
	}

	public  void setStartTime(long value) {
		startTime = value;
	}

	public  void setStartTime(int a, long b) {
	}

	// the chosen map type, whose map the toolbar's Map shows
	public  int getBlogLoadState() {
		return mapMode;
	}

	public  int getReplayMode() {
		return replayMode;
	}

	public static  int getReplayOption() {
		return replayOption;
	}

	public  ImageButton getReplayPauseButton() {
		return replayPauseButton;
	}

	// the panel's open button (setReplayOpenButton), shown while a log is replayed
	public  ImageButton getReplayPositionButton() {
		return replayOpenButton;
	}

	public  int getReplayPosition() {
		return replayPosition;
	}

	public  SeekBar getReplaySeekBar() {
		return replaySeekBar;
	}

	public  ImageButton getReplayStartButton() {
		return replayStartButton;
	}

	public  int getReplayState() {
		return replayState;
	}

	// evveNex's replay state text, read under three names
	public  TextView getReplayStatusView() {
		return replayStateView;
	}

	public  ImageButton getReplayStopButton() {
		return replayStopButton;
	}

	public  int getReplayTotal() {
		return replayTotal;
	}

	public  int getReplay_progress_index() {
		return replay_progress_index;
	}

	public  int getReplay_progress_state() {
		return replay_progress_state;
	}

	public  void setReplayActive(boolean value) {
	}

	public  void setReplayDir(String value) {
	}

	// the analysed log's end time, as setEndTime
	public  void setReplayEndTime(long value) {
		endTime = value;
	}

	public  void setReplayFileName(String value) {
	}

	// the report's seek bar and replay start set the index its replay steps from
	public  void setReplayIndex(int value) {
		replay_progress_index = value;
	}

	public  void setReplayMode(int value) {
		replayMode = value;
	}

	public  void setReplayOpenButton(ImageButton value) {
		replayOpenButton = value;
	}

	public  void setReplayOption(int value) {
		replayOption = value;
	}

	public  void setReplayPanel(LinearLayout value) {
	}

	public  void setReplayPanel2(LinearLayout value) {
	}

	public  void setReplayPauseButton(ImageButton value) {
		replayPauseButton = value;
	}

	public  void setReplayPosition(int value) {
		replayPosition = value;
	}

	public  void setReplaySeekBar(SeekBar value) {
		replaySeekBar = value;
	}

	public  void setReplayStartButton(ImageButton value) {
		replayStartButton = value;
	}

	public  void setReplayState(int value) {
		replayState = value;
	}

	public  void setReplayStateView(TextView value) {
		replayStateView = value;
	}

	public  void setReplayStopButton(ImageButton value) {
		replayStopButton = value;
	}

	public  void setReplayTotal(int value) {
		replayTotal = value;
	}

	public  void setReplayViewMode(int value) {
	}

	public  void setReplay_progress_index(int value) {
		replay_progress_index = value;
	}

	public  void setReplay_progress_state(int value) {
		replay_progress_state = value;
	}

	// set as the scenario starts: nothing reads it
	public  void bH(int value) {
	}

	public  void bs(int value) {
	}

	public  String getEighthPlanDefault() {
		return eighthPlanDefault;
	}

	public  String getFifthPlanDefault() {
		return fifthPlanDefault;
	}

	public  String getFirstPlanDefault() {
		return firstPlanDefault;
	}

	public  String getFourthPlanDefault() {
		return fourthPlanDefault;
	}

	public  int getNewPlanFlag() {
		return newPlanFlag;
	}

	// the subway's plan-move controls follow the same mode as the walk screen's
	public  int getPlanMoveMode() {
		return routeMode;
	}

	public  int getScenarioCount() {
		return scenarioCount;
	}

	// the scenario runner's cycle (1-based) out of the plan's count
	public  int getScenarioIndex() {
		return scenarioCycle;
	}

	public  int getScenarioInterval() {
		return scenarioInterval;
	}

	public  int getScenarioStatus() {
		return scenarioStatus;
	}

	public static  int getScenarioStepCount() {
		return scenarioStepCount;
	}

	public  int getScenarioStepType(int value) {
		return scenarioValue[value];
	}

	public  String getSecondPlanDefault() {
		return secondPlanDefault;
	}

	public  int getSequenceCurrent() {
		return scenarioCycle;
	}

	public  int getSequenceTotal() {
		return scenarioCount;
	}

	public  String getSeventhPlanDefault() {
		return seventhPlanDefault;
	}

	public  String getSixthPlanDefault() {
		return sixthPlanDefault;
	}

	public  String getThirdPlanDefault() {
		return thirdPlanDefault;
	}

	public  boolean isScenarioMode() {
		return isScenarioRunning();
	}

	public  boolean isScenarioPlanSelected() {
		return scenarioFlag;
	}

	public  boolean isSequenceCall() {
		return isScenarioRunning();
	}

	public  void setNewPlanFlag(int value) {
		newPlanFlag = value;
	}

	public  void setPlan4Total(int value) {
	}

	// The main plan (Plan.txt) read at start: the bearer and the tests chosen, as plan main sets them.
	public  void setPlan5Mode(int value) {
		setNetworkMode(value);
	}

	public  void setPlan5Option1(boolean value) {
	}

	public  void setPlan5Option2(boolean value) {
	}

	public  void setPlan5Option3(boolean value) {
		setVoiceFlag(value);
	}

	public  void setPlan5Option4(boolean value) {
		setFtpFlag(value);
	}

	public  void setPlan5Option5(boolean value) {
		setHttpFlag(value);
	}

	public  void setPlan5Option6(boolean value) {
		setVodFlag(value);
	}

	public  void setPlan5Option7(boolean value) {
		setScenarioFlag(value);
	}

	public  void setPlan5Option8(boolean value) {
		setPingFlag(value);
	}

	public  void setPlan5Selection(int value) {
		setTestType(value);
	}

	public  void setPlanCount(String value) {
	}

	// FTP's result of each call: the call history's call count, success, lost, drop, fail and pending counts.
	public  void setPlanCountA(int value) {
		setTotalCount(value);
	}

	public  void setPlanCountB(int value) {
	}

	public  void setPlanCountC(int value) {
		setSuccessCount(value);
	}

	public  void setPlanCountD(int value) {
		setCallLostCount(value);
	}

	public  void setPlanCountE(int value) {
		setDropCount(1, value);
	}

	public  void setPlanCountF(int value) {
		setFailCount(1, value);
	}

	public  void setPlanCountG(int value) {
		setCallPendCount(value);
	}

	public  void setPlanType(int value) {
		callType = value;
	}

	// a scenario step's start: its plan is new, so the voice runner writes its plan record
	public  void setScenarioActive(boolean value) {
		newPlanFlag = value ? 1 : 0;
	}

	public  void setScenarioCallType(int value) {
	}

	public  void setScenarioCycle(int value) {
		scenarioCycle = value;
	}

	public  void setScenarioElapsed(int value) {
	}

	public  void setScenarioFlag(boolean value) {
		scenarioFlag = value;
	}

	public  void setScenarioStatus(int value) {
		scenarioStatus = value;
	}

	public  void setScenarioStep(int value) {
	}

	public  int getVodIdleCount() {
		return getVodIdleTime();
	}

	public  int getVodTrafficCount() {
		return getVodTrafficTime();
	}

	public  boolean isVodCall() {
		return vodFlag;
	}

	public  boolean isVodCallEnabled() {
		return vodFlag;
	}

	public  boolean isVodPlanSelected() {
		return vodFlag;
	}

	public  boolean isVodSelected() {
		return vodFlag;
	}

	public  void setVodCallFlag(int value) {
	}

	public  void setVodCallOnOffFlag(int value) {
	}

	public  void setVodFlag(boolean value) {
		vodFlag = value;
	}

	// ViewCallState's state, total, success, count and traffic texts: nothing reads them
	public  void setStateText(String value) {
	}

	public  void setTotalText(String value) {
	}

	public  void setSuccessText(String value) {
	}

	public  void setCountSummary(String value) {
	}

	public  void setTrafficText(String value) {
	}

	public static  void getMToMEnable() {
	}

	public  int getMeasuringState() {
		return isTestRunning() ? 1 : 0;
	}

	// The VOD and scenario plan screens' Call Start reads here what the voice plan screen reads as
	// the call state.
	public  int getRingState() {
		return getCallState();
	}

	// the voice plan's values, as ViewCallState shows them
	public  int getVoiceIdleCount() {
		return voicePlanValue[4];
	}

	public  int getVoiceReserved() {
		return voiceReserved;
	}

	public  int getVoiceSetupCount() {
		return voicePlanValue[5];
	}

	public  int getVoiceTotalCount() {
		return voicePlanValue[2];
	}

	public  int getVoiceTrafficCount() {
		return voicePlanValue[6];
	}

	public  boolean isVoiceCall() {
		return voiceFlag;
	}

	public  boolean isVoiceCallEnabled() {
		return voiceFlag;
	}

	public  boolean isVoicePlanSelected() {
		return voiceFlag;
	}

	public  boolean isVoiceSelected() {
		return voiceFlag;
	}

	public  void setHandsetState(int value) {
	}

	public  void setVoiceCallFlag(int value) {
		voiceCallFlag = value;
	}

	public  void setVoiceCallState(int value) {
		setFirstTestState(value);
	}

	public  void setVoiceFlag(boolean value) {
		voiceFlag = value;
	}

	public  void setVoiceSpeech(int value) {
		voiceSpeech = value;
	}

	public  int getVoiceSpeech() {
		return voiceSpeech;
	}

	public  void stopRingtone() {
	}

	public  void stopVibrator() {
	}
}
