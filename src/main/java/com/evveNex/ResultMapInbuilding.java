/*
 * Shows an in-building result map screen built around the shared application object
 * (globalDataPool). onCreate hands that object to the custom map view, which loads its image,
 * builds its route and refreshes its overlay, and then looks up the legend, graph, statistics and
 * parameter-spinner widgets and fills them from the same pool. updateLegend fills the seven legend
 * rows from per-row colour codes and bounds that the pool gives for the chosen parameter. Clicks,
 * dialog choices, spinner selection and background work go to helper classes built with this
 * activity. The static instance field exposes the latest created activity until it is destroyed,
 * and the back key opens a confirmation dialog.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class ResultMapInbuilding extends Activity {

	TextView wifiNameView = null;
	Button spareButton = null;
	Button captureButton = null;
	Button reportButton = null;

	private boolean progressVisible = false;
	boolean pendingStop = false;
	boolean mapReady = true;
	public static Context instance = null;

	/**
	 * The handler, background runnable and click listener each get this activity at
	 * field-initialisation time, before onCreate runs, so they must not touch views until onCreate
	 * has finished.
	 */
	Handler uiHandler = new InbuildingHandler(this);
	private Runnable backgroundTask = new DelayedHandlerPost(this);
	View.OnClickListener clickListener = new ToolbarClickListener2(this);
	LinearLayout mapContainer;
	ResultMapInbuildingView mapView;
	globalDataPool dataPool;

	double offsetX = 0;
	double offsetY = 0;
	boolean locationReady = false;

	Location lastLocation = null;
	String currentSsid = "";
	String statusText = "";
	LocationManager locationManager = null;
	int sampleCount = 0;

	ArrayList eventList = new ArrayList();
	String reportText = "";
	String captureName = "";

	boolean selectionChanged = true;
	boolean replayRunning = false;
	boolean dialogShown = false;

	Spinner paramSpinner = null;

	static final String[] eventNames = new String[] { 
		"None",
		"Success",
		"Timeout",
		"Fail",
		"Drop",
		"Pending",
	};

	/**
	 * Initial checked state for the event dialog, matched by index to eventNames, so "None" at
	 * index 0 starts unchecked and the other five start checked; being static, one array serves
	 * every instance of this activity.
	 */
	static final boolean[] eventSelected = { false, true, true, true, true,  true };
	/**
	 * Starts at 1, the same value onCreate passes to paramSpinner.setSelection and
	 * dataPool.setMapParam, and the RSSI case in updateLegend.
	 */
	public int selectedParam = 1;
	public int previousParam = -1;

	/**
	 * Runs backgroundTask on a new daemon thread named "Background", so the thread does not keep
	 * the VM alive on its own; a failure to create or start it is only logged.
	 */
	public final void startBackgroundThread() {
		try {
			Thread phoneInfoService = new Thread(null, backgroundTask, "Background");
			phoneInfoService.setDaemon(true);
			phoneInfoService.start();
		} catch (Exception e1) {
			Log.i("Tel", "[ResultMap]Thread disThread = new Thread(null, doBackgroundThreadProcessing Error : " + e1.getMessage());
		}
	}

	// Legend UI elements
	TextView legendColorViews[] = new TextView[7];
	TextView legendMinViews[] = new TextView[7];
	TextView legendMaxViews[] = new TextView[7];
	TextView legendTitle;

	// Graph elements
	TextView graphTitle1, graphTitle2, graphTitle3, graphTitle4, graphTitle5, graphTitle6;
	TextView graphValue1, graphValue2, graphValue3, graphValue4, graphValue5, graphValue6;

	// Statistics elements
	TextView successCountView;
	TextView timeoutCountView;
	TextView failCountView;
	TextView dropCountView;
	TextView pendingCountView;

	// Replay button
	Button replayButton;

	public boolean refreshNeeded = false;
	public boolean legendVisible = true;
	public boolean graphVisible = true;
	public boolean statsVisible = true;
	public boolean mapVisible = true;
	public boolean controlsVisible = true;

	RelativeLayout legendLayout;
	RelativeLayout statisticsLayout;

	/**
	 * Fills the legend for paramType 1 (RSSI) or 2 (throughput); any other value leaves the legend
	 * unchanged. For each row the pool's colour code 0 to 6 picks a fixed ARGB colour, and any
	 * other code gives black.
	 */
	public final void updateLegend(final int paramType) {
		switch (paramType) {
		case 1: // RSSI (Wi-Fi)
			legendTitle.setText("RSSI(Wi-Fi)");
			for (int i = 0; i < 7; i++) {
				switch (dataPool.getRssiLegendColor(i)) {
				case 0:
					legendColorViews[i].setBackgroundColor(0xFFDB0000); // RED
					break;
				case 1:
					legendColorViews[i].setBackgroundColor(0xFFFFE400); // YELLOW
					break;
				case 2:
					legendColorViews[i].setBackgroundColor(0xFFEDA900); // ORANGE
					break;
				case 3:
					legendColorViews[i].setBackgroundColor(0xFF1DDB16); // GREEN
					break;
				case 4:
					legendColorViews[i].setBackgroundColor(0xFF00C6ED); // SKY BLUE
					break;
				case 5:
					legendColorViews[i].setBackgroundColor(0xFFD941C5); // PINK
					break;
				case 6:
					legendColorViews[i].setBackgroundColor(0xFF5D5D5D); // GRAY
					break;
				default:
					legendColorViews[i].setBackgroundColor(0xFF000000); // BLACK
					break;
				}

				// The bottom row (index 6) shows only " ~" with no lower bound, and the top row
				// (index 0) shows no upper bound, so the first and last ranges read as open-ended.
				// For example, if getRssiLegendMin(3) is -80 and getRssiLegendMax(3) is -70, row 3
				// reads "-80 ~" and "-70".
				if (i == 6) {
					legendMinViews[i].setText(" ~");
				} else {
					legendMinViews[i].setText(String.format("%d", dataPool.getRssiLegendMin(i)) + " ~");
				}

				if (i == 0) {
					legendMaxViews[i].setText("");
				} else {
					legendMaxViews[i].setText(String.format("%d", dataPool.getRssiLegendMax(i)));
				}
			}
			break;
		case 2: // Throughput
			legendTitle.setText("Throughput");
			for (int i = 0; i < 7; i++) {
				switch (dataPool.getThroughputLegendColor(i)) {
				case 0:
					legendColorViews[i].setBackgroundColor(0xFFDB0000); // RED
					break;
				case 1:
					legendColorViews[i].setBackgroundColor(0xFFFFE400); // YELLOW
					break;
				case 2:
					legendColorViews[i].setBackgroundColor(0xFFEDA900); // ORANGE
					break;
				case 3:
					legendColorViews[i].setBackgroundColor(0xFF1DDB16); // GREEN
					break;
				case 4:
					legendColorViews[i].setBackgroundColor(0xFF00C6ED); // SKY BLUE
					break;
				case 5:
					legendColorViews[i].setBackgroundColor(0xFFD941C5); // PINK
					break;
				case 6:
					legendColorViews[i].setBackgroundColor(0xFF5D5D5D); // GRAY
					break;
				default:
					legendColorViews[i].setBackgroundColor(0xFF000000); // BLACK
					break;
				}

				String minUnit, maxUnit;

				// The value is scaled by integer division: above 1000000 it becomes G after
				// dividing by 1000000, from 1000 up it becomes M after dividing by 1000, and
				// otherwise it keeps a K suffix. For example, 2500 gives "2M", 1500000 gives "1G",
				// and exactly 1000000 gives "1000M", because the G case needs a value strictly
				// above 1000000.
				if (dataPool.getThroughputLegendMin(i) > 1000000) {
					minUnit = String.format("%dG", (int)(dataPool.getThroughputLegendMin(i) / 1000000));
				} else if (dataPool.getThroughputLegendMin(i) >= 1000) {
					minUnit = String.format("%dM", (int)(dataPool.getThroughputLegendMin(i) / 1000));
				} else {
					minUnit = String.format("%dK", dataPool.getThroughputLegendMin(i));
				}

				if (i == 6) {
					legendMinViews[i].setText(" ~");
				} else {
					legendMinViews[i].setText(minUnit + " ~");
				}

				// The upper bound uses the same scaling as the lower bound, so a row such as 500
				// to 2000 reads "500K ~" and "2M".
				if (dataPool.getThroughputLegendMax(i) > 1000000) {
					maxUnit = String.format("%dG", (int)(dataPool.getThroughputLegendMax(i) / 1000000));
				} else if (dataPool.getThroughputLegendMax(i) >= 1000) {
					maxUnit = String.format("%dM", (int)(dataPool.getThroughputLegendMax(i) / 1000));
				} else {
					maxUnit = String.format("%dK", dataPool.getThroughputLegendMax(i));
				}

				if (i == 0) {
					legendMaxViews[i].setText("");
				} else {
					legendMaxViews[i].setText(maxUnit);
				}
			}
			break;
		default:
			break;
		}
	}

	final int zeroIndex = 0, oneIndex = 1, twoIndex = 2, oneIndexAlt = 1, twoIndexAlt = 2, threeIndex = 3, fourIndex = 4, fiveIndex = 5, sixIndex = 6;
	final int oneIndexB = 1, twoIndexB = 2, threeIndexB = 3, fourIndexB = 4, fiveIndexB = 5, sixIndexB = 6;

	/**
	 * Shows a multi-choice list of eventNames whose checks start from eventSelected;
	 * InbuildingChoiceListener receives each check change and InbuildingDismissListener handles
	 * the OK button.
	 */
	public final void showEventDialog() {
		new AlertDialog.Builder(this)
		.setTitle(getString(R.string.report_map_eventlist))        
		.setMultiChoiceItems(eventNames, eventSelected, new InbuildingChoiceListener(this))
		.setNeutralButton("OK", new InbuildingDismissListener(this)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cast only succeeds when the application class is globalDataPool; otherwise it throws
		// ClassCastException before any view is set up.
		dataPool = (globalDataPool) getApplication();

		// Window features have to be requested before setContentView, and this one is what lets
		// setProgressBarIndeterminateVisibility show the title-bar spinner later in onCreate.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.result_map_inbuilding);

		// This static field keeps a reference to the latest created instance, and it is
		// cleared in onDestroy.
		instance = this;

		// The map view receives the data pool first, then loads its image, builds its route and
		// refreshes its overlay in that order.
		mapView = (ResultMapInbuildingView) findViewById(R.id.resultMapInbuildingView);
		mapView.setDataPool(dataPool);
		mapView.loadImage();
		mapView.buildRoute();
		mapView.refreshOverlay();
		mapReady = false;
		mapContainer = (LinearLayout) findViewById(R.id.map_container);
		wifiNameView = (TextView) findViewById(R.id.tv_wifi_name);
		reportButton = (Button) findViewById(R.id.btn_report);
		captureButton = (Button) findViewById(R.id.btn_capture);
		// The capture, report and replay buttons share one listener instance.
		captureButton.setOnClickListener(clickListener);
		reportButton.setOnClickListener(clickListener);

		paramSpinner = (Spinner) findViewById(R.id.sp_parameter);
		    	
		// The report button is labelled "Event" but starts hidden.
		reportButton.setText("Event");
		reportButton.setVisibility(View.GONE);

		SystemClock.sleep(100);

		// Initialize legend color views
		legendColorViews[0] = (TextView) findViewById(R.id.tv_legend_color_1);
		legendColorViews[1] = (TextView) findViewById(R.id.tv_legend_color_2);
		legendColorViews[2] = (TextView) findViewById(R.id.tv_legend_color_3);
		legendColorViews[3] = (TextView) findViewById(R.id.tv_legend_color_4);
		legendColorViews[4] = (TextView) findViewById(R.id.tv_legend_color_5);
		legendColorViews[5] = (TextView) findViewById(R.id.tv_legend_color_6);
		legendColorViews[6] = (TextView) findViewById(R.id.tv_legend_color_7);

		// One rounded drawable is shared by the legend title and all six graph titles, and a
		// second one is shared by the legend layout and all six graph value views.
		ColorRoundRectDrawable titleBgDrawable = new ColorRoundRectDrawable();
		titleBgDrawable.setColor(0xD0202020);

		ColorRoundRectDrawable legendText = new ColorRoundRectDrawable();
		legendText.setColor(0xD0505050);

		legendMinViews[0] = (TextView) findViewById(R.id.tv_legend_mintext1);
		legendMinViews[1] = (TextView) findViewById(R.id.tv_legend_mintext2);
		legendMinViews[2] = (TextView) findViewById(R.id.tv_legend_mintext3);
		legendMinViews[3] = (TextView) findViewById(R.id.tv_legend_mintext4);
		legendMinViews[4] = (TextView) findViewById(R.id.tv_legend_mintext5);
		legendMinViews[5] = (TextView) findViewById(R.id.tv_legend_mintext6);
		legendMinViews[6] = (TextView) findViewById(R.id.tv_legend_mintext7);

		legendMaxViews[0] = (TextView) findViewById(R.id.tv_legend_maxtext1);
		legendMaxViews[1] = (TextView) findViewById(R.id.tv_legend_maxtext2);
		legendMaxViews[2] = (TextView) findViewById(R.id.tv_legend_maxtext3);
		legendMaxViews[3] = (TextView) findViewById(R.id.tv_legend_maxtext4);
		legendMaxViews[4] = (TextView) findViewById(R.id.tv_legend_maxtext5);
		legendMaxViews[5] = (TextView) findViewById(R.id.tv_legend_maxtext6);
		legendMaxViews[6] = (TextView) findViewById(R.id.tv_legend_maxtext7);

		legendTitle = (TextView) findViewById(R.id.tv_map_legend_title);
		legendTitle.setBackgroundDrawable(titleBgDrawable);

		legendLayout = (RelativeLayout) findViewById(R.id.ll_map_legend);
		legendLayout.setBackgroundDrawable(legendText);

		// Initialize UI elements
		graphTitle1 = (TextView) findViewById(R.id.tv_3Ggraph_title1);
		graphTitle2 = (TextView) findViewById(R.id.tv_3Ggraph_title2);
		graphTitle3 = (TextView) findViewById(R.id.tv_3Ggraph_title3);
		graphTitle4 = (TextView) findViewById(R.id.tv_3Ggraph_title4);
		graphTitle5 = (TextView) findViewById(R.id.tv_3Ggraph_title5);
		graphTitle6 = (TextView) findViewById(R.id.tv_3Ggraph_title6);
		graphTitle1.setBackgroundDrawable(titleBgDrawable);
		graphTitle2.setBackgroundDrawable(titleBgDrawable);
		graphTitle3.setBackgroundDrawable(titleBgDrawable);
		graphTitle4.setBackgroundDrawable(titleBgDrawable);
		graphTitle5.setBackgroundDrawable(titleBgDrawable);
		graphTitle6.setBackgroundDrawable(titleBgDrawable);

		graphValue1 = (TextView) findViewById(R.id.tv_3Ggraph_value1);
		graphValue2 = (TextView) findViewById(R.id.tv_3Ggraph_value2);
		graphValue3 = (TextView) findViewById(R.id.tv_3Ggraph_value3);
		graphValue4 = (TextView) findViewById(R.id.tv_3Ggraph_value4);
		graphValue5 = (TextView) findViewById(R.id.tv_3Ggraph_value5);
		graphValue6 = (TextView) findViewById(R.id.tv_3Ggraph_value6);
		graphValue1.setBackgroundDrawable(legendText);
		graphValue2.setBackgroundDrawable(legendText);
		graphValue3.setBackgroundDrawable(legendText);
		graphValue4.setBackgroundDrawable(legendText);
		graphValue5.setBackgroundDrawable(legendText);
		graphValue6.setBackgroundDrawable(legendText);

		graphTitle1.setText("  RSSI");
		graphTitle2.setText("  Adj");
		graphTitle3.setText("  Ec/Io");
		graphTitle4.setText("  Tx Power");
		graphTitle5.setText("  FA");
		graphTitle6.setText("  PN");

		// Each graph value starts with a "-" placeholder.
		graphValue1.setText("-");
		graphValue2.setText("-");
		graphValue3.setText("-");
		graphValue4.setText("-");
		graphValue5.setText("-");
		graphValue6.setText("-");

		statisticsLayout = (RelativeLayout) findViewById(R.id.ll_call_statistics4);
		// The statistics panel starts hidden, yet its counts are still filled below.
		statisticsLayout.setVisibility(View.GONE);

		replayButton = (Button) findViewById(R.id.btn_parareplay);
		replayButton.setSelected(false);
		replayButton.setOnClickListener(clickListener);

		successCountView = (TextView) findViewById(R.id.tv_Succ);
		timeoutCountView = (TextView) findViewById(R.id.tv_Timeout);
		failCountView = (TextView) findViewById(R.id.tv_fail);
		dropCountView = (TextView) findViewById(R.id.tv_drop);
		pendingCountView = (TextView) findViewById(R.id.tv_pend);

		// Each count is written with a leading space, so a count of 12 shows as " 12".
		String strSuccess = String.format(" %d", dataPool.getSuccessCount());
		successCountView.setText(strSuccess);
		String strTimeout = String.format(" %d", dataPool.getTimeoutCount());
		timeoutCountView.setText(strTimeout);
		String strfail = String.format(" %d", dataPool.getFailCount());
		failCountView.setText(strfail);
		String strdrop = String.format(" %d", dataPool.getDropCount());
		dropCountView.setText(strdrop);
		String strpend = String.format(" %d", dataPool.getPendingCount());
		pendingCountView.setText(strpend);

		ArrayAdapter<CharSequence> paramAdapter = ArrayAdapter.createFromResource(this, R.array.arr_str_Replay_types, R.layout.spinner_item_map);
		paramAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		paramSpinner.setAdapter(paramAdapter);
		// The spinner starts at position 1 to match setMapParam(1); its selection listener is
		// attached only at the very end of onCreate.
		paramSpinner.setSelection(1);

		// progressVisible starts false, so this toggle turns it true and shows the indeterminate
		// title-bar progress indicator.
		progressVisible = !progressVisible;
		setProgressBarIndeterminateVisibility(progressVisible);

		dataPool.setMapParam(1);

		paramSpinner.setOnItemSelectedListener(new InbuildingItemSelectListener(this));
	}

	@Override
	public void onDestroy() {
		// Releases the bitmaps that BitmapHolder keeps statically before the activity goes away.
		BitmapHolder.recycleImage();
		BitmapHolder.recycleRgb565Image();
		// The identity check keeps instance pointing at a newer activity when an older one is
		// destroyed after the newer one was created.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
		Log.i("Tel", "[ResultMapInbuliding] onDestroy().................");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) opens the close dialog, so holding the key
		// does not stack dialogs. Returning true here, and for back in onKeyUp, keeps the default
		// back handling from closing the activity directly.
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				event.getRepeatCount() == 0) {
			event.startTracking();

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.filelist_close_anal_title));
			builder.setMessage(getString(R.string.filelist_close_anal_msg));
			builder.setPositiveButton("OK", new InbuildingExitListener(this));
			builder.setNegativeButton("Cancel", new InbuildingNoopListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_MENU) {

			// Menu mode 0 hides the menu and any other mode shows it; the key still falls through
			// to the superclass afterwards.
			if(dataPool.getMenuMode() == 0) {
				dataPool.setMenuVisible(false);
			} else {
				dataPool.setMenuVisible(true);
			} 
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("Tel", "[ResultMap] onResume()...");

		// Every resume resets the refresh flag to false and all five visibility flags to true, and
		// locks the screen to portrait.
		refreshNeeded = false;
		legendVisible = true;
		graphVisible = true;
		statsVisible = true;
		mapVisible = true;
		controlsVisible = true;

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
