/*
 * Runs the setup screen: a grid menu either switches the main app to another tab through
 * appData.setNextMode or opens dialogs for Wi-Fi and option settings, which are saved as
 * comma-separated text files. It also downloads facility data. A team-code file is read from the
 * configured FTP server, the files under BS_DATA/<kind>/ are listed, and each one is fetched on
 * its own background thread, with handlers chaining one file to the next. A downloaded file is
 * checked against the device ID on its first line, the rest is copied out as an .xls workbook, and
 * Apache POI parses its rows into appData's site list for that kind. The methods share one
 * ftpClient connection and the batch counters; startFtp must run before any listing or transfer,
 * and stopFtp closes the connection when a batch ends.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * 설정 화면 (우측 슬라이드 메뉴의 Setup, 숨김 탭 47).
 * Wi-Fi / Option 설정과 저장, 시설정보(기지국/중계기/AP) 다운로드와 Loading 을 맡는다.
 */
public class menu_setup2 extends Activity
{
	/**
	 * Set in onCreate; completeDownload is static and reaches the activity only through this
	 * field, so it points at the most recently created instance.
	 */
	static Context instance;
	static Context currentInstance;

	// 시설 종류 : btsTypeChecked 의 index (0~4 LTE, 5~9 WCDMA, 10 WIFI AP)
	static final String[] btsTypes = new String[] {
		"LTE 기지국",
		"LTE 중계기",
		"LTE 옥내형 중계기",
		"LTE 인빌딩 중계기",
		"LTE 펨토셀",
		"WCDMA 기지국",
		"WCDMA 중계기",
		"WCDMA 옥내형 중계기",
		"WCDMA 인빌딩 중계기",
		"WCDMA 댁내형 중계기",
		"WIFI AP"
	};

	//--- 시설정보 다운 메뉴 (startBsDataMenu 의 순서)
	static final String[] bsDataMenuItems = new String[] {
		"현재 위치 시설정보 다운",
		"네트워크 선택 다운",
		"팀코드 요청",
		"팀 변경"
	};

	/**
	 * The index into this array is passed to showFileTypeDialog and picks a slice of btsTypes: 0
	 * gives entries 0 to 4, 1 gives 5 to 9, anything else gives entry 10.
	 */
	static final String[] networkTypes = new String[] {
		"LTE",
		"WCDMA",
		"WIFI"
	};

	//--- Wi-Fi Setup 메뉴 (MenuSetupModeChoiceListener 의 순서)
	static final String[] wifiSetItems = new String[] {
		"1. RSSI Level Setup",
		"2. Report Period Default",
		"3. Value Range Setup",
		"4. Wi-Fi Option 3",
		"5. Wi-Fi Option 4",
		"6. Wi-Fi SSID Setup"
	};

	//--- Wi-Fi Value Range : 위치가 곧 Wi-Fi Option 값
	static final String[] wifiOptionItems = new String[] {
		"Wi-Fi Option 0",
		"Wi-Fi Option 1",
		"Wi-Fi Option 2",
		"Wi-Fi Option 3",
		"Wi-Fi Option 4"
	};

	// 서버와 SD card 의 시설정보 폴더
	static final String BS_DATA_DIR = "BS_DATA";

	/**
	 * Static so that completeDownload can reset it; downloadFromQ1Server sets it to 1 when a batch
	 * starts and completeDownload sets it back to 0.
	 */
	static int downloadState = 0;

	/**
	 * Application object cast in onCreate; holds settings, server credentials, file paths and the
	 * per-kind site lists that loadBtsExcel fills.
	 */
	globalDataPool appData;

	View dialogView;
	Spinner btsSpinner3;
	EditText addressSearchText;
	EditText addressInput1;
	/**
	 * Shared OK handler for every dialog opened by showMessage.
	 */
	DialogInterface.OnClickListener optionClickListener = new DialogDismissOnOkListener(this);
	int selectedMenu = 0;
	/**
	 * loadSetup fills aj and ak from appData's min and max RSSI; they prefill the RSSI dialog and
	 * form the first line written by saveWifiLevelFile.
	 */
	String aj = "";
	String ak = "";

	String[] addressParts = new String[3];
	String[] postAddressResults = new String[0];
	String postAddressText = "";
	Location lastLocation;
	Location previousLocation;

	/**
	 * Set in startBsDataMenu case 0 to 1 for LTE and 2 for any other network type; read through
	 * the static getModStation.
	 */
	private int modStation = 1;
	private boolean btsFlag = false;
	/**
	 * Runs parallel to btsTypes, 11 entries; in mode 0 of downloadFromQ1Server each checked index
	 * is also the server subdirectory name.
	 */
	boolean[] btsTypeChecked = new boolean[btsTypes.length];
	/**
	 * The lengths 5, 5 and 1 match the slices of btsTypes that showFileTypeDialog hands to
	 * setMultiChoiceItems together with these arrays.
	 */
	boolean[] lteBtsChecked = new boolean[5];
	boolean[] wcdmaBtsChecked = new boolean[5];
	boolean[] wifiApChecked = new boolean[1];
	/**
	 * In mode 1 this is the only kind listed, and receiveBsData puts it back into the remote path,
	 * because in that mode the listed names carry no kind prefix.
	 */
	int btsKindIndex = 0;
	String btsKindLabel = "";
	/**
	 * downloadFromQ1Server and receiveBsData both read this field, so it must keep the same value
	 * for a whole batch or the remote paths will not match the listing.
	 */
	int teamCodeState = 0;
	int sdCardState = 1;
	int sdCardRetry = 1;

	/**
	 * ftpTotalFiles is the size of the current listing; receiveBsData sets ftpDoneFiles to index +
	 * 1 after each file.
	 */
	int ftpTotalFiles, ftpDoneFiles, fileIndex, ftpErrorCount, ftpRetryCount, ftpPhase, ftpRound, btState, sectorCount, ftpState;
	/**
	 * downloadCount grows by every byte that receiveBsData writes.
	 */
	long ftpTotalBytes, ftpReadBytes, downloadCount, downloadIndex;
	double ftpSpeed, ftpProgressRatio;
	/**
	 * binaryFilePath must name a downloaded file before binaryToExcel, loadBtsExcel or
	 * deleteBtsFile run; those methods derive the .xls path from it by adding ".xls".
	 */
	String ftpCurrentDir = "", ftpSeparator = "", binaryFilePath = "";
	/**
	 * File list built by downloadFromQ1Server and indexed by receiveBsData.
	 */
	String[] areaFileInfos = new String[0];
	/**
	 * Its length is the denominator in the loading text built by scheduleMessage.
	 */
	String[] cityNames = new String[0];
	boolean[] pnBetaFlags = new boolean[0];
	boolean ftpBusy = false;
	/**
	 * One connection shared by every FTP method: startFtp creates it and stopFtp sets it back to
	 * null.
	 */
	FTPClient ftpClient = null;

	/**
	 * downloadBsData writes per-file text into ftpLoginDialog; scheduleMessage writes the loading
	 * text into loginDialog.
	 */
	ProgressDialog ftpLoginDialog, ftpProgressDialog, loadingDialog, loginDialog;
	/**
	 * ftpWarningThread is started at most once by startWarningThread; downloadBsData creates a new
	 * backgroundThread for every file.
	 */
	Thread ftpWarningThread, backgroundThread, handlerThread, ftpCheckThread;
	Runnable ftpFinishRunnable = new PingTestRunnable(this);
	Runnable progressRunnable = new ExcelReadTask(this);
	ProgressPollingThread loadingThread;

	/**
	 * Each handler is bound to this activity; downloadFromQ1Server triggers btsHandler,
	 * ftpDownloadHandler and ftpErrorHandler, and binaryToExcel posts its progress to
	 * ftpStatusHandler.
	 */
	Handler resetHandler = new CellLocationHandler(this);
	Handler dialogHandler = new AddressHandler(this);
	Handler btsDoneHandler = new LocationDialogHandler(this);
	Handler btsProgressHandler = new NetworkPickerHandler(this);
	Handler btsHandler = new ProgressDialogHandler(this);
	Handler progressHandler = new ExcelLoadHandler(this);
	Handler btsLatitudeCol = new MessageDisplayHandler(this);
	Handler ftpDownloadHandler = new SetupMessageHandler(this);
	Handler ftpErrorHandler = new BsDownloadCompleteHandler(this);
	/**
	 * This is an alias of the same handler object, not a second instance.
	 */
	Handler ftpSecondHandler = ftpErrorHandler;
	Handler ftpStatusHandler = new FileReadProgressHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// appData must be assigned before loadSetup runs, because loadSetup reads from it.
		appData = (globalDataPool) getApplication();
		instance = this;
		currentInstance = this;

		setContentView(R.layout.menu_setup2);

		GridView gridView = (GridView) findViewById(R.id.gv_setup_menu);
		gridView.setAdapter(new MenuGridAdapter(this, this));
		gridView.setOnItemClickListener(new SetupItemClickListener(this));

		loadSetup();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Points currentInstance back at this activity and reloads the RSSI values, then redraws
		// the grid so that values changed on other screens are shown.
		currentInstance = this;
		refreshSetup();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first press, with repeat count 0, opens the confirmation; returning true
		// consumes the key so the activity does not finish by default.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			new AlertDialog.Builder(this)
				.setMessage(getString(R.string.alert_2))
				.setPositiveButton("Yes", new ConfirmClickListener3(this))
				.setNegativeButton("No", null)
				.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//--------------------------------------------------
	// 우측 Config 메뉴 (ConfigMenuAdapter 의 순서)
	//--------------------------------------------------
	public void onMenuSelected(int position)
	{
		// The right menu is closed first if it is open, so the chosen screen or dialog is not
		// covered by it.
		if (evveNex.rightMenuOpen) // the tab 47 grid asks with the right menu closed
			((evveNex) evveNex.appContext).toggleRightMenu();

		// Positions follow the right menu order. Tab entries set the refresh flag to 1 and then
		// the target mode; for example, position 4 requests mode 44. Wi-Fi Setup and Option Setup
		// open dialogs on this screen instead.
		switch (position) {
		case 0: // Upload Server : menuServerSetup 탭
			appData.setRefreshFlag(1);
			appData.setNextMode(12);
			break;
		case 1: // Result Report : 결과 파일 목록 (FileExplorer 탭)
			appData.setRefreshFlag(1);
			appData.setNextMode(24);
			break;
		case 2: // Legend Setup : menuLegendSetup 탭
			appData.setRefreshFlag(1);
			appData.setNextMode(22);
			break;
		case 3: // Wi-Fi Setup
			showWifiSetDialog();
			break;
		case 4: // Map Setup : viewMapSetup 탭
			appData.setRefreshFlag(1);
			appData.setNextMode(44);
			break;
		case 5: // Option Setup
			// The checkbox starts checked only when appData's voice speech value is 1.
			dialogView = getLayoutInflater().inflate(R.layout.dialog_option_setup, null);
			((CheckBox) dialogView.findViewById(R.id.cb_voice_speech_onoff)).setChecked(appData.getVoiceSpeech() == 1);
			new AlertDialog.Builder(this)
				.setTitle("Option Setup")
				.setView(dialogView)
				.setPositiveButton("OK", new VoiceSpeechClickListener(this))
				.setNeutralButton("시설정보 다운", new EncodingTypeListener(this))
				.setNegativeButton("Cancel", new MenuSetupCancelListener(this))
				.show();
			break;
		case 6: // System Info : viewSystemInfo 탭
			appData.setRefreshFlag(1);
			appData.setNextMode(globalDataPool.getSystemInfoViewId());
			break;
		case 7: // Replay Mode : FileExplorer_replay 탭
			appData.setRefreshFlag(1);
			appData.setNextMode(46);
			break;
		case 8: // Quit : 옵션 메뉴의 Quit 처럼 시험 중에는 거절한다
			// A test state of 1 blocks quitting and only shows a notice.
			if (appData.getTestState() == 1) {
				new AlertDialog.Builder(this).setMessage("Now is testing...").setPositiveButton("Close", null).show();
				break;
			}
			new AlertDialog.Builder(this)
				.setTitle("Quit")
				.setMessage(getString(R.string.alert_2))
				.setPositiveButton("Yes", new ExitConfirmListener3(this))
				.setNegativeButton("No", new ExitConfirmListener3(this))
				.show();
			break;
		default:
			break;
		}
	}

	//--------------------------------------------------
	// Wi-Fi Setup
	//--------------------------------------------------
	public void showWifiSetDialog()
	{
		new AlertDialog.Builder(this)
			.setTitle("Wi-Fi Setup")
			.setItems(wifiSetItems, new MenuSetupModeChoiceListener(this))
			.show();
	}

	public void showWifiRssiDialog()
	{
		// Both fields are prefilled from aj and ak, and the inflated view is handed to the OK
		// listener so it can read the two edited values.
		View view = getLayoutInflater().inflate(R.layout.dialog_rssi_level_setup, null);
		((EditText) view.findViewById(R.id.input_edit1)).setText(aj);
		((EditText) view.findViewById(R.id.input_edit2)).setText(ak);

		new AlertDialog.Builder(this)
			.setTitle("RSSI Level Setup (Min / Max)")
			.setView(view)
			.setPositiveButton("OK", new RssiRangeInputListener(this, view))
			.setNegativeButton("Cancel", new RssiCancelListener(this))
			.show();
	}

	public void showWifiValueRangeDialog()
	{
		// Passing -1 leaves no item preselected.
		new AlertDialog.Builder(this)
			.setTitle("Wi-Fi Value Range")
			.setSingleChoiceItems(wifiOptionItems, -1, new MenuSetupChoiceListener(this))
			.show();
	}

	// WiFi Level 파일 : 1. WiFi Level, 2. Scan Time, 3. Scan SSID, 4. WiFi Option
	public void saveWifiLevelFile()
	{
		// Writes four lines, each ending in a comma and CRLF; for example, a min of -90 and a max
		// of -40 give "WiFiLevel,-90,-40,".
		String strStrageFile = appData.getWifiLevelFilePath();
		try {
			// The directory is created first because FileOutputStream fails when the parent is
			// missing; mkdir makes a single level, so the external path itself must already exist.
			File spotWifiDir = new File(appData.getExternalPath() + "/SPOT-WiFi");
			if (!spotWifiDir.exists()) {
				spotWifiDir.mkdir();
			}
			// Opening the stream this way truncates any earlier file.
			FileOutputStream fos = new FileOutputStream(new File(strStrageFile));
			fos.write(String.format("WiFiLevel,%s,%s,\r\n", aj, ak).getBytes());
			fos.write(String.format("ScanTime,%s,\r\n", appData.getScanTime()).getBytes());
			fos.write(String.format("ScanSSID,%s,%s,%s,%s,%s,%s,\r\n", appData.getStrWIFISSDIScanValue(0), appData.getStrWIFISSDIScanValue(1),
					appData.getStrWIFISSDIScanValue(2), appData.getStrWIFISSDIScanValue(3), appData.getStrWIFISSDIScanValue(4),
					appData.getStrWIFISSDIScanValue(5)).getBytes());
			fos.write(String.format("WiFiOption,%d,\r\n", appData.getWifiOption()).getBytes());
			fos.close();
			Log.i("Tel", "strSaveFilePath= " + strStrageFile);
		} catch (IOException e) {
			Log.i("Tel", "[menu_setup2]WIFILevelFileWrite() Exp Err..." + e.getMessage());
		}
	}

	// Option 파일 (viewRfInfoAct 가 시작할 때 읽는다) : 1. WiFi Scan, 2. Pharos Option 과 버전, 3. Voice Speech
	public void saveOptionFile()
	{
		String strSaveFilePath = appData.getPharosOptionPath();
		try {
			FileOutputStream fos = new FileOutputStream(new File(strSaveFilePath));
			fos.write(String.format("Scan,%d,\r\n", appData.getScanEnabled()).getBytes());
			// The second field of the Option line carries the app version string after the mode;
			// for example, mode 2 is written as "Option,2,<version>,".
			fos.write(String.format("Option,%d,%s,\r\n", appData.getPharosOptionMode(), globalDataPool.getAppVersion()).getBytes());
			fos.write(String.format("VoiceSpeech,%d,\r\n", appData.getVoiceSpeech()).getBytes());
			fos.close();
			Log.i("Tel", "strSaveFilePath= " + strSaveFilePath);
		} catch (IOException e) {
			Log.i("Tel", "[menu_setup2]PharosOptionFileWrite() Exp Err..." + e.getMessage());
		}
	}

	/**
	 * Every message dialog shares optionClickListener for its OK button.
	 */
	public void showMessage(String strMessage)
	{
		new AlertDialog.Builder(this)
			.setTitle("")
			.setMessage(strMessage)
			.setPositiveButton("OK", optionClickListener)
			.show();
	}

	//--------------------------------------------------
	// 시설정보 다운로드 : 현재 위치의 주소
	//--------------------------------------------------
	public void showAddressDialog()
	{
		// The tapped position is passed straight to startBsDataMenu, so the branches there follow
		// the order of bsDataMenuItems.
		new AlertDialog.Builder(this)
			.setTitle("시설정보 다운")
			.setItems(bsDataMenuItems, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					startBsDataMenu(which);
				}
			})
			.show();
	}

	void startBsDataMenu(int which)
	{
		switch (which) {
		case 0:
			TelephonyManager tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// 1 : LTE, 2 : WCDMA
			modStation = (tel.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) ? 1 : 2;
			// Wi-Fi 가 켜져 있으면 망 시설과 WIFI AP 중에서 고른다
			btsFlag = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
			// 선택 초기화 -> Cell 위치 -> 주소 (resetHandler -> dialogHandler)
			new MenuResetHandler(this).sendEmptyMessage(0);
			break;
		case 1: // 선택 초기화 -> 네트워크 -> 시설 종류 (여러 개) -> 받기만
			new SetupResetAltHandler(this).sendEmptyMessage(0);
			break;
		case 2:
			new TeamCodeResultHandler(this).sendEmptyMessage(0);
			break;
		default: // 팀 변경 : 사용자 이름과 서버의 팀코드로 team_name_change 를 연다
			// requestTeamCodes opens the FTP connection and stopFtp closes it before the activity
			// is started; only the first team code is passed on.
			String[] teamCodes = requestTeamCodes();
			stopFtp(this);
			if (teamCodes.length > 0)
				startActivity(new Intent(this, team_name_change.class)
						.putExtra("userName", appData.getUserName()).putExtra("teamCode", teamCodes[0]));
			else
				showMessage("팀코드를 확인하지 못했습니다.");
			break;
		}
	}

	public void handleNoAddress()
	{
		showAddressSearchDialog();
	}

	public void showAddressSearchDialog()
	{
		// The inflated view and its edit texts are kept in fields so the listeners can read them
		// after the dialog is shown.
		dialogView = getLayoutInflater().inflate(R.layout.dialog_address_search, null);
		addressSearchText = (EditText) dialogView.findViewById(R.id.et_address_search);
		addressInput1 = (EditText) dialogView.findViewById(R.id.et_address_input1);
		dialogView.findViewById(R.id.btn_address_search).setOnClickListener(new AddressPickerClickListener(this));

		btsSpinner3 = (Spinner) dialogView.findViewById(R.id.sp_input_network);
		// The spinner offers all 11 btsTypes, so its position equals an index into btsTypeChecked.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, btsTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		btsSpinner3.setAdapter(adapter);
		btsSpinner3.setOnItemSelectedListener(new NetworkSpinnerListener(this));

		// The dialog is not cancelable, so only its two buttons close it.
		new AlertDialog.Builder(this)
			.setTitle("No get location address.")
			.setView(dialogView)
			.setCancelable(false)
			.setPositiveButton("확인", new NetworkSelectConfirmListener(this))
			.setNegativeButton("취소", new MenuSetupDismissListener(this))
			.show();
	}

	// 입력한 주소로 찾은 주소 목록 (시/군/구까지)
	public String[] queryPostAddress(String strAddress)
	{
		// Asks the Geocoder for up to 10 matches and joins admin area, locality and sub-locality,
		// skipping nulls; for example, "A", null and "C" give "A C". An IOException leaves the
		// list empty, and a match with all three parts null adds "".
		ArrayList<String> addressList = new ArrayList<String>();
		try {
			List<Address> list = new Geocoder(this, Locale.getDefault()).getFromLocationName(strAddress, 10);
			for (Address address : list) {
				String strFound = "";
				if (address.getAdminArea() != null)
					strFound += address.getAdminArea() + " ";
				if (address.getLocality() != null)
					strFound += address.getLocality() + " ";
				if (address.getSubLocality() != null)
					strFound += address.getSubLocality();
				addressList.add(strFound.trim());
			}
		} catch (IOException e) {
			Log.i("Tel", "[getPostAndAddress] Exp Err..." + e.getMessage());
		}
		postAddressResults = addressList.toArray(new String[addressList.size()]);
		return postAddressResults;
	}

	static String[] splitAddress(String strAddress)
	{
		// Keeps at most the first three space-separated tokens and ignores the rest; for example,
		// "A B" gives {"A", "B", null}.
		String[] strParts = new String[3];
		StringTokenizer st = new StringTokenizer(strAddress, " ");
		for (int i = 0; i < 3 && st.hasMoreTokens(); i++) {
			strParts[i] = st.nextToken();
		}
		return strParts;
	}

	/**
	 * These static accessors let helper classes read the private modStation and btsFlag fields.
	 */
	static int getModStation(menu_setup2 setup)
	{
		return setup.modStation;
	}

	static boolean getBtsFlag(menu_setup2 setup)
	{
		return setup.btsFlag;
	}

	static void applyBtsSelection(menu_setup2 setup)
	{
		setup.TeamCodeCheck();
	}

	// 주소를 제목으로, 망 시설과 WIFI AP 중 하나를 고른다
	static void showAddress(menu_setup2 setup, String strTitle, int nModStation)
	{
		// sdCardState keeps the network code this dialog was opened with.
		setup.sdCardState = nModStation;
		setup.dialogView = setup.getLayoutInflater().inflate(R.layout.dialog_team_info_get_q1, null);
		setup.btsSpinner3 = (Spinner) setup.dialogView.findViewById(R.id.sp_input_network);
		// The spinner has just two items: LTE base station (btsTypes 0) when nModStation is 1,
		// otherwise WCDMA base station (5), and then WIFI AP (10). Spinner positions are therefore
		// 0 and 1, not btsTypes indexes.
		String[] items = new String[] { btsTypes[(nModStation == 1) ? 0 : 5], btsTypes[10] };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(setup, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setup.btsSpinner3.setAdapter(adapter);
		setup.btsSpinner3.setOnItemSelectedListener(new NetworkSpinnerSelectListener(setup));

		new AlertDialog.Builder(setup)
			.setTitle(strTitle)
			.setView(setup.dialogView)
			.setCancelable(false)
			.setPositiveButton("확인", new NetworkConfirmListener2(setup))
			.setNegativeButton("취소", new MenuSetupCancelListener(setup))
			.show();
	}

	// 망 (networkTypes) 별 시설 종류를 여러 개 고른다
	public void showFileTypeDialog(int which)
	{
		// Any value of which other than 0 or 1 is treated as WIFI.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(networkTypes[which]);
		switch (which) {
		case 0:
			// copyOfRange excludes the end index, so 0 to 5 yields the five LTE labels, matching
			// the five slots of lteBtsChecked.
			builder.setMultiChoiceItems(Arrays.copyOfRange(btsTypes, 0, 5), lteBtsChecked, new MenuSetupMultiChoiceListener(this));
			break;
		case 1:
			builder.setMultiChoiceItems(Arrays.copyOfRange(btsTypes, 5, 10), wcdmaBtsChecked, new MenuSetupMultiChoiceOffsetListener(this));
			break;
		default:
			builder.setMultiChoiceItems(Arrays.copyOfRange(btsTypes, 10, 11), wifiApChecked, new MenuSetupMultiChoiceSecondListener(this));
			break;
		}
		builder.setPositiveButton("다운로드", new MenuSetupCloseListener(this));
		builder.setNegativeButton("취소", new MenuSetupCancelListener(this));
		builder.show();
	}

	//--------------------------------------------------
	// 팀코드 확인 후 다운로드
	//--------------------------------------------------
	public void TeamCodeCheck()
	{
		// Any non-empty line in the server's team-code file is enough to continue; the codes
		// themselves are not used here.
		String[] teamCodes = requestTeamCodes();
		if (teamCodes.length > 0) {
			// requestTeamCodes leaves the connection open, and startFtp returns early when
			// connected, so the download reuses it.
			downloadFromQ1Server();
		} else {
			new AlertDialog.Builder(this)
				.setTitle("Team Code Check!!")
				.setMessage("팀코드를 확인하지 못했습니다. 다시 시도하시겠습니까?")
				.setPositiveButton("Retry", new MenuSetupRetryListener(this))
				.setNegativeButton("Cancel", new MenuSetupCancelListener(this))
				.show();
		}
	}

	// 서버의 팀코드 목록 (한 줄에 하나)
	public String[] requestTeamCodes()
	{
		ArrayList<String> teamCodes = new ArrayList<String>();
		startFtp(this);
		try {
			// On a failed connect or login, startFtp leaves the client disconnected, so no stream
			// is opened and an empty array is returned.
			InputStream in = ftpClient.isConnected() ? ftpClient.retrieveFileStream(BS_DATA_DIR + "/TeamCode.txt") : null;
			if (in != null) {
				// Each line is decoded as euc-kr and trimmed, and blank lines are skipped.
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "euc-kr"));
				String strLine;
				while ((strLine = reader.readLine()) != null) {
					if (strLine.trim().length() > 0)
						teamCodes.add(strLine.trim());
				}
				reader.close();
				// completePendingCommand must follow retrieveFileStream before the same connection
				// can issue another command.
				ftpClient.completePendingCommand();
			}
		} catch (IOException e) {
			Log.i("Tel", "[menu_setup2]TeamCodeRequest Exp Err..." + e.getMessage());
		}
		return teamCodes.toArray(new String[teamCodes.size()]);
	}

	// teamCodeState 1 : 고른 한 종류 (받은 뒤 Loading), 0 : 체크한 모든 종류 (받기만)
	public void downloadFromQ1Server()
	{
		ArrayList<String> fileList = new ArrayList<String>();
		startFtp(this);
		try {
			// Checks all 11 kinds against the server layout BS_DATA/<kind>/. For example, in mode
			// 0 with kinds 0 and 10 checked, files a and b give "0/a" and "10/b"; in mode 1 only
			// bare names from btsKindIndex's folder are stored.
			for (int kind = 0; kind < btsTypeChecked.length; kind++) {
				if ((teamCodeState == 1) ? (kind == btsKindIndex) : btsTypeChecked[kind]) {
					FTPFile[] files = ftpClient.listFiles(BS_DATA_DIR + "/" + kind);
					// Both the listing array and each of its entries are null-checked, and only
					// plain files are kept.
					for (int i = 0; files != null && i < files.length; i++) {
						if (files[i] != null && files[i].isFile())
							fileList.add((teamCodeState == 1) ? files[i].getName() : kind + "/" + files[i].getName());
					}
				}
			}
		} catch (IOException e) {
			Log.i("Tel", "[menu_setup2]bsDataFileList Exp Err..." + e.getMessage());
		}
		areaFileInfos = fileList.toArray(new String[fileList.size()]);
		ftpTotalFiles = areaFileInfos.length;
		ftpDoneFiles = 0;
		ftpRetryCount = 0;
		// With nothing to fetch, the connection is closed and no threads or handlers start.
		if (ftpTotalFiles == 0) {
			stopFtp(this);
			showMessage("받을 시설정보 파일이 없습니다.");
			return;
		}
		// The state flag and warning thread are set up first, then the progress dialog and the
		// first file are requested, and the completion check is delayed by 1000 ms.
		downloadState = 1;
		startWarningThread();
		// 진행 창 (ProgressDialogHandler), 파일 받기 (SetupMessageHandler) 와 완료 확인 (BsDownloadCompleteHandler)
		btsHandler.sendEmptyMessage(0);
		ftpDownloadHandler.sendEmptyMessage(0);
		ftpErrorHandler.sendEmptyMessageDelayed(0, 1000L);
	}

	// 진행 창에 받는 파일을 알리고, 파일은 backgroundThread 에서 받는다. 다 받으면 다음 파일을 부른다.
	public void downloadBsData(final int index)
	{
		// The counter is 1-based; for example, index 0 of 3 files shows "(1 / 3)".
		ftpCurrentDir = String.format("(%d / %d) 파일을 받고 있습니다.\n 잠시만 기다려 주세요...", index + 1, ftpTotalFiles);
		if (ftpLoginDialog != null)
			ftpLoginDialog.setMessage(ftpCurrentDir);
		// The transfer runs off the UI thread because FTP calls block, with a new thread for each
		// file.
		backgroundThread = new Thread(null, new Runnable() {
			public void run() {
				receiveBsData(index);
			}
		}, "Background");
		backgroundThread.start();
	}

	void receiveBsData(int index)
	{
		// In mode 1 the kind folder is added back, for example "BS_DATA/3/a"; in mode 0 the list
		// entry already holds it. The local path mirrors this under SPOT-WiFi.
		String strRemote = BS_DATA_DIR + "/" + ((teamCodeState == 1) ? btsKindIndex + "/" : "") + areaFileInfos[index];
		File localFile = new File(appData.getExternalPath() + "/SPOT-WiFi/" + strRemote);
		try {
			localFile.getParentFile().mkdirs();
			InputStream in = ftpClient.retrieveFileStream(strRemote);
			// A null stream means the server refused the transfer, so its reply text becomes the
			// exception message and is logged.
			if (in == null)
				throw new IOException(ftpClient.getReplyString());
			FileOutputStream out = new FileOutputStream(localFile);
			byte[] buf = new byte[4096];
			int nRead;
			while ((nRead = in.read(buf)) > 0) {
				out.write(buf, 0, nRead);
				downloadCount += nRead;
			}
			in.close();
			out.close();
			// This ends the transfer so that the next retrieveFileStream on the shared connection
			// can proceed.
			ftpClient.completePendingCommand();
		} catch (IOException e) {
			// A failed file is logged and skipped, and the batch continues.
			Log.i("Tel", "[menu_setup2]bsDataDownload Exp Err..." + strRemote + " " + e.getMessage());
		}
		// The next file is requested only while files remain; for example, with 3 files, indexes 0
		// and 1 each chain on, and index 2 sets the count to 3 and stops the chain.
		ftpDoneFiles = index + 1;
		if (ftpDoneFiles < ftpTotalFiles)
			ftpDownloadHandler.sendEmptyMessage(0);
	}

	static void completeDownload(int state)
	{
		menu_setup2 setup = (menu_setup2) instance;
		Log.i("Tel", "bsDataDownload complete...downloadState=" + state);
		// Closes the FTP connection before stopping the warning thread and resetting
		// downloadState.
		setup.stopFtp(setup);
		setup.stopWarningThread();
		downloadState = 0;
	}

	public void startWarningThread()
	{
		// The null check keeps this to one warning thread, which is a daemon so it does not keep
		// the process alive.
		if (ftpWarningThread == null) {
			ftpWarningThread = new Thread(null, new DownloadWarningTask(this), "Background");
			ftpWarningThread.setDaemon(true);
			ftpWarningThread.start();
		}
	}

	public void stopWarningThread()
	{
		// The stop task runs directly on the calling thread, and only when both the thread and the
		// dialog exist.
		if (ftpWarningThread != null && ftpLoginDialog != null)
			new SplashWarningStopTask(this).run();
	}

	// 파일 하나를 읽을 때마다 Loading 창의 문구를 갱신한다
	public void scheduleMessage()
	{
		// For example, a sectorCount of 2 with 5 city names gives "DB Data Loading....(2 / 5)";
		// setMessage is posted to the UI thread because callers may be worker threads.
		ftpSeparator = String.format("DB Data Loading....(%d / %d)", sectorCount, cityNames.length);
		runOnUiThread(new Runnable() {
			public void run() {
				loginDialog.setMessage(ftpSeparator);
			}
		});
	}

	// FTP 서버 : Upload Server 설정의 서버
	void startFtp(menu_setup2 setup)
	{
		// An already connected client is reused as it is, so changed server settings take effect
		// only after stopFtp.
		if (setup.ftpClient != null && setup.ftpClient.isConnected())
			return;
		try {
			setup.ftpClient = new FTPClient();
			// The control encoding is set to euc-kr before connecting so that Korean file names in
			// listings and paths are handled.
			setup.ftpClient.setControlEncoding("euc-kr");
			setup.ftpClient.setConnectTimeout(10000);
			setup.ftpClient.connect(setup.appData.getServerIp(), setup.appData.getServerPort());
			setup.ftpClient.setSoTimeout(10000);
			// Requires both a positive connect reply and a successful login; otherwise it
			// disconnects so callers see isConnected false. Passive mode and binary type are set
			// only after login.
			if (FTPReply.isPositiveCompletion(setup.ftpClient.getReplyCode()) && setup.ftpClient.login(setup.appData.getServerUserId(), setup.appData.getServerPassword())) {
				setup.ftpClient.enterLocalPassiveMode();
				setup.ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
			} else {
				setup.ftpClient.disconnect();
			}
		} catch (IOException e) {
			// If an exception is thrown, the new client stays assigned but is not connected.
			Log.i("Tel", "[menu_setup2]FTP Connect Exp Err..." + e.getMessage());
		}
	}

	void stopFtp(menu_setup2 setup)
	{
		try {
			// Logout is sent only on a live connection; ftpClient is set to null in every case so
			// the next startFtp builds a fresh client.
			if (setup.ftpClient != null && setup.ftpClient.isConnected()) {
				setup.ftpClient.logout();
				setup.ftpClient.disconnect();
			}
		} catch (IOException e) {
			Log.i("Tel", "[menu_setup2]FTP Disconnect Exp Err..." + e.getMessage());
		}
		setup.ftpClient = null;
	}

	//--------------------------------------------------
	// 받은 파일 Loading
	//--------------------------------------------------
	public String getBtsPath(int kind)
	{
		// For example, kind 5 gives ".../SPOT-WiFi/BS_DATA/5", the same folder receiveBsData
		// writes that kind into.
		return appData.getExternalPath() + "/SPOT-WiFi/" + BS_DATA_DIR + "/" + kind;
	}

	// 받은 파일의 첫 줄은 단말 UDID, 나머지는 엑셀 파일. 0 : 읽기/쓰기 실패, 1 : UDID 다름, 2 : 완료
	public int binaryToExcel()
	{
		int result = 2;
		String strPhoneUdid = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		// The first message marks the start; progress messages carry 1 in arg1 and the final one
		// carries 2.
		ftpStatusHandler.sendEmptyMessage(0);
		try {
			File binaryFile = new File(binaryFilePath);
			FileInputStream in = new FileInputStream(binaryFile);
			StringBuilder strFileUdid = new StringBuilder();
			int ch;
			// Reads byte by byte up to '\n' or end of file and drops '\r', so "ID\r\n" yields "ID"
			// and the stream is left just past the newline.
			while ((ch = in.read()) != -1 && ch != '\n') {
				if (ch != '\r')
					strFileUdid.append((char) ch);
			}
			// A null device ID or a mismatch returns 1 without writing the .xls file.
			if (strPhoneUdid == null || !strPhoneUdid.equals(strFileUdid.toString())) {
				result = 1;
			} else {
				FileOutputStream out = new FileOutputStream(binaryFilePath + ".xls");
				byte[] buf = new byte[4096];
				// The percentage is nDone * 100 / nTotal, with nDone starting at the UDID length;
				// for example, a 1000-byte file with a 10-character UDID gives 51 after 500 bytes
				// are copied.
				long nTotal = binaryFile.length(), nDone = strFileUdid.length();
				int nRead;
				while ((nRead = in.read(buf)) > 0) {
					out.write(buf, 0, nRead);
					nDone += nRead;
					ftpStatusHandler.obtainMessage(0, 1, (int) (nDone * 100 / nTotal)).sendToTarget();
				}
				out.close();
			}
			in.close();
		} catch (IOException e) {
			Log.i("Tel", "[menu_setup2]BinaryToExcel Exp Err..." + e.getMessage());
			// On failure 0 is returned, but the final message with arg1 set to 2 is still sent, as
			// it is after a mismatch.
			result = 0;
		}
		ftpStatusHandler.obtainMessage(0, 2, 0).sendToTarget();
		return result;
	}

	// 첫 행 첫 칸은 파일의 시설 종류, 둘째 행은 열 제목, 그 다음은 시설마다 한 행 (열은 globalDataPool 의 site 열).
	// 목록의 0 행은 열 제목 (첫 파일의 것). 다른 종류면 kind, 읽기 실패 17, 완료 100
	public int loadBtsExcel(int kind)
	{
		// Rows are appended to appData's own list for this kind, so successive files add up.
		List btsList = appData.getSiteList(kind);
		try {
			POIFSFileSystem fileSystem = new POIFSFileSystem(new FileInputStream(binaryFilePath + ".xls"));
			HSSFSheet excelSheet = new HSSFWorkbook(fileSystem).getSheetAt(0);
			HSSFRow headRow = excelSheet.getRow(0);
			// A missing or different kind code in the first cell returns the requested kind
			// itself; kinds run from 0 to 10, so this never collides with 17 or 100.
			if (headRow == null || headRow.getCell(0) == null || (int) headRow.getCell(0).getNumericCellValue() != kind)
				return kind;
			int rows = excelSheet.getPhysicalNumberOfRows();
			// When the list is empty, reading starts at row 1 so the header row becomes entry 0;
			// otherwise it starts at row 2 and skips the header.
			for (int row = btsList.isEmpty() ? 1 : 2; row < rows; row++) {
				HSSFRow xlRow = excelSheet.getRow(row);
				if (xlRow != null) {
					ArrayList itemValue = new ArrayList();
					// 행마다 siteColumnCount 칸, 빈 칸은 " " (viewRfInfoAct.readBaseStationExcel 처럼)
					for (short col = 0; col < appData.siteColumnCount; col++) {
						HSSFCell xlCell = xlRow.getCell(col);
						// Cell type codes follow POI's CellType: a missing cell gives " ", a
						// numeric cell gives its double text (for example, 123 becomes "123.0"), a
						// string cell gives its text, and formula, blank, boolean or error cells
						// give "".
						switch (xlCell == null ? -1 : xlCell.getCellType().getCode()) {
						case -1: itemValue.add(" "); break;
						case 0: itemValue.add("" + xlCell.getNumericCellValue()); break;
						case 1: itemValue.add(xlCell.getStringCellValue()); break;
						default: itemValue.add(""); break;
						}
					}
					btsList.add(itemValue);
				}
			}
			Log.i("Tel", String.format("[%d]%s rows=%d", kind, binaryFilePath, rows));
		} catch (Exception e) {
			Log.i("Tel", "Poi Exception Error : " + e.getMessage());
			// Any exception, including a parse failure, returns 17; rows added before the failure
			// stay in the list.
			return 17;
		}
		return 100;
	}

	public void deleteBtsFile()
	{
		// Removes both the downloaded file and the .xls copy made by binaryToExcel.
		new File(binaryFilePath).delete();
		new File(binaryFilePath + ".xls").delete();
	}

	//--------------------------------------------------
	// 기타
	//--------------------------------------------------
	// CPU 사용률 (부팅 이후, /proc/stat)
	public void updateSystemStats() throws IOException
	{
		// The first line of /proc/stat is "cpu" followed by time counters. The label is skipped,
		// every counter is summed, and the fourth counter is idle; for example, 100 0 50 850 gives
		// a total of 1000, an idle of 850 and 15%.
		BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
		StringTokenizer st = new StringTokenizer(reader.readLine());
		reader.close();
		st.nextToken();
		long nTotal = 0, nIdle = 0;
		for (int i = 0; st.hasMoreTokens(); i++) {
			long nValue = Long.parseLong(st.nextToken());
			nTotal += nValue;
			if (i == 3)
				nIdle = nValue;
		}
		Log.i("Tel", String.format("[menu_setup2]CPU Usage=%d%%", (nTotal == 0) ? 0 : (nTotal - nIdle) * 100 / nTotal));
	}

	public void loadSetup()
	{
		// Both values are stored as decimal strings so the RSSI dialog can show them directly.
		aj = Integer.toString(appData.getMinRssi());
		ak = Integer.toString(appData.getMaxRssi());
	}

	public void refreshSetup()
	{
		loadSetup();
		refresh();
	}

	public void refresh()
	{
		((GridView) findViewById(R.id.gv_setup_menu)).invalidateViews();
	}

	/**
	 * These static hooks let helper classes trigger a redraw or a reload of the setup values.
	 */
	static void handleDelegate(menu_setup2 setup)
	{
		setup.refresh();
	}

	static void reloadDelegate(menu_setup2 setup)
	{
		setup.loadSetup();
	}
}
