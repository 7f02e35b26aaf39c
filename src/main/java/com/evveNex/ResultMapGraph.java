/*
 * Shows replay results as a map with a current-location marker, five status counters and four line
 * charts, all fed from the application-wide globalDataPool. onCreate reads the pool's result type
 * (0, 1 or 2) and uses it to pick the chart titles, the spinner entries and the chart axis setup.
 * It seeds each chart with 30 points and then starts graphUpdateTask on a daemon thread. The
 * runnables and handlers are created as fields with a reference to this activity, so they exist
 * before onCreate runs. Key handling asks for confirmation before closing, and the pause state is
 * mirrored into the pool.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResultMapGraph extends MapActivity
{
	/**
	 * These values match the indices of statusLabels: 0 None, 1 Success, 2 Timeout, 3 Fail, 4
	 * Drop. Index 5, Pending, has no constant.
	 */
	final int statusNone = 0;
	final int statusSuccess = 1;
	final int statusTimeout = 2;
	final int statusFail = 3;
	final int statusDrop = 4;
	/**
	 * These are the same values that onCreate compares getResultType() with. Type 1 gets the RSRP,
	 * RSRQ and SINR titles, and type 2 gets Channel and Th(Kb) and hides the ECIO graph.
	 */
	final int modeLte = 1;
	final int modeWifi = 2;

	List items;
	globalDataPool dataPool;

	TextView wifiNameView = null;
	Button leftButton = null;
	Button captureButton = null;
	Button reportButton = null;
	TextView rssiTitleView = null;
	TextView ecioTitleView = null;
	TextView txTitleView = null;
	TextView txAdjTitleView = null;
	TextView succCountView;
	TextView timeoutCountView;
	TextView failCountView;
	TextView dropCountView;
	TextView pendCountView;
	boolean flag = false;

	double latitude = 0, longitude = 0;
	MapView mapView = null;
	MapController mapController = null;
	boolean zoomed = false;
	LinearLayout mapContainer;
	WidgetMapBaloonLayout balloonLayout;

	List mapOverlays;
	MarkerOverlay currentLocationOverlay;
	Drawable currentCircleDrawable;
	ResultOverlay successOverlay;
	Drawable successDrawable;
	Location lastLocation = null;
	String selectedName = "";
	String selectedTitle = "";

	HashMap pointMap;
	ArrayList points = new ArrayList();
	LocationManager locationManager = null;
	int pointCount = 0;
	String lastStatus = "";
	String lastParameter = "";
	boolean autoScroll = true;

	boolean paused = false;
	boolean reloading = false;

	LinearLayout rssiLayout;
	LinearLayout ecioLayout;
	LinearLayout pscLayout;
	LinearLayout rscpLayout;

	ChartView rssiChart;
	ChartView ecioChart;
	ChartView pscChart;
	ChartView rscpChart;
	com.artfulbits.aiCharts.b.be rssiSeries;
	com.artfulbits.aiCharts.b.be ecioSeries;
	com.artfulbits.aiCharts.b.be pscSeries;
	com.artfulbits.aiCharts.b.be rscpSeries;

	/**
	 * The two static arrays are parallel and share their indices with resolveStatus results.
	 * selectedStatuses starts with every label checked except None. Because it is static, the
	 * choices made in the dialog outlive one instance of the activity.
	 */
	static final String statusLabels[] =
	{ "None", "Success", "Timeout", "Fail", "Drop", "Pending" };
	static final boolean selectedStatuses[] =
	{ false, true, true, true, true, true };

	Spinner parameterSpinner;

	/**
	 * Maps a mode and a cause code to a statusLabels index. For example, mode 1 with cause 10
	 * gives 3 (Fail), and mode 0 with cause 2 gives 1 (Success). A cause not listed for its mode
	 * gives 5 (Pending). A mode outside 0 to 3 always returns 0 (None), whatever the cause.
	 */
	public static int resolveStatus(int mode,
			int cause)
	{
		// The result is an index into statusLabels
		int status = 0;

		if (mode == 0)
		{
			switch (cause)
			{
			case 2:
				status = 1;
				break;

			case 3:
				status = 2;
				break;

			// Cause 5 breaks without assigning, so in mode 0 it stays 0 (None) rather than falling
			// to Pending.
			case 5:
				break;

			default:
				status = 5;
				break;
			}
		}
		else if (mode == 1)
		{
			switch (cause)
			{
			case 7:
				status = 1;
				break;

			case 10:
				status = 3;
				break;

			case 4:
				status = 4;
				break;

			case 3:
				break;

			// In mode 1, causes 5 and 6 both count as Timeout, while cause 3 stays None.
			case 5:
			case 6:
                status = 2;
                break;

			default:
				status = 5;
				break;
			}
		}
		else if (mode == 2 || mode == 3)
		{
			switch (cause)
			{
			case 7:
				status = 1;
				break;

			case 5:
				status = 2;
				break;

			case 3:
			case 4:
				break;

			default:
				status = 5;
				break;
			}
		}

		return status;
	}

	// Schedules the next message for the graph update handler
	static void requestGraphUpdate(ResultMapGraph graph)
	{
		try
		{
			graph.graphUpdateHandler.sendEmptyMessageDelayed(0, 100);
		}
		catch(Exception e)
		{
			Log.i("Tel", "[ReplayTable] DebugScreenInfoProcessing Exception error...!!");
		}
	}

	private int graphMinHeight = 130;
	private int graphMaxHeight = 300;
	
	/**
	 * Starts at 1, the same index that onCreate selects in the spinner.
	 */
	public int parameterType = 1;
	boolean graphsVisible = true;

	public boolean rssiEnabled = false;
	public boolean ecioEnabled = true;
	public boolean pscEnabled = true;
	public boolean rscpEnabled = true;
	public boolean overlayEnabled = true;
	public boolean autoRefresh = true;
	Thread backgroundThread = null;
	TextView statusView;
	Button zoomInButton;
	Button zoomOutButton;
	Thread loadThread = null;
	/**
	 * Both display flags report false. isRouteDisplayed is the abstract method that MapActivity
	 * requires subclasses to implement.
	 */
	protected boolean isLocationDisplayed()
	{
		return false;
	}
	protected boolean isRouteDisplayed()
	{
		return false;
    }
	/**
	 * Default used when the replay list is too short. onCreate recomputes it as the list size
	 * divided by 6, truncated: 20 entries give 3, and 5 entries give 0, which resets to 3.
	 */
	public int sampleCount = 3;
	private Runnable backgroundTask = new BackgroundTask2(this);
	
	Handler backgroundHandler = new BackgroundHandler(this);

	private Runnable graphUpdateTask = new GraphUpdateHandler(this);
	
	Handler graphUpdateHandler = new ParameterHandler(this);
	
	private Runnable refreshTask = new StatusHandler(this);
	
	Handler refreshHandler = new RefreshHandler(this);
	
	View.OnClickListener buttonClickListener = new ButtonClickListener2(this);
	public int selectedIndex = -1;
	ProgressDialog progressDialog;

	/**
	 * Runs backgroundTask on a daemon thread named "Background", so the thread does not keep the
	 * process alive. Any failure to create or start it is logged with its message and otherwise
	 * ignored. onCreate does not call this method; it starts graphUpdateTask instead.
	 */
	public final void startBackgroundThread()
	{
		try
		{
			Thread disThread = new Thread(null, backgroundTask, "Background");

			disThread.setDaemon(true);
			disThread.start();
		}
		catch(Exception e)
		{
			Log.i("Tel", "[ResultMap]Thread disThread = new Thread(null, doBackgroundThreadProcessing Error : " + e.getMessage());
		}
	}

	/**
	 * Opens a multi-choice dialog over statusLabels. Its initial check marks are read from the
	 * shared selectedStatuses array, and the OK button is wired to StatusChoiceOkListener.
	 */
	public final void showStatusChoiceDialog()
	{
		new AlertDialog.Builder(this)
		.setMultiChoiceItems(statusLabels, selectedStatuses, new StatusChoiceListener(this)).setNeutralButton("OK", new StatusChoiceOkListener(this)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The cast requires the application class declared for the app to be globalDataPool,
		// otherwise it throws ClassCastException.
		dataPool = (globalDataPool) getApplication();
		// Window features must be requested before setContentView, or the platform throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.result_map_graph_hd);
		// Called from the UI thread, runOnUiThread runs the updater immediately rather than
		// queuing it.
		runOnUiThread(new ProgressBarUpdater(this));

		mapContainer = (LinearLayout) findViewById(R.id.map_container);

		wifiNameView = (TextView) findViewById(R.id.tv_wifi_name);
		reportButton = (Button) findViewById(R.id.btn_report);
		captureButton = (Button) findViewById(R.id.btn_capture);

		rssiLayout = (LinearLayout) findViewById(R.id.ll_graph_rssi);
		ecioLayout = (LinearLayout) findViewById(R.id.ll_graph_ecio);
		pscLayout = (LinearLayout) findViewById(R.id.ll_graph_psc);
		rscpLayout = (LinearLayout) findViewById(R.id.ll_graph_rscp);
		
		rssiTitleView = (TextView) findViewById(R.id.tv_rssi_title);
		ecioTitleView = (TextView) findViewById(R.id.tv_ecio_title);
		txTitleView = (TextView) findViewById(R.id.tv_tx_title);
		txAdjTitleView = (TextView) findViewById(R.id.tv_txadj_title);
		
		captureButton.setOnClickListener(buttonClickListener);
		reportButton.setOnClickListener(buttonClickListener);
		parameterSpinner = (Spinner) findViewById(R.id.sp_parameter);

		reportButton.setText("Map Event");
		wifiNameView.setText("Map & Graph of Report");

		// Result type 0 keeps the titles from the layout. Only types 1 and 2 relabel them.
		if(dataPool.getResultType() == 1)
		{
			ecioTitleView.setText("RSRP");
			txTitleView.setText("RSRQ");
			txAdjTitleView.setText("SINR");
		}
		else if(dataPool.getResultType() == 2)
		{
			txTitleView.setText("Channel");
			txAdjTitleView.setText("Th(Kb)");
			ecioLayout.setVisibility(View.GONE);
		}

		successDrawable = this.getResources().getDrawable(R.drawable.succ);
		successOverlay = new ResultOverlay(this, successDrawable, (byte) 0);

		mapView = (MapView) findViewById(R.id.map);
		mapController = mapView.getController();
		mapController.setZoom(16); // Zoom 1 is world view
		mapView.setBuiltInZoomControls(true);
		// The balloon that ResultOverlay shows on a tapped point, sized like the outdoor map's.
		balloonLayout = (WidgetMapBaloonLayout) getLayoutInflater().inflate(R.layout.widget_mapview_baloon_layout, null);
		balloonLayout.setLayoutParams(new LinearLayout.LayoutParams(400, 143));

		currentCircleDrawable = this.getResources().getDrawable(
				R.drawable.current_circle);
		currentLocationOverlay = new MarkerOverlay(this, currentCircleDrawable, this);

		SystemClock.sleep(100);

		// Only the current-location marker is added to the map's overlay list here. The success
		// overlay built above is not added at this point.
		mapOverlays = mapView.getOverlays();
		mapOverlays.add(currentLocationOverlay);

		succCountView = (TextView) findViewById(R.id.tv_Succ);
		timeoutCountView = (TextView) findViewById(R.id.tv_Timeout);
		failCountView = (TextView) findViewById(R.id.tv_fail);;
		dropCountView = (TextView) findViewById(R.id.tv_drop);
		pendCountView = (TextView) findViewById(R.id.tv_pend);

		// Each counter is shown with one leading space, so a count of 12 is displayed as " 12".
		// The variable names do not match the counts they hold.
		String sendText = String.format(" %d", dataPool.getSuccessCount());
		this.succCountView.setText(sendText);

		String successText = String.format(" %d", dataPool.getTimeoutCount());
		this.timeoutCountView.setText(successText);

		String failText = String.format(" %d", dataPool.getFailCount());
		this.failCountView.setText(failText);

		String dropText = String.format(" %d", dataPool.getDropCount());
		this.dropCountView.setText(dropText);

		String pendText = String.format(" %d", dataPool.getPendingCount());
		this.pendCountView.setText(pendText);

		ArrayAdapter adapter = null;
		
		// An adapter is created only for result types 0, 1 and 2. The calls that follow the switch
		// require one of these types.
		switch(dataPool.getResultType())
		{
		case 0:
			adapter = ArrayAdapter.createFromResource( this,
					R.array.arr_str_Replay_types,
					android.R.layout.simple_spinner_item); 
			break;
		case 1:
			adapter = ArrayAdapter.createFromResource( this,
					R.array.arr_str_Replay_lte_types,
					android.R.layout.simple_spinner_item); 
			break;
		case 2:
			adapter = ArrayAdapter.createFromResource( this,
					R.array.arr_str_Replay_wifi_types,
					android.R.layout.simple_spinner_item); 
			break;
		}
		
		
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		parameterSpinner.setAdapter(adapter);

		// Index 1 is selected before the selection listener is attached.
		parameterSpinner.setSelection(1);
		parameterSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));

		SystemClock.sleep(100);

		// Integer truncation of the quotient. For example, 25 replay entries give 25 / 6.0 = 4.16,
		// which becomes 4.
		sampleCount = (int) (dataPool.getReplayList().size() / 6.0);

		if(sampleCount <= 0)
		{
			sampleCount = 3;
		}

		// RSSI Graph
		rssiLayout = (LinearLayout) findViewById(R.id.ll_graph_rssi);
		rssiChart = ((ChartView) findViewById(R.id.chart_rssi));
		com.artfulbits.aiCharts.b.bh seriesRssi = new com.artfulbits.aiCharts.b.bh(
				" RSSI ", com.artfulbits.aiCharts.d.aj.d);
		rssiChart.a().j();

		com.artfulbits.aiCharts.b.a_2 axis = new com.artfulbits.aiCharts.b.a_2();
		axis.c().a().a(-120.0);
		axis.c().a().b(0.0);

		axis.b().a(false);

		// Add axis to coordinate system
		rssiChart.b().add(axis);

		// Add series object to list
		rssiChart.c().add(seriesRssi);

		// Set series binding to axis
		seriesRssi.d(axis.a());

		// Get series data object reference
		rssiSeries = seriesRssi.y();

		// Preloads the series with 30 values built from indices 0 to 29 paired with 0, so the
		// chart has points before any data arrives. The same loop is repeated for the other three
		// charts.
		for(int index = 0; index < 30; index++)
		{
			com.artfulbits.aiCharts.b.bb value = new com.artfulbits.aiCharts.b.bb(
					index, 0);
			rssiSeries.b(value);
		}

		// ECIO Graph
		ecioLayout = (LinearLayout) findViewById(R.id.ll_graph_ecio);
		ecioChart = ((ChartView) findViewById(R.id.chart_ecio));
		com.artfulbits.aiCharts.b.bh seriesEcio = new com.artfulbits.aiCharts.b.bh(
				" ECIO ", com.artfulbits.aiCharts.d.aj.d);
		ecioChart.a().j();
        
		com.artfulbits.aiCharts.b.a_2 axis2 = new com.artfulbits.aiCharts.b.a_2();
		
		// Type 1 passes -120 and 0 to the same calls used for the RSSI axis, while other types
		// pass -45 and 0.
		if(dataPool.getResultType() != 1) 
		{
			axis2.c().a().a(-45.0);
			axis2.c().a().b(0.0);
		}
		else
		{
			axis2.c().a().a(-120.0);
			axis2.c().a().b(0.0);
		}

		axis2.b().a(false);

		// Add axis to coordinate system
		ecioChart.b().add(axis2);

		// Add series object to list
		ecioChart.c().add(seriesEcio);

		// Set series binding to axis
		seriesEcio.d(axis2.a());

		// Get series data object reference
		ecioSeries = seriesEcio.y();

		for(int index = 0; index < 30; index++)
		{
			com.artfulbits.aiCharts.b.bb value = new com.artfulbits.aiCharts.b.bb(
					index, 0);
			ecioSeries.b(value);
		}

		// PSC Graph
		pscLayout = (LinearLayout) findViewById(R.id.ll_graph_psc);
		pscChart = ((ChartView) findViewById(R.id.chart_psc));
		com.artfulbits.aiCharts.b.bh seriesPsc = new com.artfulbits.aiCharts.b.bh(
				" PSC ", com.artfulbits.aiCharts.d.aj.d);
		pscChart.a().j();

		com.artfulbits.aiCharts.b.a_2 axis3 = new com.artfulbits.aiCharts.b.a_2();

		axis3.b().a(false);

		// Add axis to coordinate system
		pscChart.b().add(axis3);

		// Add series object to list
		pscChart.c().add(seriesPsc);

		// Set series binding to axis
		seriesPsc.d(axis3.a());

		// Get series data object reference
		pscSeries = seriesPsc.y();

		for(int index = 0; index < 30; index++)
		{
			com.artfulbits.aiCharts.b.bb value = new com.artfulbits.aiCharts.b.bb(
					index, 0);
			pscSeries.b(value);
		}

		// RSCP Graph
		rscpLayout = (LinearLayout) findViewById(R.id.ll_graph_rscp);
		rscpChart = ((ChartView) findViewById(R.id.chart_rscp));
		com.artfulbits.aiCharts.b.bh seriesRscp = null;
		
		// Type 0 and type 1 title the fourth series " RSCP ", and type 2 titles it " Th(Kb) ". Any
		// other type leaves seriesRscp null, which the calls further down dereference.
		switch(dataPool.getResultType())
		{
		case 0:
		case 1:
			seriesRscp = new com.artfulbits.aiCharts.b.bh(" RSCP ", com.artfulbits.aiCharts.d.aj.d);
			break;
		case 2:
			seriesRscp = new com.artfulbits.aiCharts.b.bh(" Th(Kb) ", com.artfulbits.aiCharts.d.aj.d);
			break;
		}
		rscpChart.a().j();

		com.artfulbits.aiCharts.b.a_2 axis4 = new com.artfulbits.aiCharts.b.a_2();
		
		// Type 1 passes -45 and 45, and type 0 passes -120 and 0. Type 2 makes neither call, so
		// axis4 keeps the state it was constructed with.
		if(dataPool.getResultType() == 1)
		{
			axis4.c().a().a(-45.0);
			axis4.c().a().b(45.0);
		}
		else if(dataPool.getResultType() == 0)
		{
			axis4.c().a().a(-120.0);
			axis4.c().a().b(0.0);
		}
		axis4.b().a(false);

		// Add axis to coordinate system
		rscpChart.b().add(axis4);

		// Add series object to list
		rscpChart.c().add(seriesRscp);

		// Set series binding to axis
		seriesRscp.d(axis4.a());

		// Get series data object reference
		rscpSeries = seriesRscp.y();

		for(int index = 0; index < 30; index++)
		{
			com.artfulbits.aiCharts.b.bb value = new com.artfulbits.aiCharts.b.bb(
					index, 0);
			rscpSeries.b(value);
		}

		// Together with the two earlier 100 ms sleeps, onCreate blocks the UI thread for 700 ms in
		// total.
		SystemClock.sleep(500);
		
		
		// The graphUpdateTask thread is kept in backgroundThread and marked as a daemon, so it
		// will not keep the process alive.
		backgroundThread = new Thread(null, graphUpdateTask, "Background");
		backgroundThread.setDaemon(true);
		backgroundThread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Reacts only to the first back-key event, so holding the key does not stack several
		// confirmation dialogs. The event is consumed here so the dialog decides whether to close.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			// Tracking the event lets the matching key-up be reported as tracked, and onKeyUp also
			// swallows the back key.
			event.startTracking();
			
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Analysis Close");
			builder.setMessage("Do you want analysis close?");
			// The close decision rests entirely with these listeners, since the key event has
			// already been consumed.
			builder.setPositiveButton("OK", new ExitConfirmListener2(this));
			builder.setNegativeButton("Cancel", new ExitCancelListener2(this));
			
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Records the key before the default handling runs, for every key release. The back key
		// skips the default handling, which would finish the activity.
		dataPool.setLastKeyCode(keyCode);
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause()
	{
		// The flag is set before the superclass pause runs, and onResume clears it only after
		// super.onResume.
		dataPool.setActivityPaused(true);
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Log.i("Tel", "[ResultMapGraph] onResume()...");
		dataPool.setActivityPaused(false);

		// Landscape is requested again on every resume, not just once at creation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
