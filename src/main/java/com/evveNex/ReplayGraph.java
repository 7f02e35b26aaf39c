/*
 * Builds a replay report screen of seven charts whose titles, labels and value bounds depend on
 * the network mode read from the shared application object (modes 0, 1 and 2 are handled).
 * onCreate sizes every chart from the replay row count, seeds each chart with 30 zero entries,
 * marks replay as active and starts backgroundTask on its own thread. The seven public visibility
 * flags are set per mode in onResume, and updateGraphVisibility then applies them to the chart
 * layouts. showParameterDialog offers a checkbox list for each mode, and debugScreenInfoProcessing
 * posts delayed messages to uiHandler.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.a_2;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.be;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.d.aj;

public class ReplayGraph extends Activity {

	/**
	 * Set in onCreate from getApplication(). It supplies the network mode, time mode and replay
	 * rows, and it receives the replay-active flag and the last key-up code.
	 */
	globalDataPool dataPool;

	LinearLayout replayGraphContainer = null;

	/**
	 * Assigned and started once, at the end of onCreate, running backgroundTask.
	 */
	Thread backgroundThread = null;
	ProgressDialog progressDialog;

	/**
	 * Read only by updateGraphVisibility. In modes 0 and 1 each flag drives the layout of the same
	 * name. In mode 2 ecioVisible drives graph5Layout and pscVisible drives graph7Layout.
	 */
	public boolean rssiVisible = true;
	public boolean ecioVisible = true;
	public boolean pscVisible = true;
	public boolean rscpVisible = true;
	public boolean graph5Visible = true;
	public boolean graph6Visible = true;
	public boolean graph7Visible = true;

	TextView wifiNameView = null; // For Wi-Fi Name
	Button captureButton = null; // For Capture Button
	Button reportButton = null; // For Report Button

	/**
	 * Each layout field is looked up twice in onCreate: once in the view lookup block and again
	 * before its chart is built, both times with the same id.
	 */
	LinearLayout rssiGraphLayout;
	TextView rssiTitleView = null; // For RSSI Title TextView
	ChartView rssiChart;
	be rssiSeries;

	LinearLayout ecioGraphLayout;
	TextView ecioTitleView = null; // For ECIO Title TextView
	ChartView ecioChart;
	be ecioSeries;

	LinearLayout pscGraphLayout;
	ChartView pscChart;
	be pscSeries;

	LinearLayout rscpGraphLayout;
	ChartView rscpChart;
	be rscpSeries;

	LinearLayout graph5Layout;
	TextView txTitleView = null; // For Tx Title TextView
	ChartView chart5;
	be chart5Series;

	LinearLayout graph6Layout;
	TextView txAdjTitleView = null; // For Tx Adj Title TextView
	ChartView chart6;
	be chart6Series;

	LinearLayout graph7Layout;
	TextView title5View = null; // For Title5 TextView
	TextView title6View = null; // For Title6 TextView
	TextView title7View = null; // For Title7 TextView
	ChartView chart7;
	be chart7Series;

	Thread refreshThread = null;

	// Parameter selection labels and checked states per network mode
	static final String[] rssiParamLabels = { "RSSI", "Ec/Io", "PSC", "RSCP" };
	/**
	 * showParameterDialog uses one label array per mode: rssiParamLabels for mode 0, this one for
	 * mode 1 and wifiParamLabels for mode 2.
	 */
	static final String[] lteParamLabels = { "RSSI", "RSRP", "RSRQ", "SINR",
			"PCI", "Tx Power", "Tx Adj" };
	static final String[] wifiParamLabels = { "RSSI", "Channel", "Th(Kb)" };
	/**
	 * These checked states are static, so they belong to the class and every instance of the
	 * activity shares them. Each array has one entry per label in the matching label array, and
	 * all entries start true.
	 */
	static final boolean[] rssiParamChecked = { true, true, true, true };
	static final boolean[] lteParamChecked = { true, true, true, true, true,
			true, true };
	static final boolean[] wifiParamChecked = { true, true, true };
	/**
	 * onCreate replaces this with the replay row count divided by 6 and truncated, using 3 when
	 * the result is 0. For 100 rows it becomes 16. For 5 rows, 5/6 truncates to 0, so 3 is used.
	 */
	public int xTickStep = 3;

	/**
	 * The runnables and handlers each take this activity, so they are created with each instance;
	 * backgroundTask is what backgroundThread runs.
	 */
	private Runnable backgroundTask = new DebugInfoRunnable(this);
	Handler uiHandler = new GraphDataHandler(this);
	private Runnable refreshTask = new GraphWarningRunnable(this);
	Handler refreshHandler = new ImportProgressHandler2(this);

	// Schedules a UI refresh message after 100 ms.
	static void debugScreenInfoProcessing(ReplayGraph graph) {
		// An exception while posting is logged and dropped, so callers never see it.
		try {
			graph.uiHandler.sendEmptyMessageDelayed(0, 100);
		} catch (Exception e) {
			Log.i("Tel", "[ReplayTable] DebugScreenInfoProcessing Exception error...!!");
		}
	}

	/**
	 * Modes other than 0, 1 and 2 show no dialog. Each mode pairs its own label array and checked
	 * array with its own pair of listeners.
	 */
	public final void showParameterDialog() {
		switch (dataPool.getNetworkMode()) {
		case 0:
			new AlertDialog.Builder(this)
			.setTitle("Select to Parameters!!")
			.setMultiChoiceItems(rssiParamLabels, rssiParamChecked, new GraphOptionsListener(this))
			.setNeutralButton("OK", new GraphConfirmListener2(this))
			.show();
			break;
		case 1:
			new AlertDialog.Builder(this)
			.setTitle("Select to Parameters!!")
			.setMultiChoiceItems(lteParamLabels, lteParamChecked, new GraphSeriesOptionsListener(this))
			.setNeutralButton("OK", new GraphCancelListener(this))
			.show();
			break;
		case 2:
			new AlertDialog.Builder(this)
			.setTitle("Select to Parameters!!")
			.setMultiChoiceItems(wifiParamLabels, wifiParamChecked, new OptionChoiceListener(this))
			.setNeutralButton("OK", new ReplayConfirmListener(this))
			.show();
			break;

		}
	}

	public final void updateGraphVisibility() {
		switch (dataPool.getNetworkMode()) {
		// Modes 0 and 1 share this branch, where each flag maps one to one onto its layout.
		case 0:
		case 1:
			if (rssiVisible == true)
				rssiGraphLayout.setVisibility(View.VISIBLE);
			else
				rssiGraphLayout.setVisibility(View.GONE);

			if (ecioVisible == true)
				ecioGraphLayout.setVisibility(View.VISIBLE);
			else
				ecioGraphLayout.setVisibility(View.GONE);

			if (pscVisible == true)
				pscGraphLayout.setVisibility(View.VISIBLE);
			else
				pscGraphLayout.setVisibility(View.GONE);

			if (rscpVisible == true)
				rscpGraphLayout.setVisibility(View.VISIBLE);
			else
				rscpGraphLayout.setVisibility(View.GONE);

			if (graph5Visible == true)
				graph5Layout.setVisibility(View.VISIBLE);
			else
				graph5Layout.setVisibility(View.GONE);

			if (graph6Visible == true)
				graph6Layout.setVisibility(View.VISIBLE);
			else
				graph6Layout.setVisibility(View.GONE);

			if (graph7Visible == true)
				graph7Layout.setVisibility(View.VISIBLE);
			else
				graph7Layout.setVisibility(View.GONE);
			break;
		case 2:
			// These five layouts are hidden first, so only rssiGraphLayout, graph5Layout and
			// graph7Layout can end up visible in mode 2. graph7Layout is cleared here and then set
			// again from pscVisible below.
			ecioGraphLayout.setVisibility(View.GONE);
			pscGraphLayout.setVisibility(View.GONE);
			rscpGraphLayout.setVisibility(View.GONE);
			graph6Layout.setVisibility(View.GONE);
			graph7Layout.setVisibility(View.GONE);

			if (rssiVisible == true)
				rssiGraphLayout.setVisibility(View.VISIBLE);
			else
				rssiGraphLayout.setVisibility(View.GONE);

			// Mode 2 reuses the flag names: ecioVisible controls graph5Layout, which onCreate
			// titles "Channel", and pscVisible controls graph7Layout, titled "Th(Kb)".
			if (ecioVisible == true)
				graph5Layout.setVisibility(View.VISIBLE);
			else
				graph5Layout.setVisibility(View.GONE);
			
			if (pscVisible == true)
				graph7Layout.setVisibility(View.VISIBLE);
			else
				graph7Layout.setVisibility(View.GONE);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The cast assumes the application object is a globalDataPool; any other application class
		// makes this throw ClassCastException.
		dataPool = (globalDataPool) getApplication();

		setContentView(R.layout.replay_graph_hd);

		// Make Layout View Instance
		replayGraphContainer = (LinearLayout) findViewById(R.id.replaygraph_container);

		// Blocks the UI thread for 100 ms before the replay rows are read.
		SystemClock.sleep(100);

		// The row count is kept as a double and passed below as the second b().a() value of all
		// seven charts.
		double dataSize = dataPool.getReplayData().size();
		xTickStep = (int) (dataSize / 6.0);
		// This covers both empty replay data and any count under 6, so the xTickStep > 0 checks
		// below always pass.
		if (xTickStep <= 0)
			xTickStep = 3;

		// Make WifiName and Button View Instance
		wifiNameView = (TextView) findViewById(R.id.tv_wifi_name);
		reportButton = (Button) findViewById(R.id.btn_report);
		captureButton = (Button) findViewById(R.id.btn_capture);
		rssiGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_rssi);
		ecioGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_ecio);
		pscGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_psc);
		rscpGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_rscp);
		graph5Layout = (LinearLayout) findViewById(R.id.ll_graph5);
		graph6Layout = (LinearLayout) findViewById(R.id.ll_graph6);
		graph7Layout = (LinearLayout) findViewById(R.id.ll_graph7);

		rssiTitleView = (TextView) findViewById(R.id.tv_rssi_title);
		ecioTitleView = (TextView) findViewById(R.id.tv_ecio_title);
		txTitleView = (TextView) findViewById(R.id.tv_tx_title);
		txAdjTitleView = (TextView) findViewById(R.id.tv_txadj_title);
		title5View = (TextView) findViewById(R.id.tv_title5);
		title6View = (TextView) findViewById(R.id.tv_title6);
		title7View = (TextView) findViewById(R.id.tv_title7);

		// WifiName Setting
		captureButton.setOnClickListener(clickListener);
		reportButton.setOnClickListener(clickListener);

		wifiNameView.setText("Report");
		reportButton.setText("Parameters");

		// The button relabelled "Parameters" is shown only in mode 1. It shares clickListener with
		// captureButton.
		if (dataPool.getNetworkMode() != 1)
			reportButton.setVisibility(View.GONE);

		// Display configuration. (LTE or 3G)
		if (dataPool.getNetworkMode() == 1) {
			// Change Title
			ecioTitleView.setText("RSRP");
			// Mode 1 retitles six views to RSRP, RSRQ, SINR, PCI, Tx and Tx Adj.
			txTitleView.setText("RSRQ");
			txAdjTitleView.setText("SINR");
			title5View.setText("PCI");
			title6View.setText("Tx");
			title7View.setText("Tx Adj");

			// Display all graphs.
			graph5Layout.setVisibility(View.VISIBLE);
			graph6Layout.setVisibility(View.VISIBLE);
			graph7Layout.setVisibility(View.VISIBLE);

		} else if (dataPool.getNetworkMode() == 0) {
			// Change Title
			// No change

			// Hide extra graphs.
			graph5Layout.setVisibility(View.GONE);
			// Mode 0 hides graphs 5 to 7 here, and onResume later sets their flags false, so
			// updateGraphVisibility keeps them hidden.
			graph6Layout.setVisibility(View.GONE);
			graph7Layout.setVisibility(View.GONE);

		} else if (dataPool.getNetworkMode() == 2) {
			// Change Title
			title5View.setText("Channel");
			// Mode 2 renames only title5View and title7View; title6View keeps its layout text.
			title7View.setText("Th(Kb)");
		}

		/************************************************** 
		 * 1st Kind Graph *
		 **************************************************/

		// Generate Chart
		rssiGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_rssi);
		rssiChart = (ChartView) findViewById(R.id.chart_rssi);
		bh rssiSeriesln = new bh(" RSSI ", aj.d);

		// Every chart below follows the same order. Call a().j() on the chart and create a new
		// a_2. Pass 0 and dataSize through b().a(), and add "Time(sec)" when the time mode is
		// nonzero. Pass any c().a() bounds, then xTickStep. Add the a_2 and the bh to the chart,
		// bind the bh with d(...), and keep the be from y() in a field.
		rssiChart.a().j();
		a_2 d = new a_2();

		// X축 설정
		d.b().a().a(Double.valueOf(0));
		d.b().a().b(Double.valueOf((double) (dataSize)));

		if (dataPool.getTimeMode() != 0) {
			d.b().a("Time(sec)");
		}

		// Y축 설정
		d.c().a().a(Double.valueOf(-120));
		// Together with the -120 above, the RSSI chart gets the c().a() pair -120 and 0 in every
		// mode.
		d.c().a().b(Double.valueOf(0));

		if (xTickStep > 0)
			d.b().a().c(Double.valueOf((double) (xTickStep)));

		// 그래프를 부모 차트에 추가
		rssiChart.b().add(d);
		rssiChart.c().add(rssiSeriesln);
		rssiSeriesln.d(d.a());
		rssiSeries = rssiSeriesln.y();

		// Seeds 30 bb entries with x from 0 to 29 and value 0.0, regardless of dataSize; every
		// chart repeats this.
		for (int x = 0; x < 30; ++x) {
			bb p = new bb(x, 0.0);
			rssiSeries.b(p);
		}

		/************************************************** 
		 * 2nd Kind Graph *
		 **************************************************/

		// Generate Chart
		ecioGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_ecio);
		ecioChart = (ChartView) findViewById(R.id.chart_ecio);
		bh ecioSeriesln = new bh(" ECIO ", aj.d);

		ecioChart.a().j();
		a_2 dd = new a_2();

		// X축 설정
		dd.b().a().a(Double.valueOf(0));
		dd.b().a().b(Double.valueOf((double) (dataSize)));

		if (dataPool.getTimeMode() != 0) {
			dd.b().a("Time(sec)");
		}

		// Y축 설정
		if (dataPool.getNetworkMode() != 1) {
			dd.c().a().a(Double.valueOf(-45));
			dd.c().a().b(Double.valueOf(0));
		} else {
			dd.c().a().a(Double.valueOf(-120));
			dd.c().a().b(Double.valueOf(0));
		}

		if (xTickStep > 0)
			dd.b().a().c(Double.valueOf((double) (xTickStep)));

		// 그래프를 부모 차트에 추가
		ecioChart.b().add(dd);
		ecioChart.c().add(ecioSeriesln);
		ecioSeriesln.d(dd.a());
		ecioSeries = ecioSeriesln.y();

		for (int x = 0; x < 30; ++x) {
			bb p = new bb(x, 0.0);
			ecioSeries.b(p);
		}

		/************************************************** 
		 * 3rd Kind Graph *
		 **************************************************/

		// Generate Chart
		pscGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_psc);
		// This chart gets no c().a() values, only the 0 and dataSize pair and the tick step.
		pscChart = (ChartView) findViewById(R.id.chart_psc);
		bh pscSeriesln = new bh(" PSC ", aj.d);

		pscChart.a().j();
		a_2 d2 = new a_2();

		// X축 설정
		d2.b().a().a(Double.valueOf(0));
		d2.b().a().b(Double.valueOf((double) (dataSize)));

		if (dataPool.getTimeMode() != 0) {
			d2.b().a("Time(sec)");
		}

		if (xTickStep > 0)
			d2.b().a().c(Double.valueOf((double) (xTickStep)));

		// 그래프를 부모 차트에 추가
		pscChart.b().add(d2);
		pscChart.c().add(pscSeriesln);
		pscSeriesln.d(d2.a());
		pscSeries = pscSeriesln.y();

		for (int x = 0; x < 30; ++x) {
			bb p = new bb(x, 0.0);
			pscSeries.b(p);
		}

		/************************************************** 
		 * 4th Kind Graph *
		 **************************************************/

		// Generate Chart
		rscpGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_rscp);
		rscpChart = (ChartView) findViewById(R.id.chart_rscp);
		bh rscpSeriesln = new bh(" RSCP ", aj.d);

		rscpChart.a().j();
		a_2 rscpd = new a_2();

		// X축 설정
		rscpd.b().a().a(Double.valueOf(0));
		rscpd.b().a().b(Double.valueOf((double) (dataSize)));

		if (dataPool.getTimeMode() != 0) {
			rscpd.b().a("Time(sec)");
		}

		// Y축 설정
		if (dataPool.getNetworkMode() != 1) {
			rscpd.c().a().a(Double.valueOf(-120));
			rscpd.c().a().b(Double.valueOf(0));
		} else {
			rscpd.c().a().a(Double.valueOf(-45));
			rscpd.c().a().b(Double.valueOf(45));
		}

		if (xTickStep > 0)
			rscpd.b().a().c(Double.valueOf((double) (xTickStep)));

		// 그래프를 부모 차트에 추가
		rscpChart.b().add(rscpd);
		rscpChart.c().add(rscpSeriesln);
		rscpSeriesln.d(rscpd.a());
		rscpSeries = rscpSeriesln.y();

		for (int x = 0; x < 30; ++x) {
			bb p = new bb(x, 0.0);
			rscpSeries.b(p);
		}

		/************************************************** 
		 * 5th Kind Graph *
		 **************************************************/

		// Generate Chart
		graph5Layout = (LinearLayout) findViewById(R.id.ll_graph5);
		chart5 = (ChartView) findViewById(R.id.chart_5);
		bh chart5Seriesln = null;

		// The label follows the mode: PSC, PCI or Channel. Only modes 0, 1 and 2 assign it, so any
		// other mode leaves it null when it is added and bound below.
		switch (dataPool.getNetworkMode()) {
		case 0:
			chart5Seriesln = new bh(" PSC ", aj.d);
			break;
		case 1:
			chart5Seriesln = new bh(" PCI ", aj.d);
			break;
		case 2:
			chart5Seriesln = new bh(" Channel ", aj.d);
			break;
		}

		chart5.a().j();
		a_2 chart5d = new a_2();

		// X축 설정
		chart5d.b().a().a(Double.valueOf(0));
		chart5d.b().a().b(Double.valueOf((double) (dataSize)));

		if (dataPool.getTimeMode() != 0) {
			chart5d.b().a("Time(sec)");
		}

		if (xTickStep > 0)
			chart5d.b().a().c(Double.valueOf((double) (xTickStep)));

		// 그래프를 부모 차트에 추가
		chart5.b().add(chart5d);
		chart5.c().add(chart5Seriesln);
		chart5Seriesln.d(chart5d.a());
		chart5Series = chart5Seriesln.y();

		for (int x = 0; x < 30; ++x) {
			bb p = new bb(x, 0.0);
			chart5Series.b(p);
		}

		/************************************************** 
		 * 6th Kind Graph *
		 **************************************************/

		// Generate Chart
		graph6Layout = (LinearLayout) findViewById(R.id.ll_graph6);
		chart6 = (ChartView) findViewById(R.id.chart_6);
		// Always labelled Tx, with c().a() values -45 and 45, even in modes where graph6Layout
		// ends up hidden.
		bh chart6Seriesln = new bh(" Tx ", aj.d);

		chart6.a().j();
		a_2 chart6d = new a_2();

		// X축 설정
		chart6d.b().a().a(Double.valueOf(0));
		chart6d.b().a().b(Double.valueOf((double) (dataSize)));

		if (dataPool.getTimeMode() != 0) {
			chart6d.b().a("Time(sec)");
		}

		// Y축 설정
		chart6d.c().a().a(Double.valueOf(-45));
		chart6d.c().a().b(Double.valueOf(45));

		if (xTickStep > 0)
			chart6d.b().a().c(Double.valueOf((double) (xTickStep)));

		// 그래프를 부모 차트에 추가
		chart6.b().add(chart6d);
		chart6.c().add(chart6Seriesln);
		chart6Seriesln.d(chart6d.a());
		chart6Series = chart6Seriesln.y();

		for (int x = 0; x < 30; ++x) {
			bb p = new bb(x, 0.0);
			chart6Series.b(p);
		}

		/************************************************** 
		 * 7th Kind Graph *
		 **************************************************/

		// Generate Chart
		graph7Layout = (LinearLayout) findViewById(R.id.ll_graph7);
		chart7 = (ChartView) findViewById(R.id.chart_7);
		bh chart7Seriesln = null;

		// Modes 0 and 1 label it Tx Adj and mode 2 labels it Th(kbs). Any other mode leaves it
		// null, as with chart5.
		switch (dataPool.getNetworkMode()) {
		case 0:
		case 1:
			chart7Seriesln = new bh(" Tx Adj ", aj.d);
			break;
		case 2:
			chart7Seriesln = new bh(" Th(kbs) ", aj.d);
			break;
		}
		chart7.a().j();
		a_2 chart7d = new a_2();

		// X축 설정
		chart7d.b().a().a(Double.valueOf(0));
		chart7d.b().a().b(Double.valueOf((double) (dataSize)));

		if (dataPool.getTimeMode() != 0) {
			chart7d.b().a("Time(sec)");
		}

		// Mode 2 passes no c().a() values for this chart; the other modes pass -45 and 45.
		if (dataPool.getNetworkMode() != 2) {
			// Y축 설정
			chart7d.c().a().a(Double.valueOf(-45));
			chart7d.c().a().b(Double.valueOf(45));
		}

		if (xTickStep > 0)
			chart7d.b().a().c(Double.valueOf((double) (xTickStep)));

		// 그래프를 부모 차트에 추가
		chart7.b().add(chart7d);
		chart7.c().add(chart7Seriesln);
		chart7Seriesln.d(chart7d.a());
		chart7Series = chart7Seriesln.y();

		for (int x = 0; x < 30; ++x) {
			bb p = new bb(x, 0.0);
			chart7Series.b(p);
		}

		// The flag is set before the sleep and before the thread starts, so it is already set when
		// backgroundTask begins.
		dataPool.setReplayActive(true);
		// A second pause on the UI thread, 500 ms, after all seven charts are built.
		SystemClock.sleep(500);

		// Start background task
		backgroundThread = new Thread(null, backgroundTask, "Background");
		// Each onCreate starts a new thread and stores it in backgroundThread.
		backgroundThread.start();

	}

	/**
	 * As a field initializer, this is set during construction, so it is already non-null when
	 * onCreate attaches it to both buttons.
	 */
	View.OnClickListener clickListener = new GraphButtonListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event, with repeat count 0, opens the close dialog; repeats from a
		// held key skip it. startTracking marks the press so the framework can treat the matching
		// up event as a tracked press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();

			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle("Analysis Close");
			ad.setMessage("Do you want analysis close?");

			// OK
			ad.setPositiveButton("OK", new ExitClickListener(this));

			// NO
			ad.setNegativeButton("Cancel", new NoOpClickListener(this));
			ad.create().show();
		}

		// Every key, Back included, still goes on to the default handling after the dialog is
		// shown.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key-up code is recorded in dataPool. Back stops here so the close dialog decides;
		// other keys go on to the default handling.
		dataPool.setKeyUpCode(keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * The flags are overwritten on every resume. Mode 0 turns graphs 5 to 7 off and leaves the
	 * first four flags as they were. Mode 1 turns graphs 5 to 7 on. Any other mode turns rssi,
	 * ecio and psc on and the rest off.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Log.i("Tel", "[ResultGraph] onResume()...");
		if (dataPool.getNetworkMode() == 0) {
			graph5Visible = false;
			graph6Visible = false;
			graph7Visible = false;
		} else if (dataPool.getNetworkMode() == 1) {
			graph5Visible = true;
			graph6Visible = true;
			graph7Visible = true;
		} else {
			// In mode 2, updateGraphVisibility then shows rssiGraphLayout, graph5Layout (from
			// ecioVisible) and graph7Layout (from pscVisible). For a mode outside 0 to 2 the flags
			// are set, but updateGraphVisibility changes no layout.
			this.rssiVisible = true;
			this.ecioVisible = true;
			this.pscVisible = true;
			this.rscpVisible = false;
			this.graph5Visible = false;
			this.graph6Visible = false;
			this.graph7Visible = false;
		}
		updateGraphVisibility();
		// Portrait orientation is requested again on every resume.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
