/*
 * Runs a map screen that plots the phone's recent positions as a ring of 200 markers and overlays
 * site layers, legends, charts and call statistics read from the application's globalDataPool.
 * addLocationMarker is the per-position entry point: it recentres the camera, builds a colored
 * MarkerOptions for each of the two rings (one banded by Wi-Fi RSSI, one by throughput), swaps the
 * marker in the current slot of the ring chosen by displayKind and pushes the values into a
 * 50-sample chart history. setDisplayKind redraws the legend and rebuilds the chosen ring from the
 * stored options, while bsdataDisplay and showSites toggle site layers filtered by distance from
 * the last stored position. updateCallStatistics and updateWifiParameters refill the text panels
 * from the pool. onCreate must run first: it binds every view, fills every ring slot with a hidden
 * placeholder, sets mainContext, registers for location updates and starts two daemon threads.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.maps.GeoPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class viewMapGoogleAct extends FragmentActivity {
	String mapId;
	/**
	 * Set to the running instance in onCreate; the static bsdataDisplay casts it back to
	 * viewMapGoogleAct, so it must not be called before onCreate has run.
	 */
	public static Context mainContext;
	/**
	 * Labels indexed 0-4 as the trailing comments show; legendFlags1 and legendFlags2 take their
	 * lengths from these arrays, so adding a label also grows the matching flag array.
	 */
	static final String[] lteKindLabels = new String[] { "1. LTE 기지국", // 0
			"2. LTE 중계기", // 1
			"3. LTE 옥내형 중계기", // 2
			"4. LTE 인빌딩 중계기", // 3
			"5. LTE 펨토셀" // 4
	};
	static final String[] wcdmaKindLabels = new String[] { "1. WCDMA 기지국", // 0
			"2. WCDMA 중계기", // 1
			"3. WCDMA 옥내형 중계기", // 2
			"4. WCDMA 인빌딩 중계기", // 3
			"5. WCDMA 댁네형 중계기" // 4
	};
	static final String[] wifiKindLabels = new String[] { "1.WIFI AP" // 0
	};
	static final String[] openLabels = new String[] { "WCDMA Open", // 0
			"Repeater Open", // 1
			"LTE Open", // 2
			"Wi-Fi Open" // 3
	};
	ImageButton moveButton;
	ImageButton repeaterLoadButton;
	ImageButton bsLoadButton;
	TextView idleText, setupText, trafficText, callStateText, tryCountText,
			successText, timeoutText, dropText, failText, pendingText,
			throughputText, fileInfoTitleText, fileInfoText;
	TextView callKindTotalText, totalCountTotalText, idleTotalText,
			setupTotalText, trafficTotalText, callStateTotalText,
			tryCountTotalText, successTotalText, timeoutTotalText, dropTotalText,
			failTotalText, pendingTotalText, throughputTotalText;
	ImageButton infoButton;
	ImageButton addressButton;
	ImageButton statisticsButton;
	/**
	 * The map obtained from the layout's SupportMapFragment in onCreate; every marker, camera move
	 * and clear() goes through it.
	 */
	GoogleMap mapController;
	WidgetMapBaloonLayout balloonLayout;
	TextView callKindText, totalCountText;
	TextView graphTitle1Text;
	TextView graphTitle2Text;
	TextView graphTitle3Text;
	TextView graphTitle4Text;
	TextView graphTitle5Text;
	TextView graphTitle6Text;
	TextView graphTitle7Text;
	TextView graphTitle8Text;
	TextView graphTitle9Text;
	TextView graphValue1Text;
	TextView graphValue2Text;
	TextView graphValue3Text;
	TextView graphValue4Text;
	TextView graphValue5Text;
	TextView graphValue6Text;
	TextView graphValue7Text;
	TextView graphValue8Text;
	TextView graphValue9Text;
	TextView btsInfoLabel;
	TextView bssidInfoLabel;
	TextView siteNameInfoLabel;
	TextView siteInfoLabel;
	TextView siteInfo2Label;
	TextView btsValueText;
	TextView bssidValueText;
	TextView siteNameValueText;
	TextView siteInfoValueText;
	TextView siteInfo2ValueText;
	RelativeLayout callStatisticsLayout;
	LinearLayout rfParametersLayout;
	LinearLayout info3GLayout;
	LinearLayout infoLteLayout;
	LinearLayout graphLayout;
	LinearLayout info3GLayout1;
	LinearLayout infoLteLayout1;
	TextView legendText1;
	TextView legendText2;
	TextView legendText3;
	/**
	 * Last position passed to addLocationMarker, reused as the position of both MarkerOptions
	 * built in that call.
	 */
	LatLng currentLatLng;
	com.artfulbits.aiCharts.b.be graph1Series;
	com.artfulbits.aiCharts.b.be graph2Series1;
	com.artfulbits.aiCharts.b.be graph2Series2;

	ProgressDialog progressDialog;
	MapProgressThread dataLoadThread;
	globalDataPool dataPool;
	MarkerOptions currentMarkerOptions;
	Drawable currentCircleDrawable;
	ImageButton lteLoadButton;
	private int maxMarkers = 180;
	/**
	 * Sizes the four ring arrays below at field initialisation and bounds the wrap of markerIndex;
	 * onCreate assigns it 200 again, and a different value there would not resize arrays that
	 * already exist.
	 */
	private int markerCapacity = 200;
	final int kind0 = 0;
	final int kind1 = 1;
	final int kind2 = 2;
	final int kind3 = 3;
	final int kind4 = 4;
	final int kind5 = 5;
	final int kind6 = 6;
	final int kind7 = 7;
	final int kind8 = 8;
	/**
	 * One live Marker per ring slot; onCreate fills every slot with a hidden placeholder, and
	 * addLocationMarker and setDisplayKind replace entries in place.
	 */
	Marker[] lteMarkers = new Marker[markerCapacity];
	Marker[] wcdmaMarkers = new Marker[markerCapacity];
	/**
	 * The options each ring slot was last drawn with, kept so setDisplayKind can re-add all 200
	 * markers after the map's clear() without rebuilding colors.
	 */
	MarkerOptions lteMarkerOptions[] = new MarkerOptions[markerCapacity];
	MarkerOptions wcdmaMarkerOptions[] = new MarkerOptions[markerCapacity];
	/** The markers of each site layer shown, by kind: 0-4 LTE, 5-9 WCDMA, 10 Wi-Fi AP. */
	List[] siteMarkers = new List[11];
	/**
	 * Next ring slot to write; addLocationMarker resets it to 0 when it reaches markerCapacity and
	 * when a logging session starts, and increments it as its last step.
	 */
	int markerIndex = 0;
	/**
	 * Default 30000; only setMapOption with kind 1 overwrites it.
	 */
	double updateInterval = 30000;
	LocationManager locationManager = null;
	LocationListener locationListener = null;
	/**
	 * Seeded in onCreate from the fine provider's last known fix, falling back to the coarse
	 * provider, and used only to preset latitude and longitude.
	 */
	Location lastLocation = null;
	/**
	 * Provider names chosen by getBestProvider in onCreate; the fine one receives the update
	 * registration.
	 */
	String fineProvider = "";
	String coarseProvider = "";
	boolean optionFlagY = false;
	boolean optionFlagZ = false;
	/**
	 * While true, addLocationMarker moves the camera to each new position; it starts true.
	 */
	boolean followMapEnabled = true;
	boolean optionFlagB = false;
	boolean optionFlagC = false;
	boolean optionFlagD = false;
	boolean optionFlagE = false;
	boolean optionFlagF = false;
	boolean optionFlagG = false;
	boolean optionFlagH = false;
	boolean optionFlagI = false;
	boolean optionFlagJ = false;
	boolean optionFlagK = false;
	boolean optionFlagL = false;
	boolean optionFlagM = false;
	boolean optionFlagN = false;
	boolean optionFlagO = false;
	boolean optionFlagP = false;
	boolean optionFlagQ = false;
	boolean optionFlagR = false;
	boolean optionFlagS = false;
	boolean optionFlagT = false;
	boolean optionFlagU = false;
	boolean optionFlagV = false;
	boolean optionFlagW = false;
	int selectedIndex = 0;
	/**
	 * Phone position used as the centre for showSites' distance filter; set from the last known
	 * fix in onCreate and by each addLocationMarker call, and stays 0 when neither has happened.
	 */
	double longitude = 0;
	double latitude = 0;
	double lastLongitude = 0;
	double lastLatitude = 0;
	Thread locationThread = null;
	Location lastLocationInfo = null;
	boolean dataReady = false;
	int callKindIndex = 0;
	String statusText1 = "";
	String statusText2 = "";
	ArrayList valueListA = new ArrayList();
	ArrayList valueListB = new ArrayList(100000);
	ArrayList valueListC = new ArrayList(100000);
	/**
	 * Set true near the end of onCreate, after every view and ring slot exists; setDisplayKind
	 * returns at once while it is false.
	 */
	boolean uiReady = false;
	/**
	 * 1 selects the RSSI-colored ring and 2 the throughput-colored ring in addLocationMarker and
	 * setDisplayKind; other values keep the legend only and leave the map without ring markers
	 * after a setDisplayKind call.
	 */
	int displayKind = 0;
	int selectedKind = 0;
	Spinner parameterSpinner = null;
	String[] statusStrings = new String[4];
	int mapOptionKind = 1;
	int mapOptionValue = 1;
	int optionValues[] = null;
	MapFlagHolder locationHolder = new MapFlagHolder(this);
	boolean locationReady = false;
	public int wifiState = 0;
	int wifiCount = 0;
	String valueS1 = "";
	String valueS2 = "";
	String valueS3 = "";
	String valueS4 = "";
	String valueS5 = "";
	String valueS6 = "0";
	String valueS7 = "";
	String valueS8 = "";
	public WifiInfo2 wifiInfo = new WifiInfo2();
	private final int refreshLimit = 50;
	/**
	 * sumB, sumC and sumJ hold the latest RSSI, throughput and average throughput written by
	 * addLocationMarker; they feed both the chart history and the value labels under the charts.
	 */
	double sumA = 0;
	double sumB = 0;
	double sumC = 0;
	double sumD = 0;
	double sumE = 0;
	double sumF = 0;
	double sumG = 0;
	double sumH = 0;
	double sumI = 0;
	double sumJ = 0;
	ChartView chart1 = null;
	ChartView chart2 = null;
	private com.artfulbits.aiCharts.b.bh chart1Series = null;
	private com.artfulbits.aiCharts.b.bh chart2Series1 = null;
	private com.artfulbits.aiCharts.b.bh chart2Series2 = null;
	com.artfulbits.aiCharts.b.bb graph1Point = null;
	com.artfulbits.aiCharts.b.bb graph2Point1 = null;
	com.artfulbits.aiCharts.b.bb graph2Point2 = null;
	/**
	 * Chart history buffers of 100 entries of which addLocationMarker uses indices 0-49, oldest at
	 * 0 and newest at 49.
	 */
	int graph1Values[] = new int[100];
	int graph2Values1[] = new int[100];
	int graph2Values2[] = new int[100];
	TextView graph1TitleText = null;
	TextView graph1ValueText = null;
	TextView graph2TitleText1 = null;
	TextView graph2ValueText1 = null;
	TextView graph2TitleText2 = null;
	TextView graph2ValueText2 = null;
	int legendKind = 0;
	/**
	 * The seven legend swatches bound in onCreate; setDisplayKind paints swatch j from the pool's
	 * color index for band j, so its length must match the seven bands the pool provides.
	 */
	TextView legendColorViews[] = new TextView[7];
	boolean legendFlags1[] = new boolean[lteKindLabels.length];
	boolean legendFlags2[] = new boolean[wcdmaKindLabels.length];
	boolean legendFlags3[] = new boolean[wifiKindLabels.length];
	boolean legendFlags4[] = new boolean[5];
	boolean legendFlags5[] = new boolean[5];
	boolean legendFlags6[] = new boolean[1];
	/**
	 * One shared listener serves all seven buttons and the two balloon views; it receives this
	 * activity so its handler can reach the fields and methods here.
	 */
	View.OnClickListener clickListener = new MapButtonClickListener(this);
	private Runnable dataRunnable = new MapPeriodicRefreshRunnable(this);
	long lastUpdateTime = 0;
	int graphTimes[] = new int[12];
	int graphIndex = 0;
	Handler uiHandler = new MapUpdateHandler(this);
	/**
	 * Earth radius in metres, so distanceBetween returns metres.
	 */
	double earthRadius = 6378135.0;
	private Runnable statisticsRunnable = new MapCallStateRunnable(this);
	Handler statsHandler = new MapRefreshHandler(this);
	String separatorText = " ";
	Thread refreshThread = null;
	int refreshCount = 0;
	Runnable refreshRunnable = new MapTaskRunnable(this);
	int dialogState1 = 0;
	int dialogState2 = 0;
	int dialogState3 = 0;
	/**
	 * Passed to each MapProgressThread started by onPrepareDialog.
	 */
	final Handler dialogHandler = new MapProgressHandler(this);

	// Shows the geocoded address of the given location in a dialog.
	static void showAddressDialog(viewMapGoogleAct act, Location location) {
		// A null location skips the geocoder and shows a fixed message instead.
		if (location != null) {
			Double latitudeE6 = location.getLatitude() * 1E06;
			Double longitudeE6 = location.getLongitude() * 1E06;
			new GeoPoint(latitudeE6.intValue(), longitudeE6.intValue());
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			String str2 = "Lat:" + latitude + "\nLong:" + longitude;
			// getFromLocation performs a blocking lookup on the calling thread and asks for at
			// most one result.
			Geocoder localGeocoder = new Geocoder(act, Locale.getDefault());
			String addressText;
			try {
				List<Address> localList = localGeocoder.getFromLocation(latitude,
						longitude, 1);
				StringBuilder localStringBuilder = new StringBuilder();
				if (localList.size() > 0) {
					Address localAddress = localList.get(0);
					for (int m = 0; m < localAddress.getMaxAddressLineIndex() + 1; m++) {
						localStringBuilder.append(localAddress.getAddressLine(m))
								.append("\n");
					}
				}
				addressText = localStringBuilder.toString();
			} catch (IOException localIOException) {
				Log.i("Tel", "[viewMapGoogleAct]getFromLocation Error1 : "
						+ localIOException.getMessage());
				// Both an I/O failure and any other exception fall back to the same fixed text,
				// with the cause written only to the log.
				addressText = "Not get loacatin information.";
			} catch (Exception localException) {
				Log.i("Tel", "[viewMapGoogleAct]getFromLocation Error2 : "
						+ localException.getMessage());
				addressText = "Not get loacatin information.";
			}
			new AlertDialog.Builder(act).setTitle("Address")
					.setMessage(addressText).setIcon(R.drawable.map32)
					.setPositiveButton("Close", null).show();
		} else {
			new AlertDialog.Builder(act).setTitle("Address")
					.setMessage("No location found").setIcon(R.drawable.map32)
					.setPositiveButton("Close", null).show();
		}
	}

	/**
	 * Turns site layer kind (0-4 LTE with optionFlagB..F, 5-9 WCDMA with optionFlagG..K, 10 Wi-Fi
	 * AP with optionFlagL) on or off on the map.
	 */
	public static void bsdataDisplay(int kind) {
		Log.i("Tel", "[viewMapGoogleAct-bsdata_display()]...nKind=" + kind);
		// Kinds 0-10 each toggle their own flag and the new value decides whether showSites draws
		// or removes that layer; any other kind logs and returns before touching the map.
		viewMapGoogleAct map = (viewMapGoogleAct) mainContext;
		boolean shown;
		switch (kind) {
		// The chained assignment flips the flag and keeps its new value in one step, for example
		// optionFlagB false becomes true and shown is true, so a second call with the same kind
		// removes the layer again.
		case 0: shown = map.optionFlagB = !map.optionFlagB; break;
		case 1: shown = map.optionFlagC = !map.optionFlagC; break;
		case 2: shown = map.optionFlagD = !map.optionFlagD; break;
		case 3: shown = map.optionFlagE = !map.optionFlagE; break;
		case 4: shown = map.optionFlagF = !map.optionFlagF; break;
		case 5: shown = map.optionFlagG = !map.optionFlagG; break;
		case 6: shown = map.optionFlagH = !map.optionFlagH; break;
		case 7: shown = map.optionFlagI = !map.optionFlagI; break;
		case 8: shown = map.optionFlagJ = !map.optionFlagJ; break;
		case 9: shown = map.optionFlagK = !map.optionFlagK; break;
		case 10: shown = map.optionFlagL = !map.optionFlagL; break;
		default: return;
		}
		map.showSites(kind, shown);
	}

	/**
	 * Removes the markers of site layer kind and, when shown, marks each site of the pool's list
	 * for that kind that lies within the Map Setup radius of the phone. Row 0 of a site list holds
	 * the column titles; a site row starts with name, latitude, longitude (globalDataPool's site
	 * columns).
	 */
	final void showSites(int kind, boolean shown) {
		// The list for a kind is created on first use, so the layer array needs no setup in
		// onCreate.
		if (siteMarkers[kind] == null)
			siteMarkers[kind] = new ArrayList();
		// Old markers are removed before any new ones are added, which keeps repeated toggles from
		// stacking duplicate layers and makes a call with shown false a plain removal.
		for (Object marker : siteMarkers[kind])
			((Marker) marker).remove();
		siteMarkers[kind].clear();
		if (!shown)
			return;
		// Kinds 0-4 use btn_wb, 5-9 btn_wa and 10 btn_wwf, the same images setMapOption restores
		// on the three load buttons.
		int icon = kind < 5 ? R.drawable.btn_wb : kind < 10 ? R.drawable.btn_wa : R.drawable.btn_wwf;
		List sites = dataPool.getSiteList(kind);
		// Starting at row 1 skips the title row; a list holding only that row, or no rows, draws
		// nothing. A latitude or longitude column that is not a number makes parseDouble throw and
		// ends the loop.
		for (int row = 1; row < sites.size(); row++) {
			List site = (List) sites.get(row);
			LatLng position = new LatLng(Double.parseDouble(site.get(1).toString()),
					Double.parseDouble(site.get(2).toString()));
			// The phone position is the latitude and longitude fields, so a layer drawn before any
			// fix is filtered around 0, 0. For example, with a radius of 500 a site 111 m away is
			// drawn and one 600 m away is skipped.
			if (distanceBetween(latitude, longitude, position.latitude, position.longitude) <= dataPool.getDistance())
				siteMarkers[kind].add(mapController.addMarker(new MarkerOptions().position(position)
						.icon(BitmapDescriptorFactory.fromResource(icon))));
		}
	}

	public final double distanceBetween(double paramDouble1,
			double paramDouble2, double paramDouble3, double paramDouble4) {
		// Arguments are latitude and longitude of the first point, then of the second, in degrees;
		// all four are turned into radians before the spherical law of cosines.
		double d1 = Math.toRadians(paramDouble1);
		double d2 = Math.toRadians(paramDouble2);
		double d3 = Math.toRadians(paramDouble3);
		double d4 = Math.toRadians(paramDouble4);
		double d5 = Math.cos(d1) * Math.cos(d3);
		double d6 = d5 * Math.cos(d4 - d2);
		double d8 = d6 + Math.sin(d1) * Math.sin(d3);
		// The central angle from acos times earthRadius gives metres. Example: two points on the
		// equator 0.001 degrees of longitude apart give an angle of about 1.745e-5 rad, which
		// times 6378135 is about 111.3 m.
		return earthRadius * Math.acos(d8);
	}

	/**
	 * Fills the call statistics panel for the pool's current call kind, 0 Voice, 1 FTP, 2 HTTP, 3
	 * VOD or 4 PING; a kind outside 0-4 updates only the header text.
	 */
	public final void updateCallStatistics() {
		String str1 = "";
		String str3 = "";
		String str2 = "";
		int i = dataPool.getCallKind();
		boolean callRunning = dataPool.isScenarioRunning();
		boolean voiceEnabled = dataPool.isVoiceCallEnabled();
		boolean ftpEnabled = dataPool.isFtpCallEnabled();
		boolean httpEnabled = dataPool.isHttpCallEnabled();
		boolean vodEnabled = dataPool.isVodCallEnabled();
		boolean pingEnabled = dataPool.isPingCallEnabled();
		// While a scenario runs, the header shows the scenario position, for example " SC 2/5",
		// and str2 gets a short prefix that is put in front of the call state text below.
		if (callRunning) {
			str1 = String.format(" SC %d/%d", dataPool.getScenarioIndex(),
					dataPool.getScenarioCount());
			switch (i) {
			case kind0:
				str2 = String.format("VO ");
				break;
			case kind1:
				str2 = String.format("FTP ");
				break;
			case kind2:
				str2 = String.format("HT ");
				break;
			case kind3:
				str2 = String.format("VOD ");
				break;
			case kind4:
				str2 = String.format("PING ");
				break;
			}
		}
		switch (i) {
		case kind0:
			str3 = String.format(" Voice");
			break;
		case kind1:
			str3 = String.format(" FTP");
			break;
		case kind2:
			str3 = String.format(" HTTP");
			break;
		case kind3:
			str3 = String.format(" VOD");
			break;
		case kind4:
			str3 = String.format(" PING");
			break;
		}
		// With no scenario running, the checks run in a fixed order and each match overwrites the
		// last, so the last enabled kind wins: voice and FTP both enabled shows " FTP". With none
		// enabled the header is empty.
		if (!callRunning) {
			if (voiceEnabled)
				str1 = " Voice";
			if (ftpEnabled)
				str1 = " FTP";
			if (httpEnabled)
				str1 = " HTTP";
			if (vodEnabled)
				str1 = " VOD";
			if (pingEnabled)
				str1 = " PING";
		}
		callKindText.setText(str1);
		switch (i) {
		case kind0:
			// Voice tries are the sum of successes, drops and failures, for example 5 + 1 + 2 = 8.
			int k1 = dataPool.getSuccessCount(0) + dataPool.getDropCount(0)
					+ dataPool.getFailCount(0);
			String str8 = String.format(" %d", dataPool.getVoiceTotalCount());
			totalCountText.setText(str8);
			String str9 = String.format(" %3d / %d", dataPool.getVoiceIdleCount(),
					(int) (dataPool.getIdleTime(0) / 1000));
			idleText.setText(str9);
			// Idle and traffic times are shown in whole seconds and setup time with one decimal,
			// for example 65400 ms as 65 and 2300 ms as 2.3.
			String str10 = String.format(" %3d / %2.1f", dataPool.getVoiceSetupCount(),
					(float) (dataPool.getSetupTime(0)) / 1000.0);
			setupText.setText(str10);
			String str11 = String.format(" %3d / %d", dataPool.getVoiceTrafficCount(),
					(int) (dataPool.getTrafficTime(0) / 1000));
			trafficText.setText(str11);
			String str12 = dataPool.getCallStateText(0);
			callStateText.setText(str2 + str12);
			String str13 = String.format(" %d", k1);
			tryCountText.setText(str13);
			String str14 = String.format(" %d", dataPool.getSuccessCount(0));
			successText.setText(str14);
			timeoutText.setText(" 0");
			String str16 = String.format(" %d", dataPool.getDropCount(0));
			dropText.setText(str16);
			String str17 = String.format(" %d", dataPool.getFailCount(0));
			failText.setText(str17);
			String str18 = String.format(" %d", dataPool.getPendingCount(0));
			pendingText.setText(" ");
			throughputText.setText(" ");
			fileInfoText.setText(" ");
			break;
		case kind1:
			// FTP tries also add the pending count, for example 5 successes, 1 drop, 2 failures
			// and 1 pending give 9.
			int k2 = dataPool.getSuccessCount(1) + dataPool.getDropCount(1)
					+ dataPool.getFailCount(1) + dataPool.getPendingCount(1);
			String str20 = String.format(" %d", dataPool.getFtpTotalCount());
			totalCountText.setText(str20);
			String str22 = String.format(" %3d / %d", dataPool.getFtpIdleCount(),
					(int) (dataPool.getIdleTime(1) / 1000));
			idleText.setText(str22);
			String str23 = String.format(" %3d / %2.1f", dataPool.getFtpSetupCount(),
					(float) (dataPool.getSetupTime(1)) / 1000.0);
			setupText.setText(str23);
			String str24 = String.format(" %3d / %d", dataPool.getFtpTrafficCount(),
					(int) (dataPool.getTrafficTime(1) / 1000));
			trafficText.setText(str24);
			String str25 = dataPool.getCallStateText(1);
			callStateText.setText(str2 + str25);
			String str26 = "";
			// Display type 1 shows only the try count; every other type shows the FTP total and
			// the tries, for example "  10 /   9".
			if (dataPool.getDisplayType() != 1) {
				str26 = String.format(" %3d / %3d", dataPool.getFtpTotalCount(), k2);
			} else {
				str26 = String.format("%3d", k2);
			}
			tryCountText.setText(str26);
			String str27 = String.format(" %d", dataPool.getDataSuccessCount());
			successText.setText(str27);
			String str28 = String.format(" %d", dataPool.getDataTimeoutCount());
			timeoutText.setText(str28);
			String str29 = String.format(" %d", dataPool.getDropCount(1));
			dropText.setText(str29);
			String str30 = String.format(" %d", dataPool.getFailCount(1));
			failText.setText(str30);
			String str31 = String.format(" %d", dataPool.getPendingCount(1));
			pendingText.setText(str31);
			String str32;
			// Throughput above 1000 is divided by 1000 and labelled MB, otherwise shown as KB, for
			// example 2500 becomes " 2.5 MB" and 800 becomes " 800.0 KB".
			if (dataPool.getThroughput() > 1000)
				str32 = String.format(" %.1f MB", (dataPool.getThroughput() / 1000.0));
			else
				str32 = String.format(" %.1f KB", dataPool.getThroughput());
			throughputText.setText(str32);
			String str37, str38;
			str37 = Integer.toString(dataPool.getFileProgress());
			str38 = str37;
			str38 = str38 + "%";
			// Direction 1 gets the (D) title and any other value the (U) title; display types 2
			// and 4 use the longer "File Info" form.
			if (dataPool.getFtpDirection() == 1) {
				if ((dataPool.getDisplayType() == 2) || (dataPool.getDisplayType() == 4)) {
					fileInfoTitleText.setText("File Info(D)");
				} else {
					fileInfoTitleText.setText("File(D)");
				}
			} else {
				if ((dataPool.getDisplayType() == 2) || (dataPool.getDisplayType() == 4)) {
					fileInfoTitleText.setText("File Info(U)");
				} else {
					fileInfoTitleText.setText("File(U)");
				}
			}
			fileInfoText.setText(str38);
			break;
		case kind2:
			int k4 = dataPool.getSuccessCount(2);
			int k5 = dataPool.getDropCount(2);
			int k6 = dataPool.getFailCount(2);
			// HTTP shows done against target pages in the total field and leaves setup blank.
			String str40 = String.format(" %d / %d", dataPool.getHttpDoneCount(),
					dataPool.getHttpTargetCount());
			totalCountText.setText(str40);
			String str41 = String.format(" %3d / %d", dataPool.getHttpIdleCount(),
					(int) (dataPool.getIdleTime(2) / 1000));
			idleText.setText(str41);
			String str42 = String.format(" ");
			setupText.setText(str42);
			String str43 = String.format(" %3d / %2.1f", dataPool.getHttpTrafficCount(),
					(float) (dataPool.getTrafficTime(2)) / 1000.0);
			trafficText.setText(str43);
			String str44 = dataPool.getCallStateText(2);
			callStateText.setText(str44);
			callStateText.setText(str2 + dataPool.getCallStateText(2));
			// The last index is shown plus one, so a last index of 9 prints as "  3/ 10" when the
			// try index is 3.
			String str46 = String.format("%3d/%3d", dataPool.getHttpTryIndex(),
					dataPool.getHttpLastIndex() + 1);
			tryCountText.setText(str46);
			String str47 = String.format(" %d", dataPool.getDataSuccessCount());
			successText.setText(str47);
			String str48 = String.format(" %d", dataPool.getDataTimeoutCount());
			timeoutText.setText(str48);
			String str49 = String.format(" %d", dataPool.getDropCount(2));
			dropText.setText(str49);
			String str51 = String.format(" %d", dataPool.getFailCount(2));
			failText.setText(str51);
			String str52 = String.format(" %d", dataPool.getPendingCount(2));
			pendingText.setText(" 0");
			String str53 = String.format(" %.1f KB", (float) (dataPool.getAverageThroughput()));
			throughputText.setText(str53);
			String str56;
			// Sizes above 1,000,000 print in M and above 1000 in K, for example 2,500,000 as
			// "2.5M" and 4500 as "4.5K"; anything else prints with a B suffix.
			if (dataPool.getHttpFileSize() > (double) 1000000) {
				str56 = String.format("%.1fM",
						(float) ((double) dataPool.getHttpFileSize() / (double) 1000000));
			} else if (dataPool.getHttpFileSize() > 1000) {
				str56 = String.format("%.1fK",
						(float) ((double) dataPool.getHttpFileSize() / (double) 1000));
			} else {
				str56 = String.format("%.1fB", dataPool.getHttpFileSize());
			}
			fileInfoText.setText(str56);
			fileInfoTitleText.setText("File Info");
			break;
		case kind3:
			// VOD tries add successes, drops and failures like voice, and the try field pairs them
			// with the VOD total.
			int k8 = dataPool.getSuccessCount(3) + dataPool.getDropCount(3)
					+ dataPool.getFailCount(3);
			String str58 = String.format(" %d", dataPool.getVodTotalCount());
			totalCountText.setText(str58);
			String str59 = String.format(" %3d / %d", dataPool.getVodIdleCount(),
					(int) (dataPool.getIdleTime(3) / 1000));
			idleText.setText(str59);
			String str60 = String.format(" %3d / %2.1f", 0,
					(float) (dataPool.getSetupTime(3)) / 1000.0);
			setupText.setText(str60);
			String str63 = String.format(" %3d / %d", dataPool.getVodTrafficCount(),
					(int) (dataPool.getTrafficTime(3) / 1000));
			trafficText.setText(str63);
			String str64 = dataPool.getCallStateText(3);
			callStateText.setText(str2 + str64);
			String str65 = String.format(" %3d / %3d", dataPool.getVodTotalCount(), k8);
			tryCountText.setText(str65);
			String str66 = String.format(" %d", dataPool.getDataSuccessCount());
			successText.setText(str66);
			String str67 = String.format(" %d", dataPool.getDataTimeoutCount());
			timeoutText.setText(str67);
			String str68 = String.format(" %d", dataPool.getDropCount(3));
			dropText.setText(str68);
			String str69 = String.format(" %d", dataPool.getFailCount(3));
			failText.setText(str69);
			String str71 = String.format(" %d", dataPool.getPendingCount(3));
			pendingText.setText(" 0");
			String str72;
			if (dataPool.getThroughput() > 1000)
				str72 = String.format(" %.1f MB", (dataPool.getThroughput() / 1000.0));
			else
				str72 = String.format(" %.1f KB", dataPool.getThroughput());
			throughputText.setText(str72);
			String str77;
			str77 = Integer.toString(dataPool.getFileProgress());
			String str78 = str77;
			str78 = str78 + "%";
			// The size is appended in brackets after the progress percentage, for example progress
			// 40 and size 3,200,000 give "40%(3.2M)".
			if (dataPool.getVodFileSize() > (double) 1000000) {
				str78 = str78
						+ String.format("(%.1fM)",
								(float) ((double) dataPool.getVodFileSize() / (double) 1000000));
			} else if (dataPool.getVodFileSize() > 1000) {
				str78 = str78
						+ String.format("(%.1fK)",
								(float) ((double) dataPool.getVodFileSize() / (double) 1000));
			} else {
				str78 = str78 + String.format("(%.1fB)", dataPool.getVodFileSize());
			}
			fileInfoText.setText(str78);
			fileInfoTitleText.setText("File Info");
			break;
		case kind4:
			// The ping branch does not use str2, so a running scenario adds no prefix to the call
			// state field.
			String str80 = String.format("0");
			totalCountText.setText(str80);
			String str81 = String.format("0");
			idleText.setText(str81);
			String str82 = String.format("0");
			setupText.setText(str82);
			String str83 = String.format("0");
			trafficText.setText(str83);
			String str84 = String.format("0");
			callStateText.setText(str84);
			// Ping reads the pool's pingRecord fields directly. Every other ping field is fixed to
			// "0" or blank.
			String str85 = String.format("%d", dataPool.pingRecord.sentCount);
			tryCountText.setText(str85);
			String str86 = String.format("%d", dataPool.pingRecord.receivedCount);
			successText.setText(str86);
			String str87 = "0";
			timeoutText.setText(str87);
			String str88 = String.format("0");
			dropText.setText(str88);
			String str89 = String.format("%d", dataPool.pingRecord.lostCount);
			failText.setText(str89);
			String str90 = String.format("0");
			pendingText.setText(" ");
			throughputText.setText(" ");
			fileInfoText.setText(" ");
			break;
		}

	}

	/**
	 * Arguments are latitude then longitude; the method changes the camera, both rings, the chart
	 * history and legendKind, and touches views and the map directly.
	 */
	public final void addLocationMarker(double paramDouble1, double paramDouble2) {
		currentLatLng = new LatLng(paramDouble1, paramDouble2);
		int i = dataPool.getLoggingState();
		// optionFlagY latches the first call after logging state becomes 1. The map's clear() runs and
		// the ring restarts at slot 0 once per logging session. A logging state of 0 re-arms the
		// latch.
		if ((i == 1) && (!optionFlagY)) {
			mapController.clear();
			markerIndex = 0;
			optionFlagY = true;
		} else if (i == 0) {
			optionFlagY = false;
		}
		// Storing the position here makes it the centre for the next showSites distance filter.
		latitude = paramDouble1;
		longitude = paramDouble2;
		if (followMapEnabled) {
			mapController.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
		}
		// Wraps the ring before writing: after slot 199 is filled markerIndex becomes 200, and the
		// next call resets it to 0 so slot 0's marker is the one replaced.
		if (markerIndex >= markerCapacity) {
			markerIndex = 0;
		}
		// The MapPosition's latitude field is used as the value being banded, first the Wi-Fi RSSI
		// and later the throughput; longitude and altitude receive the coordinates.
		MapPosition localPosition = new MapPosition(this);
		localPosition.longitude = paramDouble2;
		localPosition.altitude = paramDouble1;
		localPosition.latitude = dataPool.getWifiRssi();
		sumB = dataPool.getWifiRssi();

		int lteMarkerColor = 0;

		// Band 0 is open at the top (value at or above its minimum), bands 1-5 are half-open [min,
		// max), and band 6 takes anything below its maximum. For example, if band 0 started at -60
		// and band 1 covered [-70, -60), an RSSI of -65 would take band 1's color index.
		if (localPosition.latitude >= dataPool.getKind1LegendMin(0)) {
			lteMarkerColor = dataPool.getKind1LegendColor(0);
		} else if ((dataPool.getKind1LegendMin(1) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind1LegendMax(1))) {
			lteMarkerColor = dataPool.getKind1LegendColor(1);
		} else if ((dataPool.getKind1LegendMin(2) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind1LegendMax(2))) {
			lteMarkerColor = dataPool.getKind1LegendColor(2);
		} else if ((dataPool.getKind1LegendMin(3) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind1LegendMax(3))) {
			lteMarkerColor = dataPool.getKind1LegendColor(3);
		} else if ((dataPool.getKind1LegendMin(4) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind1LegendMax(4))) {
			lteMarkerColor = dataPool.getKind1LegendColor(4);
		} else if ((dataPool.getKind1LegendMin(5) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind1LegendMax(5))) {
			lteMarkerColor = dataPool.getKind1LegendColor(5);
		} else if (localPosition.latitude < dataPool.getKind1LegendMax(6)) {
			lteMarkerColor = dataPool.getKind1LegendColor(6);
		}

		// The band's color index picks the circle image: 0 red, 1 yellow, 2 green, 3 sky, 4 blue,
		// 5 purple, 6 and any other index black.
		switch (lteMarkerColor) {
		case 0:
			lteMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
			break;
		case 1:
			lteMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
			break;
		case 2:
			lteMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
			break;
		case 3:
			lteMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_sky));
			break;
		case 4:
			lteMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
			break;
		case 5:
			lteMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
			break;
		case 6:
			lteMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
			break;
		default:
			lteMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
		}
		// Throughput is banded against the kind-2 legend in the same way; both option arrays are
		// written on every call whatever displayKind is, so setDisplayKind can later redraw the
		// full history of either ring.
		localPosition.latitude = dataPool.getThroughput();
		sumC = dataPool.getThroughput();
		sumJ = dataPool.getAverageThroughput();
		if (localPosition.latitude >= dataPool.getKind2LegendMin(0)) {
			lteMarkerColor = dataPool.getKind2LegendColor(0);
		} else if ((dataPool.getKind2LegendMin(1) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind2LegendMax(1))) {
			lteMarkerColor = dataPool.getKind2LegendColor(1);
		} else if ((dataPool.getKind2LegendMin(2) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind2LegendMax(2))) {
			lteMarkerColor = dataPool.getKind2LegendColor(2);
		} else if ((dataPool.getKind2LegendMin(3) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind2LegendMax(3))) {
			lteMarkerColor = dataPool.getKind2LegendColor(3);
		} else if ((dataPool.getKind2LegendMin(4) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind2LegendMax(4))) {
			lteMarkerColor = dataPool.getKind2LegendColor(4);
		} else if ((dataPool.getKind2LegendMin(5) <= localPosition.latitude)
				&& (localPosition.latitude < dataPool.getKind2LegendMax(5))) {
			lteMarkerColor = dataPool.getKind2LegendColor(5);
		} else if (localPosition.latitude < dataPool.getKind2LegendMax(6)) {
			lteMarkerColor = dataPool.getKind2LegendColor(6);
		}

		switch (lteMarkerColor) {
		case 0:
			wcdmaMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
			break;
		case 1:
			wcdmaMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
			break;
		case 2:
			wcdmaMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
			break;
		case 3:
			wcdmaMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_sky));
			break;
		case 4:
			wcdmaMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
			break;
		case 5:
			wcdmaMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
			break;
		case 6:
			wcdmaMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
			break;
		default:
			wcdmaMarkerOptions[markerIndex] = new MarkerOptions().position(currentLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
		}
		// Only the ring selected by displayKind is updated on the map; for any other displayKind
		// the options are stored but no marker is added.
		switch (displayKind) {
		case 1:
			// Every slot was filled with a marker in onCreate, so this element is never null. The
			// slot's old marker goes through remove() before the new marker replaces it in the same
			// slot.
			lteMarkers[markerIndex].remove();
			lteMarkers[markerIndex] = mapController
					.addMarker(lteMarkerOptions[markerIndex]);
			break;
		case 2:
			wcdmaMarkers[markerIndex].remove();
			wcdmaMarkers[markerIndex] = mapController
					.addMarker(wcdmaMarkerOptions[markerIndex]);
			break;
		}

		// shift the 50-sample graph history and append the newest values
		System.arraycopy(graph1Values, 1, graph1Values, 0, 49);
		System.arraycopy(graph2Values1, 1, graph2Values1, 0, 49);
		System.arraycopy(graph2Values2, 1, graph2Values2, 0, 49);
		// Values are truncated to int, for example a throughput of 1234.7 is stored and shown as
		// 1234; after the shift the history reads oldest at index 0 to newest at index 49.
		graph1Values[49] = (int) sumB;
		graph2Values1[49] = (int) sumC;
		graph2Values2[49] = (int) sumJ;
		graph1Series.e();
		graph2Series1.e();
		graph2Series2.e();
		String str1 = String.format("%d", (int) sumB);
		graph1ValueText.setText(str1);
		String str2 = String.format("%d", (int) sumC);
		graph2ValueText1.setText(str2);
		String str3 = String.format("%d", (int) sumJ);
		graph2ValueText2.setText(str3);
		// All 50 stored samples are handed to the three series each call, using the sample index
		// 0-49 as the x value.
		for (int i2 = 0; i2 < 50; i2++) {
			graph1Point = new com.artfulbits.aiCharts.b.bb(i2, graph1Values[i2]);
			graph1Series.b(graph1Point);
			graph2Point1 = new com.artfulbits.aiCharts.b.bb(i2,
					graph2Values1[i2]);
			graph2Series1.b(graph2Point1);
			graph2Point2 = new com.artfulbits.aiCharts.b.bb(i2,
					graph2Values2[i2]);
			graph2Series2.b(graph2Point2);
		}
		// A legend kind of 2 from the pool is not copied; any other value replaces legendKind.
		if (dataPool.getLegendKind() != kind2)
			legendKind = dataPool.getLegendKind();

		// Incrementing last means the slot just written is the one markerIndex - 1 points to until
		// the next call.
		markerIndex++;
	}

	/**
	 * Switches the map to display kind paramInt, records it in the pool, repaints the seven legend
	 * swatches and three range labels, then rebuilds the ring markers for kinds 1 and 2.
	 */
	public final void setDisplayKind(int paramInt) {
		// Calls before onCreate has bound the legend views and filled the ring are dropped, not
		// queued.
		if (!uiReady)
			return;
		switch (displayKind) {
		case 1:
			if (displayKind != 1)
				displayKind = 1;
			break;
		case 2:
			if (displayKind != 2) {
				displayKind = 2;
			}
			break;
		default:
			break;
		}
		// The new kind is stored both here and in the pool before the legend is drawn, so the kind
		// is recorded even if a legend lookup later throws.
		displayKind = paramInt;
		dataPool.setMapDisplayKind(paramInt);

		switch (paramInt) {
		case 0:
			// Swatch j takes the pool's color index for band j; indices 0-6 map to fixed color
			// values and any other index falls to the default value.
			for (int j = 0; j < legendColorViews.length; j++) {
				int k = dataPool.getKind0LegendColor(j);
				switch (k) {
				case 0:
					legendColorViews[j].setBackgroundColor(-9868951);
					break;
				case 1:
					legendColorViews[j].setBackgroundColor(-6737204);
					break;
				case 2:
					legendColorViews[j].setBackgroundColor(-16776961);
					break;
				case 3:
					legendColorViews[j].setBackgroundColor(-29696);
					break;
				case 4:
					legendColorViews[j].setBackgroundColor(-14513374);
					break;
				case 5:
					legendColorViews[j].setBackgroundColor(-256);
					break;
				case 6:
					legendColorViews[j].setBackgroundColor(-65536);
					break;
				default:
					legendColorViews[j].setBackgroundColor(-9868951);
				}
			}
			// The three labels show the bottom of band 0, the integer midpoint of band 3 and the
			// top of band 6, for example band 3 of 3 to 6 shows (3 + 6) / 2 = 4.
			legendText1.setText(String.format("%d", dataPool.getKind0LegendMin(0)));
			legendText2.setText(String.format("%d", (dataPool.getKind0LegendMin(3) + dataPool
					.getKind0LegendMax(3)) / 2));
			legendText3.setText(String.format("%d", dataPool.getKind0LegendMax(6)));
			break;
		case 1:
			for (int j = 0; j < legendColorViews.length; j++) {
				int k = dataPool.getKind1LegendColor(j);
				switch (k) {
				case 0:
					legendColorViews[j].setBackgroundColor(-9868951);
					break;
				case 1:
					legendColorViews[j].setBackgroundColor(-6737204);
					break;
				case 2:
					legendColorViews[j].setBackgroundColor(-16776961);
					break;
				case 3:
					legendColorViews[j].setBackgroundColor(-29696);
					break;
				case 4:
					legendColorViews[j].setBackgroundColor(-14513374);
					break;
				case 5:
					legendColorViews[j].setBackgroundColor(-256);
					break;
				case 6:
					legendColorViews[j].setBackgroundColor(-65536);
					break;
				default:
					legendColorViews[j].setBackgroundColor(-9868951);
				}
			}
			legendText1.setText(String.format("%d", dataPool.getKind1LegendMin(0)));
			legendText2.setText(String.format("%d", (dataPool.getKind1LegendMin(3) + dataPool
					.getKind1LegendMax(3)) / 2));
			legendText3.setText(String.format("%d", dataPool.getKind1LegendMax(6)));
			break;
		case 2:
			for (int j = 0; j < legendColorViews.length; j++) {
				int k = dataPool.getKind2LegendColor(j);
				switch (k) {
				case 0:
					legendColorViews[j].setBackgroundColor(-9868951);
					break;
				case 1:
					legendColorViews[j].setBackgroundColor(-6737204);
					break;
				case 2:
					legendColorViews[j].setBackgroundColor(-16776961);
					break;
				case 3:
					legendColorViews[j].setBackgroundColor(-29696);
					break;
				case 4:
					legendColorViews[j].setBackgroundColor(-14513374);
					break;
				case 5:
					legendColorViews[j].setBackgroundColor(-256);
					break;
				case 6:
					legendColorViews[j].setBackgroundColor(-65536);
					break;
				default:
					legendColorViews[j].setBackgroundColor(-9868951);
				}
			}
			// Kind 2 labels are scaled like file sizes: above 1,000,000 in M, above 1000 in K,
			// else B, for example 2,500,000 shows "2.5M".
			if (dataPool.getKind2LegendMin(0) > (double) 1000000) {
				String str0 = String.format("%.1fM",
						(float) (dataPool.getKind2LegendMin(0) / (double) 1000000));
				legendText1.setText(str0);
			} else if (dataPool.getKind2LegendMin(0) > 1000) {
				String str0 = String.format("%.1fK",
						(float) ((double) dataPool.getKind2LegendMin(0) / (double) 1000));
				legendText1.setText(str0);
			} else {
				String str0 = String.format("%.1fB", (float) dataPool.getKind2LegendMin(0));
				legendText1.setText(str0);
			}
			// The midpoint is integer division before scaling, so band 3 of 1000 to 4000 gives
			// 2500 and prints "2.5K".
			int k2 = (dataPool.getKind2LegendMin(3) + dataPool.getKind2LegendMax(3)) / 2;
			if (k2 > (double) 1000000) {
				String str1 = String.format("%.1fM",
						(float) ((double) k2 / (double) 1000000));
				legendText2.setText(str1);
			} else if (k2 > 1000) {
				String str1 = String.format("%.1fK",
						(float) ((double) k2 / (double) 1000));
				legendText2.setText(str1);
			} else {
				String str1 = String.format("%.1fB", (float) k2);
				legendText2.setText(str1);
			}
			if (dataPool.getKind2LegendMax(6) > (double) 1000000) {
				String str2 = String.format("%.1fM",
						(float) ((double) dataPool.getKind2LegendMax(6) / (double) 1000000));
				legendText3.setText(str2);
			} else if (dataPool.getKind2LegendMax(6) > 1000) {
				String str2 = String.format("%.1fK",
						(float) ((double) dataPool.getKind2LegendMax(6) / (double) 1000));
				legendText3.setText(str2);
			} else {
				String str2 = String.format("%.1fB", (float) dataPool.getKind2LegendMax(6));
				legendText3.setText(str2);
			}

			break;
		case kind3:
			for (int j = 0; j < legendColorViews.length; j++) {
				int k = dataPool.getKind3LegendColor(j);
				switch (k) {
				case 0:
					legendColorViews[j].setBackgroundColor(-9868951);
					break;
				case 1:
					legendColorViews[j].setBackgroundColor(-6737204);
					break;
				case 2:
					legendColorViews[j].setBackgroundColor(-16776961);
					break;
				case 3:
					legendColorViews[j].setBackgroundColor(-29696);
					break;
				case 4:
					legendColorViews[j].setBackgroundColor(-14513374);
					break;
				case 5:
					legendColorViews[j].setBackgroundColor(-256);
					break;
				case 6:
					legendColorViews[j].setBackgroundColor(-65536);
					break;
				default:
					legendColorViews[j].setBackgroundColor(-9868951);
				}
			}
			legendText1.setText(String.format("%d", dataPool.getKind3LegendMin(0)));
			legendText2.setText(String.format("%d", (dataPool.getKind3LegendMin(3) + dataPool
					.getKind3LegendMax(3)) / 2));
			legendText3.setText(String.format("%d", dataPool.getKind3LegendMax(6)));
			break;
		case kind4:
			for (int j = 0; j < legendColorViews.length; j++) {
				int k = dataPool.getKind4LegendColor(j);
				switch (k) {
				case 0:
					legendColorViews[j].setBackgroundColor(-9868951);
					break;
				case 1:
					legendColorViews[j].setBackgroundColor(-6737204);
					break;
				case 2:
					legendColorViews[j].setBackgroundColor(-16776961);
					break;
				case 3:
					legendColorViews[j].setBackgroundColor(-29696);
					break;
				case 4:
					legendColorViews[j].setBackgroundColor(-14513374);
					break;
				case 5:
					legendColorViews[j].setBackgroundColor(-256);
					break;
				case 6:
					legendColorViews[j].setBackgroundColor(-65536);
					break;
				default:
					legendColorViews[j].setBackgroundColor(16711680);
				}
			}
			legendText1.setText(String.format("%d", dataPool.getKind4LegendMin(0)));
			legendText2.setText(String.format("%d", (dataPool.getKind4LegendMin(3) + dataPool
					.getKind4LegendMax(3)) / 2));
			legendText3.setText(String.format("%d", dataPool.getKind4LegendMax(6)));
			break;
		case kind5:
			for (int j = 0; j < legendColorViews.length; j++) {
				int k = dataPool.getKind5LegendColor(j);
				switch (k) {
				case 0:
					legendColorViews[j].setBackgroundColor(-9868951);
					break;
				case 1:
					legendColorViews[j].setBackgroundColor(-6737204);
					break;
				case 2:
					legendColorViews[j].setBackgroundColor(-16776961);
					break;
				case 3:
					legendColorViews[j].setBackgroundColor(-29696);
					break;
				case 4:
					legendColorViews[j].setBackgroundColor(-14513374);
					break;
				case 5:
					legendColorViews[j].setBackgroundColor(-256);
					break;
				case 6:
					legendColorViews[j].setBackgroundColor(-65536);
					break;
				default:
					legendColorViews[j].setBackgroundColor(-9868951);
				}
			}
			legendText1.setText(String.format("%d", dataPool.getKind5LegendMin(0)));
			legendText2.setText(String.format("%d", (dataPool.getKind5LegendMin(3) + dataPool
					.getKind5LegendMax(3)) / 2));
			legendText3.setText(String.format("%d", dataPool.getKind5LegendMax(6)));
			break;
		case kind6:
			for (int j = 0; j < legendColorViews.length; j++) {
				int k = dataPool.getKind6LegendColor(j);
				switch (k) {
				case 0:
					legendColorViews[j].setBackgroundColor(-9868951);
					break;
				case 1:
					legendColorViews[j].setBackgroundColor(-6737204);
					break;
				case 2:
					legendColorViews[j].setBackgroundColor(-16776961);
					break;
				case 3:
					legendColorViews[j].setBackgroundColor(-29696);
					break;
				case 4:
					legendColorViews[j].setBackgroundColor(-14513374);
					break;
				case 5:
					legendColorViews[j].setBackgroundColor(-256);
					break;
				case 6:
					legendColorViews[j].setBackgroundColor(-65536);
					break;
				default:
					legendColorViews[j].setBackgroundColor(-9868951);
				}
			}
			legendText1.setText(String.format("%d", dataPool.getKind6LegendMin(0)));
			legendText2.setText(String.format("%d", (dataPool.getKind6LegendMin(3) + dataPool
					.getKind6LegendMax(3)) / 2));
			legendText3.setText(String.format("%d", dataPool.getKind6LegendMax(6)));
			break;
		case 7:
			for (int j = 0; j < legendColorViews.length; j++) {
				int k = dataPool.getKind7LegendColor(j);
				switch (k) {
				case 0:
					legendColorViews[j].setBackgroundColor(-9868951);
					break;
				case 1:
					legendColorViews[j].setBackgroundColor(-6737204);
					break;
				case 2:
					legendColorViews[j].setBackgroundColor(-16776961);
					break;
				case 3:
					legendColorViews[j].setBackgroundColor(-29696);
					break;
				case 4:
					legendColorViews[j].setBackgroundColor(-14513374);
					break;
				case 5:
					legendColorViews[j].setBackgroundColor(-256);
					break;
				case 6:
					legendColorViews[j].setBackgroundColor(-65536);
					break;
				default:
					legendColorViews[j].setBackgroundColor(-9868951);
				}
			}
			legendText1.setText(String.format("%d", dataPool.getKind7LegendMin(0)));
			legendText2.setText(String.format("%d", (dataPool.getKind7LegendMin(3) + dataPool
					.getKind7LegendMax(3)) / 2));
			legendText3.setText(String.format("%d", dataPool.getKind7LegendMax(6)));
			break;
		case 8:
			for (int j = 0; j < legendColorViews.length; j++) {
				int k = dataPool.getKind8LegendColor(j);
				switch (k) {
				case 0:
					legendColorViews[j].setBackgroundColor(-9868951);
					break;
				case 1:
					legendColorViews[j].setBackgroundColor(-6737204);
					break;
				case 2:
					legendColorViews[j].setBackgroundColor(-16776961);
					break;
				case 3:
					legendColorViews[j].setBackgroundColor(-29696);
					break;
				case 4:
					legendColorViews[j].setBackgroundColor(-14513374);
					break;
				case 5:
					legendColorViews[j].setBackgroundColor(-256);
					break;
				case 6:
					legendColorViews[j].setBackgroundColor(-65536);
					break;
				default:
					legendColorViews[j].setBackgroundColor(-9868951);
				}
			}
			legendText1.setText(String.format("%d", dataPool.getKind8LegendMin(0)));
			legendText2.setText(String.format("%d", (dataPool.getKind8LegendMin(3) + dataPool
					.getKind8LegendMax(3)) / 2));
			legendText3.setText(String.format("%d", dataPool.getKind8LegendMax(6)));
			break;
		}
		// After clear() the markers are added again from the stored option arrays. Switching between
		// kinds 1 and 2 therefore rebuilds the full ring for the chosen kind.
		mapController.clear();
		// Only kinds 1 and 2 re-add a ring; every other kind leaves the map empty after clear(),
		// and the Marker arrays keep references to markers already removed by clear().
		switch (displayKind) {
		case 1:
			for (int j = 0; j < markerCapacity; j++) {
				lteMarkers[j] = mapController.addMarker(lteMarkerOptions[j]);
			}
			break;
		case 2:
			for (int j = 0; j < markerCapacity; j++) {
				wcdmaMarkers[j] = mapController.addMarker(wcdmaMarkerOptions[j]);
			}
			break;
		}
	}

	/**
	 * Kind 0 stores the value in mapOptionKind and shows the call statistics panel unless the
	 * value is 0; kind 1 sets the update interval and resets every site layer; any other kind does
	 * nothing.
	 */
	public final void setMapOption(int paramInt, double paramDouble) {
		if (paramInt == 0) {
			mapOptionKind = (int) paramDouble;
			if (paramDouble == 0) {
				// 8 and 0 are View.GONE and View.VISIBLE, so a value of 0 hides the panel and
				// takes no layout space.
				callStatisticsLayout.setVisibility(8);
			} else {
				callStatisticsLayout.setVisibility(0);
			}
		} else if (paramInt == 1) {
			Log.i("Tel", String.format(
					"[setMapOption]kind=%d, value=%d",
					new Object[] { Integer.valueOf(paramInt),
							Integer.valueOf((int) paramDouble) }));

			updateInterval = paramDouble;
			optionFlagB = false;
			optionFlagC = false;
			optionFlagD = false;
			optionFlagE = false;
			optionFlagF = false;
			optionFlagG = false;
			optionFlagH = false;
			optionFlagI = false;
			optionFlagJ = false;
			optionFlagK = false;
			optionFlagL = false;
			optionFlagM = false;
			optionFlagN = false;
			optionFlagO = false;
			optionFlagP = false;
			optionFlagQ = false;
			optionFlagR = false;
			optionFlagS = false;
			optionFlagT = false;
			optionFlagU = false;
			optionFlagV = false;
			optionFlagW = false;
			// Resetting the flags, the button images and the site markers belong together, so
			// the map never shows a layer that the flags no longer hold.
			for (int kind = 0; kind < siteMarkers.length; kind++)
				showSites(kind, false);
			// The three load buttons go back to their default images together with the cleared
			// flags and removed layers.
			bsLoadButton.setImageResource(R.drawable.btn_wa);
			repeaterLoadButton.setImageResource(R.drawable.btn_wwf);
			lteLoadButton.setImageResource(R.drawable.btn_wb);
		}

	}

	/**
	 * Returns admin area, locality and sub-locality in slots 0-2; any slot stays null when the
	 * field is missing, the location is null, no geocoder is present or the lookup fails.
	 */
	public final String[] getAddressFromLocation(Location paramLocation) {
		String[] addressArrayString = new String[3];
		try {
			if (paramLocation != null) {
				double latitude = paramLocation.getLatitude();
				double longitude = paramLocation.getLongitude();
				String str2 = "Lat:" + latitude + "\nLong:" + longitude;
				Geocoder localGeocoder = new Geocoder(this,
						Locale.getDefault());
				// Geocoder.isPresent reports whether a geocoding backend exists on the device;
				// without one only a log line is written.
				if (Geocoder.isPresent()) {
					try {
						List localList = localGeocoder.getFromLocation(latitude,
								longitude, 1);
						StringBuilder localStringBuilder = new StringBuilder();
						if (localList.size() > 0) {
							Address localAddress = (Address) localList.get(0);
							Log.i("Tel", String.format("address=%s",
									new Object[] {
											localAddress
													.getMaxAddressLineIndex() }));
							Log.i("Tel", String.format("getAdminArea  =%s",
									new Object[] { localAddress.getAdminArea() }));
							Log.i("Tel", String.format("getLocality   =%s",
									new Object[] { localAddress.getLocality() }));
							Log.i("Tel",
									String.format(
											"getSubLocality=%s",
											new Object[] { localAddress
													.getSubLocality() }));
							// Each part is copied only when non-null, so a partial address fills
							// some slots and leaves the rest null.
							if (localAddress.getAdminArea() != null)
								addressArrayString[0] = localAddress
										.getAdminArea();
							if (localAddress.getLocality() != null)
								addressArrayString[1] = localAddress
										.getLocality();
							if (localAddress.getSubLocality() != null)
								addressArrayString[2] = localAddress
										.getSubLocality();

							// The joined address lines go only to the log; callers get just the
							// three-part array.
							for (int m = 0; m < localAddress
									.getMaxAddressLineIndex() + 1; m++) {
								localStringBuilder
										.append(localAddress.getAddressLine(m))
										.append("\n");
								Log.i("Tel", String.format(
										"sb.toString[%d]=%s", new Object[] {
												Integer.valueOf(m),
												localStringBuilder.toString() }));
							}
						}

					} catch (IOException localIOException) {
						Log.i("Tel",
								"[viewMapGoogleAct]getFromLocation Error : "
										+ localIOException.getMessage());
					} catch (Exception localException) {
						Log.i("Tel",
								"[viewMapGoogleAct]getFromLocation Error : "
										+ localException.getMessage());
					}
				} else {
					Log.i("Tel",
							"[viewMapGoogleAct]Network Location Service not available");
				}
			}
		} catch (Exception localException) {
			Log.i("Tel",
					"getAddressFromLocation Exp Err="
							+ localException.getMessage());
		}

		return addressArrayString;
	}

	/**
	 * Fills the RF panel with Wi-Fi values from the pool; any exception while reading or setting
	 * is logged and leaves the rest of the panel as it was.
	 */
	public final void updateWifiParameters() {
		try {
			// Display type 1 uses smaller text sizes for the SSID and BSSID values.
			if (dataPool.getDisplayType() == 1) {
				btsValueText.setTextSize(11);
				bssidValueText.setTextSize(11);
			} else {
				btsValueText.setTextSize(15);
				bssidValueText.setTextSize(12);

			}

			String str1 = dataPool.getWifiSsid();
			String str2 = dataPool.getWifiBssid();
			// Only rows 3 to 5 carry values (RX in dBm, channel from
			// globalDataPool.frequencyToChannel, and link speed in Mbps); the other six rows show
			// a dash.
			int k0 = dataPool.getWifiRssi();
			int k1 = dataPool.getWifiLinkSpeed();
			int k2 = dataPool.getWifiFrequency();
			String str3 = dataPool.getWifiCapabilities();
			graphTitle1Text.setText("  -");
			graphValue1Text.setText("-");
			graphTitle2Text.setText("  -");
			graphValue2Text.setText("-");
			graphTitle3Text.setText("  RX");
			graphValue3Text.setText(String.format("%d dBm", new Object[] { k0 }));
			graphTitle4Text.setText("  CH");
			graphValue4Text.setText(String.format(
					"%d",
					new Object[] { Integer.valueOf(globalDataPool.frequencyToChannel(k2)) }));
			graphTitle5Text.setText("  Speed");
			graphValue5Text.setText(String.format("%d Mbps",
					new Object[] { Integer.valueOf(k1) }));
			graphTitle6Text.setText("  -");
			graphValue6Text.setText("-");
			graphTitle7Text.setText("  -");
			graphValue7Text.setText("-");
			graphTitle8Text.setText("  -");
			graphValue8Text.setText("-");
			graphTitle9Text.setText("  -");
			graphValue9Text.setText("-");
			String str4 = " ";
			wifiInfo.networkType = dataPool.getNetworkType();
			wifiInfo.frequency = dataPool.getWifiFrequency();

			// The Freq(CH) value is filled only when the network type contains "WIFI", giving the
			// frequency followed by "(Ch n)"; otherwise it stays a single space.
			if (wifiInfo.networkType != null) {
				if (wifiInfo.networkType.contains("WIFI"))
					str4 = wifiInfo.frequency + "(Ch "
							+ globalDataPool.frequencyToChannel(wifiInfo.frequency) + ")";
			}

			btsInfoLabel.setText("SSID");
			bssidInfoLabel.setText("BSSID");
			siteNameInfoLabel.setText("Auth");
			siteInfoLabel.setText("Freq(CH)");
			siteInfo2Label.setText("-");

			String str7;
			btsValueText.setText(str1);

			bssidValueText.setText(str2);
			str7 = "";
			// "WPA2" is tested before "WPA" because a WPA2 capability string also contains "WPA";
			// a string with neither nor WEP is shown as it is, and a null one as empty.
			if (str3 != null) {
				str7 = str3;
				if (str3.contains("WPA2")) {
					str7 = "WPA2";
				} else if (str3.contains("WPA")) {
					str7 = "WPA";
				} else if (str3.contains("WEP")) {
					str7 = "WEP";
				}
			}

			siteNameValueText.setText(str7);
			siteInfoValueText.setText(str4);
			siteInfo2ValueText.setText("-");
		} catch (Exception localException) {
			Log.i("Tel", "[mainViewIdle]WIFIParametersUpdateData() Exp Err...."
					+ localException.getMessage());
		}

	}

	/**
	 * Asks the pool to switch to its target view by raising the view change flag and naming that
	 * view as current.
	 */
	public final void refreshDataPool() {
		dataPool.setViewChangeFlag(1);
		dataPool.setCurrentView(globalDataPool.getTargetViewId());
	}

	/**
	 * The dialog cannot be dismissed with the back key; it closes only through one of its two
	 * buttons, each handled by a listener given this activity.
	 */
	public final void showNoDataDialog() {
		new AlertDialog.Builder(this)
				.setTitle("")
				.setCancelable(false)
				.setMessage("데이터가 로딩되지 않았습니다.\r\n 시설정보로 이동 하시겠습니까?")
				.setPositiveButton("확인", new MapDialogIgnoreListener(this))
				.setNeutralButton("취소", new MapDialogDismissListener(this))
				.show();
	}

	/**
	 * Order matters here: the pool and mainContext come first, the map and views are bound before
	 * any ring or legend code can run, uiReady is set before the two background threads start.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Application object is cast to globalDataPool, so the manifest's application class
		// must be that type.
		dataPool = (globalDataPool) getApplication();
		mainContext = this;
		setContentView(R.layout.mapview_hd);

		// Get a reference to the map fragment; the map object manipulates map features.
		SupportMapFragment fragmentMap = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// The camera starts at zoom 16 with zoom controls on; later position updates only move the
		// camera and keep the zoom.
		mapController = fragmentMap.getMap();
		mapController.getUiSettings().setZoomControlsEnabled(true);
		mapController.moveCamera(CameraUpdateFactory.zoomTo(16f));

		mapId = dataPool.getMapId();
		maxMarkers = 150;
		// Reassigns the same 200 the ring arrays were sized with at field initialisation.
		markerCapacity = 200;

		graphLayout = (LinearLayout) findViewById(R.id.ll_graph);
		chart1 = (ChartView) findViewById(R.id.chart_graph1);
		// Chart 1 provides one series and chart 2 two, taken by index 0 and 1 from each chart's
		// collection, so the layout's charts must define at least that many.
		chart1Series = (com.artfulbits.aiCharts.b.bh) chart1.c()
				.get(0);
		chart2 = (ChartView) findViewById(R.id.chart_graph2);
		chart2Series1 = (com.artfulbits.aiCharts.b.bh) chart2
				.c().get(0);
		chart2Series2 = (com.artfulbits.aiCharts.b.bh) chart2
		.c().get(1);
		graph1Series = chart1Series.y();
		graph2Series1 = chart2Series1.y();
		graph2Series2 = chart2Series2.y();
		graph1TitleText = (TextView) findViewById(R.id.tv_graph1_title1);
		graph1ValueText = (TextView) findViewById(R.id.tv_graph1_value1);
		graph2TitleText1 = (TextView) findViewById(R.id.tv_graph2_title1);
		graph2ValueText1 = (TextView) findViewById(R.id.tv_graph2_value1);
		graph2TitleText2 = (TextView) findViewById(R.id.tv_graph2_title2);
		graph2ValueText2 = (TextView) findViewById(R.id.tv_graph2_value2);

		moveButton = (ImageButton)findViewById(R.id.BT_MOVE);
		infoButton = (ImageButton)findViewById(R.id.BT_INFO);
		addressButton = (ImageButton) findViewById(R.id.BT_ADDR);
		bsLoadButton = (ImageButton)findViewById(R.id.BT_BS_LOAD);
		repeaterLoadButton = (ImageButton) findViewById(R.id.BT_REPEATER_LOAD);
		lteLoadButton = (ImageButton) findViewById(R.id.BT_LTE_LOAD);
		statisticsButton = (ImageButton) findViewById(R.id.BT_STATISTICS);
		moveButton.setOnClickListener(clickListener);
		repeaterLoadButton.setOnClickListener(clickListener);
		bsLoadButton.setOnClickListener(clickListener);
		infoButton.setOnClickListener(clickListener);
		addressButton.setOnClickListener(clickListener);
		statisticsButton.setOnClickListener(clickListener);
		lteLoadButton.setOnClickListener(clickListener);

		rfParametersLayout = (LinearLayout) findViewById(R.id.ll_rf_parameters);
		callStatisticsLayout = (RelativeLayout) findViewById(R.id.ll_call_statistics1);
		info3GLayout = (LinearLayout) findViewById(R.id.ll_3G_info);

		infoLteLayout = (LinearLayout) findViewById(R.id.ll_lte_info);
		info3GLayout1 = (LinearLayout) findViewById(R.id.ll_3G_info1);
		infoLteLayout1 = (LinearLayout) findViewById(R.id.ll_lte_info1);
		callKindText = (TextView) findViewById(R.id.tv_call_kind);
		totalCountText = (TextView) findViewById(R.id.tv_tot_cnt);
		idleText = (TextView) findViewById(R.id.tv_idle);
		setupText = (TextView) findViewById(R.id.tv_setup);
		trafficText = (TextView) findViewById(R.id.tv_traffic);
		callStateText = (TextView) findViewById(R.id.tv_call_state);
		tryCountText = (TextView) findViewById(R.id.tv_try_cnt);
		successText = (TextView) findViewById(R.id.tv_success);
		timeoutText = (TextView) findViewById(R.id.tv_timeout);
		dropText = (TextView) findViewById(R.id.tv_drop);
		failText = (TextView) findViewById(R.id.tv_fail);
		pendingText = (TextView) findViewById(R.id.tv_pending);
		throughputText = (TextView) findViewById(R.id.tv_throughput);
		callKindTotalText = (TextView) findViewById(R.id.tv_call_kind_t);
		totalCountTotalText = (TextView) findViewById(R.id.tv_tot_cnt_t);
		idleTotalText = (TextView) findViewById(R.id.tv_idle_t);
		setupTotalText = (TextView) findViewById(R.id.tv_setup_t);
		trafficTotalText = (TextView) findViewById(R.id.tv_traffic_t);
		callStateTotalText = (TextView) findViewById(R.id.tv_call_state_t);
		tryCountTotalText = (TextView) findViewById(R.id.tv_try_cnt_t);
		successTotalText = (TextView) findViewById(R.id.tv_success_t);
		timeoutTotalText = (TextView) findViewById(R.id.tv_timeout_t);
		dropTotalText = (TextView) findViewById(R.id.tv_drop_t);
		failTotalText = (TextView) findViewById(R.id.tv_fail_t);
		pendingTotalText = (TextView) findViewById(R.id.tv_pending_t);
		throughputTotalText = (TextView) findViewById(R.id.tv_throughput_t);
		fileInfoText = (TextView) findViewById(R.id.tv_fileInfo);
		fileInfoTitleText = (TextView) findViewById(R.id.tv_fileInfo_title);
		graphTitle1Text = (TextView) findViewById(R.id.tv_3Ggraph_title1);
		graphTitle2Text = (TextView) findViewById(R.id.tv_3Ggraph_title2);
		graphTitle3Text = (TextView) findViewById(R.id.tv_3Ggraph_title3);
		graphTitle4Text = (TextView) findViewById(R.id.tv_3Ggraph_title4);
		graphTitle5Text = (TextView) findViewById(R.id.tv_3Ggraph_title5);
		graphTitle6Text = (TextView) findViewById(R.id.tv_3Ggraph_title6);
		graphTitle7Text = (TextView) findViewById(R.id.tv_3Ggraph_title7);
		graphTitle8Text = (TextView) findViewById(R.id.tv_3Ggraph_title8);
		graphTitle9Text = (TextView) findViewById(R.id.tv_3Ggraph_title9);
		graphValue1Text = (TextView) findViewById(R.id.tv_3Ggraph_value1);
		graphValue2Text = (TextView) findViewById(R.id.tv_3Ggraph_value2);
		graphValue3Text = (TextView) findViewById(R.id.tv_3Ggraph_value3);
		graphValue4Text = (TextView) findViewById(R.id.tv_3Ggraph_value4);
		graphValue5Text = (TextView) findViewById(R.id.tv_3Ggraph_value5);
		graphValue6Text = (TextView) findViewById(R.id.tv_3Ggraph_value6);
		graphValue7Text = (TextView) findViewById(R.id.tv_3Ggraph_value7);
		graphValue8Text = (TextView) findViewById(R.id.tv_3Ggraph_value8);
		graphValue9Text = (TextView) findViewById(R.id.tv_3Ggraph_value9);
		btsInfoLabel = (TextView) findViewById(R.id.tv_bts_t_info1);
		bssidInfoLabel = (TextView) findViewById(R.id.tv_bssid_t_info);
		siteNameInfoLabel = (TextView) findViewById(R.id.tv_sitename_info);
		siteInfoLabel = (TextView) findViewById(R.id.tv_siteinfo_info);
		siteInfo2Label = (TextView) findViewById(R.id.tv_siteinfo2_info);
		btsValueText = (TextView) findViewById(R.id.tv_bts_v_info1);
		bssidValueText = (TextView) findViewById(R.id.tv_bssid_v_info);
		siteNameValueText = (TextView) findViewById(R.id.tv_sitename_v_info);
		siteInfoValueText = (TextView) findViewById(R.id.tv_siteinfo_v_info);
		siteInfo2ValueText = (TextView) findViewById(R.id.tv_siteinfo2_v_info);
		legendColorViews[0] = (TextView) findViewById(R.id.tv_legend_color_1);
		legendColorViews[1] = (TextView) findViewById(R.id.tv_legend_color_2);
		legendColorViews[2] = (TextView) findViewById(R.id.tv_legend_color_3);
		legendColorViews[3] = (TextView) findViewById(R.id.tv_legend_color_4);
		legendColorViews[4] = (TextView) findViewById(R.id.tv_legend_color_5);
		legendColorViews[5] = (TextView) findViewById(R.id.tv_legend_color_6);
		legendColorViews[6] = (TextView) findViewById(R.id.tv_legend_color_7);
		legendText1 = (TextView) findViewById(R.id.tv_legend_text1);
		legendText2 = (TextView) findViewById(R.id.tv_legend_text2);
		legendText3 = (TextView) findViewById(R.id.tv_legend_text3);
		// A single drawable instance is shared as the background of every listed label.
		RoundRectBackgroundDrawable localObject = new RoundRectBackgroundDrawable();

		callKindText.setBackgroundDrawable(localObject);
		totalCountText.setBackgroundDrawable(localObject);
		idleText.setBackgroundDrawable(localObject);
		setupText.setBackgroundDrawable(localObject);
		trafficText.setBackgroundDrawable(localObject);
		callStateText.setBackgroundDrawable(localObject);
		tryCountText.setBackgroundDrawable(localObject);
		successText.setBackgroundDrawable(localObject);
		timeoutText.setBackgroundDrawable(localObject);
		dropText.setBackgroundDrawable(localObject);
		failText.setBackgroundDrawable(localObject);
		pendingText.setBackgroundDrawable(localObject);
		throughputText.setBackgroundDrawable(localObject);
		fileInfoText.setBackgroundDrawable(localObject);
		callKindTotalText.setBackgroundDrawable(localObject);
		totalCountTotalText.setBackgroundDrawable(localObject);
		idleTotalText.setBackgroundDrawable(localObject);
		setupTotalText.setBackgroundDrawable(localObject);
		trafficTotalText.setBackgroundDrawable(localObject);
		callStateTotalText.setBackgroundDrawable(localObject);
		tryCountTotalText.setBackgroundDrawable(localObject);
		successTotalText.setBackgroundDrawable(localObject);
		timeoutTotalText.setBackgroundDrawable(localObject);
		dropTotalText.setBackgroundDrawable(localObject);
		failTotalText.setBackgroundDrawable(localObject);
		pendingTotalText.setBackgroundDrawable(localObject);
		throughputTotalText.setBackgroundDrawable(localObject);
		fileInfoTitleText.setBackgroundDrawable(localObject);
		btsInfoLabel.setBackgroundDrawable(localObject);
		bssidInfoLabel.setBackgroundDrawable(localObject);
		siteNameInfoLabel.setBackgroundDrawable(localObject);
		btsValueText.setBackgroundDrawable(localObject);
		bssidValueText.setBackgroundDrawable(localObject);
		siteNameValueText.setBackgroundDrawable(localObject);

		int viewWidth = 400;

		// Balloon width: models 31, 33, 34, 37, 38, 42 and 44 get 600; any other model gets 300
		// when display type is 1 and 400 otherwise.
		if ((dataPool.getDeviceModel() != 31) && (dataPool.getDeviceModel() != 33)
				&& (dataPool.getDeviceModel() != 37) && (dataPool.getDeviceModel() != 38)
				&& (dataPool.getDeviceModel() != 34) && (dataPool.getDeviceModel() != 42)
				&& (dataPool.getDeviceModel() != 44)) {
			if (dataPool.getDisplayType() == 1) {
				viewWidth = 300;
			} else {
				viewWidth = 400;
			}
		} else {
			viewWidth = 600;
		}

		// The balloon is inflated with no parent and given a fixed height of 143; its label and
		// status button share the activity's click listener.
		balloonLayout = ((WidgetMapBaloonLayout) ((LayoutInflater) getSystemService("layout_inflater"))
				.inflate(R.layout.widget_mapview_baloon_layout, null));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(viewWidth, 143);
		balloonLayout.setLayoutParams(params);
		((TextView) balloonLayout.findViewById(R.id.tv_baloon_label))
				.setOnClickListener(this.clickListener);
		((ImageView) balloonLayout.findViewById(R.id.iv_baloon_status_button))
				.setOnClickListener(this.clickListener);

		// The intent's URI is only logged; nothing else here depends on it.
		Intent localIntent = getIntent();
		if (localIntent != null) {
			String str2 = localIntent.getAction();
			Uri localUri = localIntent.getData();
			if (localUri != null) {
				Log.i("Tel", "Intent Uri = " + localUri.toString());
			}
		}

		// A null LocationManager is only logged; the getBestProvider calls that follow dereference
		// it outside the try block.
		this.locationManager = ((LocationManager) getSystemService("location"));
		if (this.locationManager == null) {
			Log.i("Tel", "Location is null");
		}
		// The first criteria ask for fine accuracy with low power; the second ask for coarse
		// accuracy (2) with no power requirement (0). getBestProvider with true considers only
		// enabled providers.
		Criteria localCriteria1 = new Criteria();
		localCriteria1.setAccuracy(Criteria.ACCURACY_FINE);
		localCriteria1.setPowerRequirement(1);
		Criteria localCriteria2 = new Criteria();
		localCriteria2.setAccuracy(2);
		localCriteria2.setPowerRequirement(0);
		this.fineProvider = this.locationManager.getBestProvider(
				localCriteria1, true);
		this.coarseProvider = this.locationManager.getBestProvider(
				localCriteria2, true);
		this.locationListener = new MapLocationListener(this);
		try {
			// Updates are requested every 1000 ms or 1 m of movement, delivered to
			// MapLocationListener; onDestroy removes this registration.
			this.locationManager.requestLocationUpdates(this.fineProvider,
					1000L, 1.0F, this.locationListener);
			this.lastLocation = this.locationManager
					.getLastKnownLocation(this.fineProvider);
			// When the fine provider has no last fix, the coarse provider's last fix is tried;
			// both null leave latitude and longitude at 0.
			if (this.lastLocation == null) {
				this.lastLocation = this.locationManager
						.getLastKnownLocation(this.coarseProvider);
			}
		} catch (Exception e) {
			Log.i("Tel",
					"m_Location.requestLocationUpdates Exp Err..."
							+ e.getMessage());
		}

		// The stored position is set here without calling addLocationMarker, so no marker is drawn
		// until the first update arrives.
		if (this.lastLocation != null) {
			this.longitude = this.lastLocation.getLongitude();
			this.latitude = this.lastLocation.getLatitude();
		} else {
			Log.i("Tel", "get Location Null");
		}
		Log.i("Tel", "Create Get Location END " + this.longitude + " : "
				+ this.latitude);

		currentCircleDrawable = getResources().getDrawable(
				R.drawable.current_circle);

		LatLng initailLatLng = new LatLng(0, 0);
		// Every slot starts with this placeholder at (0, 0), so later code can always call remove() on
		// any slot's marker.
		currentMarkerOptions = new MarkerOptions().visible(false).position(initailLatLng)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));

		// All 400 placeholder markers and all 400 option slots refer to the one hidden options
		// object, so a ring redrawn by setDisplayKind before any real position shows nothing
		// visible.
		for (int i1 = 0; i1 < markerCapacity; i1++) {
			lteMarkers[i1] = mapController.addMarker(currentMarkerOptions);
			wcdmaMarkers[i1] = mapController.addMarker(currentMarkerOptions);
			lteMarkerOptions[i1] = currentMarkerOptions;
			wcdmaMarkerOptions[i1] = currentMarkerOptions;
		}
		SystemClock.sleep(1000);
		ArrayAdapter localObject1 = null;
		parameterSpinner = ((Spinner) findViewById(R.id.sp_parameter));
		// Every branch loads the same legend-type array; the two model lists choose the app's
		// spinner layouts while all other models use the platform's simple spinner layouts.
		// setSelection(0) runs before the adapter is attached.
		switch (dataPool.getDeviceModel()) {
		case 9:
		case 11:
		case 12:
		case 14:
		case 15:
		case 16:
		case 17:
		case 24:
		case 25:
		case 28:
		case 29:
		case 35:
		case 36:
		case 40:
		case 41:
		case 43:
			localObject1 = ArrayAdapter.createFromResource(this,
					R.array.arr_str_legend_types_wifi,
					R.layout.simple_spinner_item_lte);
			localObject1.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_lte);
			parameterSpinner.setSelection(0);
			break;
		case 18:
		case 19:
		case 22:
		case 23:
		case 26:
		case 27:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 37:
		case 38:
		case 39:
		case 42:
		case 44:
			localObject1 = ArrayAdapter.createFromResource(this,
					R.array.arr_str_legend_types_wifi,
					R.layout.simple_spinner_item_lte);
			localObject1.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_lte);
			parameterSpinner.setSelection(0);
			break;
		default:
			localObject1 = ArrayAdapter.createFromResource(this,
					R.array.arr_str_legend_types_wifi,
					android.R.layout.simple_spinner_item);
			localObject1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			parameterSpinner.setSelection(0);
			break;
		}
		parameterSpinner.setAdapter(localObject1);
		parameterSpinner.setOnItemSelectedListener(new MapLegendSelectedListener(this));

		// Set only after the spinner and its listener are in place, so a selection event arriving
		// now can use setDisplayKind.
		uiReady = true;
		try {
			// Both worker threads are daemons, so they do not keep the process alive; a failure to
			// start either is only logged and the screen continues without it.
			Thread localThread = new Thread(null, this.dataRunnable,
					"Background[doBackgroundThreadProcessing]");
			localThread.setDaemon(true);
			localThread.start();
		} catch (Exception e) {
			Log.i("Tel",
					"[viewMapGoogleAct]doBackgroundThreadProcessing Error : "
							+ e.getMessage());
		}

		try {
			Thread localThread = new Thread(null, this.statisticsRunnable,
					"Background[callStatistics_RfParametersThreadProcessing]");
			localThread.setDaemon(true);
			localThread.start();
		} catch (Exception e) {
			Log.i("Tel",
					"callStatistics_RfParametersThreadProcessing Exp Err..."
							+ e.getMessage());
		}
	}

	/**
	 * Id 0 builds a spinner-style progress dialog and keeps it in the field of the same name; any
	 * other id returns null, so no dialog is shown for it.
	 */
	@Override
	protected Dialog onCreateDialog(int paramInt) {
		Log.w("Tel", "onCreateDialog()" + paramInt);
		ProgressDialog progressDialog = null;
		switch (paramInt) {
		case 0:
			Log.w("MAP", ".....PROGRESS_DIALOG()");
			this.progressDialog = new ProgressDialog(this);
			this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			this.progressDialog.setMessage("Site Data Loading...");
			progressDialog = this.progressDialog;
			break;
		default:
			Log.w("MAP", "default()");
			break;
		}
		return progressDialog;
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		boolean bool = true;
		// Keycode 4 is the back key; only the first press is handled, and startTracking lets
		// onKeyUp recognise the matching release.
		if ((paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
			paramKeyEvent.startTracking();
			if (dataPool.isBackKeyForwarded())
			{
				// When the pool forwards the back key, a message with what 1, arg1 0 and arg2 -1
				// is sent to the pool's handler and no dialog is shown here.
				dataPool.getBackKeyHandler().obtainMessage(1, 0, -1).sendToTarget();
			} else {
				// Outside logging state 1 the user is asked to confirm through MapConfirmListener;
				// during logging state 1 only an informational dialog with a Close button appears.
				if (this.dataPool.getLoggingState() != 1) {
					new AlertDialog.Builder(this).setMessage(
							getString(R.string.alert_2)).setPositiveButton(
							"Yes", new MapConfirmListener(this)).setNegativeButton(
							"No", null).show();
				} else {
					new AlertDialog.Builder(this)
							.setTitle(getString(R.string.alert_3))
							.setMessage(getString(R.string.alert_4))
							.setIcon(R.drawable.icon).setPositiveButton(
									"Close", null).show();
				}
			}
		} else {
			bool = super.onKeyDown(paramInt, paramKeyEvent);
		}
		return bool;
	}

	@Override
	public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
		boolean bool = false;
		// Consuming the tracked, uncancelled back release keeps the default back handling from
		// running, so leaving depends on the dialogs opened in onKeyDown.
		if ((paramInt == 4) && (paramKeyEvent.isTracking())
				&& (!paramKeyEvent.isCanceled()))
			bool = true;
		else
			bool = super.onKeyUp(paramInt, paramKeyEvent);
		return bool;
	}

	@Override
	protected void onPrepareDialog(int paramInt, Dialog paramDialog) {
		Log.w("Tel", "onPrepareDialog() " + paramInt);
		switch (paramInt) {
		case 0:
			this.dialogState2 = 0;
			// A new MapProgressThread starts each time dialog 0 is prepared, after dialogState2 is
			// reset to 0.
			this.dataLoadThread = new MapProgressThread(this, this.dialogHandler);
			this.dataLoadThread.start();
			break;
		default:
			Log.w("Tel", "default()");
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The pool is told the map view is current on every resume, not only on creation.
		dataPool.setCurrentView(globalDataPool.getMapViewId());
		int k = dataPool.getLegendKind();
		String str1 = dataPool.getNetworkType();
		// A WIFI network type, matched ignoring case, moves the spinner to item 1 unless the
		// pool's legend kind is already 2; parameterSpinner is bound in onCreate, which runs
		// before every onResume.
		if ((str1 != null) && (str1.equalsIgnoreCase("WIFI"))
				&& (k != kind2)) {
			parameterSpinner.setSelection(1);
		}
	}

	@Override
	protected void onDestroy() {
		// Removing the listener stops location callbacks from reaching an activity that is being
		// destroyed; the two daemon threads are not stopped here.
		if (this.locationManager != null && this.locationListener != null) {
			this.locationManager.removeUpdates(this.locationListener);
		}
		super.onDestroy();
	}
}
