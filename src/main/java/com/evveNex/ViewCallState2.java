/*
 * Activity that shows live call-test status: text counters, an RSSI chart with four series and a
 * throughput chart with two series, all read from the shared globalDataPool. onCreate binds the
 * views, seeds each series with 30 zero points and starts a daemon thread. That thread posts a
 * message each second to exitCallHandler, and the handler runs refreshDisplay on the thread that
 * built the activity. After ten ticks the loop stops and the activity finishes itself. When
 * started with the extra "Orig" set to "true", it skips all of this and finishes at once after a
 * model-dependent pause. The b_camp flag, nSampleIndex and the series fields are shared between
 * these paths.
 */
package com.evveNex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;

//=========================================================
// ViewCallState2 Class Definition
//=========================================================

public class ViewCallState2 extends Activity
{
	// --------------------------------------------------------
	// Define for DataPool, Context, Variable
	// --------------------------------------------------------
	public static Context appContext;
	/**
	 * Application object cast in onCreate; every value refreshDisplay and show3GInfo show comes
	 * from it, so onCreate must run before either.
	 */
	globalDataPool dataPool;

	// --------------------------------------------------------
	// Define for Layout of View
	// --------------------------------------------------------
	LinearLayout ll_graph_rssi;
	LinearLayout ll_graph_throughput;
	LinearLayout ll_3G_info;
	LinearLayout ll_Lte_info;

	TextView tv_rx_value;
	TextView tv_throughput_cur;
	TextView tv_throughput_avg;
	TextView tv_call_kind;
	TextView tv_tot_cnt;
	TextView tv_idle;
	TextView tv_setup;
	TextView tv_traffic;
	TextView tv_call_state;
	TextView tv_try_cnt;
	TextView tv_success;
	TextView tv_drop;
	TextView tv_fail;
	TextView tv_pending;
	TextView tv_fileInfo;
	TextView tv_Throughput;
	TextView tv_wcdma_data_titel;
	TextView tv_3Ggraph_title1;
	TextView tv_3Ggraph_title2;
	TextView tv_3Ggraph_title3;
	TextView tv_3Ggraph_title4;
	TextView tv_3Ggraph_title5;
	TextView tv_3Ggraph_title6;
	TextView tv_3Ggraph_title7;
	TextView tv_3Ggraph_title8;
	TextView tv_3Ggraph_title9;
	TextView tv_3Ggraph_value1;
	TextView tv_3Ggraph_value2;
	TextView tv_3Ggraph_value3;
	TextView tv_3Ggraph_value4;
	TextView tv_3Ggraph_value5;
	TextView tv_3Ggraph_value6;
	TextView tv_3Ggraph_value7;
	TextView tv_3Ggraph_value8;
	TextView tv_3Ggraph_value9;
	/**
	 * X position of the next live sample. It starts at 30 because onCreate seeds x = 0 to 29, so
	 * the first refresh writes at x = 30 and each later one at the next integer.
	 */
	int nSampleIndex = 30;

	// --------------------------------------------------------
	// Define for ChartView, Series
	// --------------------------------------------------------
	ChartView chart_rssi;
	ChartView chart_throughput;

	/**
	 * Handles taken in onCreate from the chart lines; refreshDisplay writes one new point into
	 * each on every call, so they must be set before the first refresh.
	 */
	com.artfulbits.aiCharts.b.be c_series_rssi1;
	com.artfulbits.aiCharts.b.be c_series_rssi2;
	com.artfulbits.aiCharts.b.be c_series_rssi3;
	com.artfulbits.aiCharts.b.be c_series_rssi4;
	com.artfulbits.aiCharts.b.be c_series_th1;
	com.artfulbits.aiCharts.b.be c_series_th2;

	// ---------------------------------------------------------
	// Define for Refresh Display
	// --------------------------------------------------------- 
	public int counter = 0;
	/**
	 * Counts background loop ticks. Ticks 1 to 9 each trigger a refresh; tick 10 ends the loop and
	 * finishes the activity.
	 */
	int display_counter = 0;
	String ll = "";
	String k = "";
	
	float f_sec_throughput = 0;
	float f_ave_throughput = 0;

	int graphMode = 0;
	int refresh_cnt = 0;
	/**
	 * Loop condition for backgroundThreadProcessing. It is cleared by the "Orig" path, by tick 10,
	 * by an exception in the loop and by refreshDisplay when the phone type is 0.
	 */
	boolean b_camp = true;
	/**
	 * Background loop thread. It is created only in the non-"Orig" branch of onCreate, so it stays
	 * null in the other branch.
	 */
	Thread m_thread = null; 

	// --------------------------------------------------------
	// Define for Text View
	// --------------------------------------------------------
	String tv_call_kind_str = "";
	String tv_tot_cnt_str = "";
	String tv_idle_str = "";
	String tv_setup_str = "";
	String tv_traffic_str = "";
	String tv_call_state_str = "";
	String tv_fileInfo_str = "";
	String tv_fileInfo_title_str = "";
	String tv_try_cnt_str = "";
	String tv_success_str = "";
	String tv_fail_str = "";
	String tv_drop_str = "";
	String tv_pending_str = "";
	String tv_Throughput_str = "";

	String tv_tx_title_str = "";
	String tv_rx_title_str = "";
	String tv_ec_title_str = "";
	String tv_Io_title_str = "";
	String tv_ecio_title_str = "";
	String tv_rDcp_title_str = "";

	// --------------------------------------------------------
	// Define for workerThread
	// --------------------------------------------------------	 
	private Runnable doBackgroundThreadProcessing = new Runnable()
	{
		// Runs the whole polling loop on the worker thread; it returns once b_camp is false.
		public void run()
		{
			backgroundThreadProcessing();
		}
	};

	/**
	 * Built during field initialisation, so it is bound to the thread that constructs the
	 * activity. The views are touched only from that thread, while the worker thread just sends
	 * empty messages.
	 */
	Handler exitCallHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			refreshDisplay();
		}
	};

	// ----------------------------------------------------------
	// onCreate() event handler
	// ----------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		dataPool = (globalDataPool) getApplication();

		setContentView(R.layout.view_call_state_hd);

		// Static reference to the latest instance; it is replaced each time any instance runs
		// onCreate.
		appContext = this; 

		// O여부 판단.
		String str_org = getIntent().getStringExtra("Orig");		

		// Only an exact "true", ignoring case, takes this path; a missing extra or any other value
		// builds the full screen.
		if(str_org != null && str_org.equalsIgnoreCase("true"))
		{
			b_camp = false;

			try
			{
				// Model type 7 waits 500 ms and type 10 waits 1000 ms before finishing; other
				// models finish without waiting. The sleep blocks the calling thread for that
				// time.
				if( dataPool.getModelType() == 7 ) 
				{
					SystemClock.sleep(500);
				}
				else if(dataPool.getModelType() == 10) 
				{
					SystemClock.sleep(1000);
				}

				ViewCallState2.this.finish();

			}
			catch (Exception e)
			{
				Log.i("Tel", "[ViewCallState2]ViewCallState2.this.finish() Exp Err..."+ e.getMessage());
			}

			// This branch never starts the thread, so m_thread is still null here and only the log
			// line runs.
			if(m_thread != null)
			{
				Thread tmp = m_thread;
				m_thread = null;
				tmp.interrupt();

			}
			else{
				Log.i("Tel", ">>>> ViewCallState2 Thread is null...");

			}
		}
		else{
			// Full screen setup. View lookups must come before any refresh, because refreshDisplay
			// writes to these views without null checks.
			tv_3Ggraph_title1 = (TextView) findViewById(R.id.tv_3Ggraph_title1);
			tv_3Ggraph_title2 = (TextView) findViewById(R.id.tv_3Ggraph_title2);
			tv_3Ggraph_title3 = (TextView) findViewById(R.id.tv_3Ggraph_title3);
			tv_3Ggraph_title4 = (TextView) findViewById(R.id.tv_3Ggraph_title4);
			tv_3Ggraph_title5 = (TextView) findViewById(R.id.tv_3Ggraph_title5);
			tv_3Ggraph_title6 = (TextView) findViewById(R.id.tv_3Ggraph_title6);
			tv_3Ggraph_title7 = (TextView) findViewById(R.id.tv_3Ggraph_title7);
			tv_3Ggraph_title8 = (TextView) findViewById(R.id.tv_3Ggraph_title8);
			tv_3Ggraph_title9 = (TextView) findViewById(R.id.tv_3Ggraph_title9);

			tv_3Ggraph_value1 = (TextView) findViewById(R.id.tv_3Ggraph_value1);
			tv_3Ggraph_value2 = (TextView) findViewById(R.id.tv_3Ggraph_value2);
			tv_3Ggraph_value3 = (TextView) findViewById(R.id.tv_3Ggraph_value3);
			tv_3Ggraph_value4 = (TextView) findViewById(R.id.tv_3Ggraph_value4);
			tv_3Ggraph_value5 = (TextView) findViewById(R.id.tv_3Ggraph_value5);
			tv_3Ggraph_value6 = (TextView) findViewById(R.id.tv_3Ggraph_value6);
			tv_3Ggraph_value7 = (TextView) findViewById(R.id.tv_3Ggraph_value7);
			tv_3Ggraph_value8 = (TextView) findViewById(R.id.tv_3Ggraph_value8);
			tv_3Ggraph_value9 = (TextView) findViewById(R.id.tv_3Ggraph_value9);

			ll_graph_rssi = (LinearLayout) findViewById(R.id.ll_graph_rssi);
			ll_graph_throughput = (LinearLayout) findViewById(R.id.ll_graph_throughput);
			ll_3G_info = (LinearLayout) findViewById(R.id.ll_3G_info);
			ll_Lte_info = (LinearLayout) findViewById(R.id.ll_lte_info);
			tv_rx_value = (TextView) findViewById(R.id.tv_rx_value);
			tv_throughput_cur = (TextView) findViewById(R.id.tv_throughput_cur);
			tv_throughput_avg = (TextView) findViewById(R.id.tv_throughput_avg);
			tv_call_kind = (TextView) findViewById(R.id.tv_call_kind);
			tv_tot_cnt = (TextView) findViewById(R.id.tv_tot_cnt);
			tv_idle = (TextView) findViewById(R.id.tv_idle);
			tv_setup = (TextView) findViewById(R.id.tv_setup);
			tv_traffic = (TextView) findViewById(R.id.tv_traffic);
			tv_call_state = (TextView) findViewById(R.id.tv_call_state);
			tv_try_cnt = (TextView) findViewById(R.id.tv_try_cnt);
			tv_success = (TextView) findViewById(R.id.tv_success);
			tv_drop = (TextView) findViewById(R.id.tv_drop);
			tv_fail = (TextView) findViewById(R.id.tv_fail);
			tv_pending = (TextView) findViewById(R.id.tv_pending);
			tv_Throughput = (TextView) findViewById(R.id.tv_throughput);
			tv_fileInfo = (TextView) findViewById(R.id.tv_fileInfo);
			tv_wcdma_data_titel = (TextView) findViewById(R.id.wcdma_data_titel);

			// ------------------------------------------------------
			// RSSI Chart
			// ------------------------------------------------------ 
			chart_rssi = (ChartView) findViewById(R.id.chart_rssi);

			// --------------------------------------------
			// Get 4 series
			// -------------------------------------------- 
			com.artfulbits.aiCharts.b.bh line_1 = (com.artfulbits.aiCharts.b.bh) chart_rssi.c().get(0);
			// Reads the first four entries of the layout-defined chart_rssi.c(), so that chart
			// must hold at least four entries.
			com.artfulbits.aiCharts.b.bh line_2 = (com.artfulbits.aiCharts.b.bh) chart_rssi.c().get(1);
			com.artfulbits.aiCharts.b.bh line_3 = (com.artfulbits.aiCharts.b.bh) chart_rssi.c().get(2);
			com.artfulbits.aiCharts.b.bh line_4 = (com.artfulbits.aiCharts.b.bh) chart_rssi.c().get(3);

			// -------------------------------------------- 
			// get references to underline series
			// --------------------------------------------  
			c_series_rssi1 = line_1.y();
			c_series_rssi2 = line_2.y();
			c_series_rssi3 = line_3.y();
			c_series_rssi4 = line_4.y();

			// -------------------------------------------- 
			// fill in with points
			// --------------------------------------------
			for (int i = 0; i < 30; i++)
			{
				// One point object with x = i and y = 0.0 is passed to all four series, giving
				// each 30 seeded points at x = 0 to 29.
				com.artfulbits.aiCharts.b.bb point1 = new com.artfulbits.aiCharts.b.bb(i, 0.0);

				c_series_rssi1.b(point1);
				c_series_rssi2.b(point1);
				c_series_rssi3.b(point1);
				c_series_rssi4.b(point1);
			}

			// -------------------------------------------- 
			// Get Throughput series
			// -------------------------------------------- 
			chart_throughput = (ChartView) findViewById(R.id.chart_throughput);

			// The throughput chart is built in code, unlike the RSSI chart. The two lines are
			// labelled " Sec Th." and " Ave Th. (Kbps)".
			com.artfulbits.aiCharts.b.bh line_11 = new com.artfulbits.aiCharts.b.bh(" Sec Th.",com.artfulbits.aiCharts.d.aj.d);
			com.artfulbits.aiCharts.b.bh line_12 = new com.artfulbits.aiCharts.b.bh(" Ave Th. (Kbps)",com.artfulbits.aiCharts.d.aj.d);

			chart_throughput.a().j();  

			// The new a_2 object is given 0.0 and 30.0, matching the 30 seeded x positions.
			// refreshDisplay later looks it up as chart_throughput.b().get(0), so it must be the
			// first entry added there.
			com.artfulbits.aiCharts.b.a_2 axis = new com.artfulbits.aiCharts.b.a_2();
			axis.b().a().a(0.0);
			axis.b().a().b(30.0);
			axis.b().a(false);

			chart_throughput.b().add(axis);

			chart_throughput.c().add(line_11);
			// Both throughput lines receive the same axis.a(), so they share that axis object.
			line_11.d(axis.a());

			chart_throughput.c().add(line_12);
			line_12.d(axis.a());

			// -------------------------------------------- 
			// get references to underline series
			// -------------------------------------------- 
			c_series_th1 = line_11.y();
			c_series_th2 = line_12.y();

			// -------------------------------------------- 
			// fill in with points
			// -------------------------------------------- 
			for (int i = 0; i < 30; i++)
			{
				// Same seeding as the RSSI series: x = 0 to 29 with y = 0.0 in both throughput
				// series.
				com.artfulbits.aiCharts.b.bb point1 = new com.artfulbits.aiCharts.b.bb(i, 0.0);

				c_series_th1.b(point1);
				c_series_th2.b(point1);
			}

			try
			{
				// Marked daemon so the worker thread does not keep the process alive on its own. A
				// failure to start is only logged, which leaves the screen without periodic
				// refreshes.
				m_thread = new Thread(null, doBackgroundThreadProcessing,"Background");
				m_thread.setDaemon(true);
				m_thread.start();
			}
			catch (Exception e)
			{
				Log.i("Tel", "doBackgroundThreadProcessing Err : "+ e.getMessage());
			}
		}
	}

	// ---------------------------------------------------------
	// setGraphMode() 함수
	// ---------------------------------------------------------
	public final void setGraphMode(int mode)
	{
		// The requested mode is stored even when it matches no case; modes outside 0 to 3 change
		// no visibility.
		graphMode = mode;

		// Mode 0 shows only the RSSI panel; modes 1, 2 and 3 all show both panels.
		switch (graphMode)
		{
		case 0:
			ll_graph_rssi.setVisibility(View.VISIBLE);
			ll_graph_throughput.setVisibility(View.GONE);
			break;
		case 1:
			ll_graph_rssi.setVisibility(View.VISIBLE);
			ll_graph_throughput.setVisibility(View.VISIBLE);
			break;
		case 2:
			ll_graph_rssi.setVisibility(View.VISIBLE);
			ll_graph_throughput.setVisibility(View.VISIBLE);
			break;
		case 3:
			ll_graph_rssi.setVisibility(View.VISIBLE);
			ll_graph_throughput.setVisibility(View.VISIBLE);
			break;
		}
	}

	// ---------------------------------------------------------
	// Background Thread Processing
	// ---------------------------------------------------------
	private void backgroundThreadProcessing()
	{		
		// The flag is checked once per tick, so clearing it from another path takes effect after
		// the current one-second sleep.
		while (b_camp)
		{
			refresh_cnt++;
			try
			{
				display_counter++;

				// Example: on the 10th iteration finish() is called and no message is sent, so the
				// loop yields 9 refreshes plus the one from onResume.
				if (display_counter == 10) {
					b_camp = false;
					ViewCallState2.this.finish();
				}
				else {
					// Refresh is requested before sleeping, so the first tick updates the screen
					// immediately rather than after a second.
					exitCallHandler.sendEmptyMessage(0);
					Thread.sleep(1000);
				}


			} catch (Exception e) {
				// Any exception, including an interrupt during the sleep, ends the loop, and
				// m_thread is cleared before the interrupt.
				b_camp = false;

				Thread tmp = m_thread;
				m_thread = null;
				tmp.interrupt();

			}
		}
	}

	// ---------------------------------------------------------
	// onPause() event handler
	// ---------------------------------------------------------	
	@Override
	public void onPause() 
	{
		super.onPause();
	}

	// ---------------------------------------------------------
	// onResume() event handler
	// ---------------------------------------------------------
	@Override
	public void onResume() 
	{
		super.onResume();
		try 
		{
			// Gives one immediate refresh on resume; any exception from it is only logged.
			refreshDisplay();
		}
		catch (Exception e) 
		{
			Log.i("Tel", "[ViewCallState2]onResume Exception error..."+ e.getMessage());
		} 
	}

	// ---------------------------------------------------------
	// Refresh Display
	// ---------------------------------------------------------	
	public final void refreshDisplay()
	{

		String s = "";
		String k = "";

		int call_mode_select = 0;
		int voFlag = 0;
		int ftpFlag = 0;
		int htFlag = 0;
		int vodFlag = 0;
		int pingFlag = 0;

		// All mode and selection inputs are read once at the start, so one refresh uses a
		// consistent snapshot of them.
		call_mode_select = dataPool.getCallModeSelect();

		boolean bIsSC = dataPool.isSequenceCall();

		voFlag = dataPool.isVoiceSelected() ? 1 : 0;
		ftpFlag = dataPool.isFtpSelected() ? 1 : 0;
		htFlag = dataPool.isHttpSelected() ? 1 : 0;
		vodFlag = dataPool.isVodSelected() ? 1 : 0;
		pingFlag = dataPool.isPingSelected() ? 1 : 0;

		// In sequence-call mode, k gets the position, e.g. " SC 2/5". s gets a short mode prefix
		// that is later placed before the call state text; outside this mode s stays empty.
		if (bIsSC == true) {
			k = String.format(" SC %d/%d", dataPool.getSequenceCurrent(),dataPool.getSequenceTotal());

			switch (call_mode_select) {
			case 0:
				s = String.format("VO ");
				break;
			case 1:
				s = String.format("FTP ");
				break;
			case 2:
				s = String.format("HT ");
				break;
			case 3:
				s = String.format("VOD ");
				break;
			case 4:
				s = String.format("PING ");
				break;
			}
		}
		else {
			k = "";
			s = "";
		}

		// The formatted mode names here are not used
		switch (call_mode_select)
		{
		case 0:
			String.format(" Voice");
			break;
		case 1:
			String.format(" FTP");
			break;
		case 2:
			String.format(" HTTP");
			break;
		case 3:
			String.format(" VOD");
			break;
		case 4:
			String.format(" PING");
			break;
		}

		if (bIsSC == false)
		{
			// Each later selected flag overwrites k, so the last one wins: with voice and ping
			// both selected the label is " PING".
			if (voFlag == 1) {
				k = " Voice";
			}
			if (ftpFlag == 1) {
				k = " FTP";
			}
			if (htFlag == 1) {
				k = " HTTP";
			}
			if (vodFlag == 1) {
				k = " VOD";
			}
			if (pingFlag == 1) {
				k = " PING";
			}
		}

		// A call kind type of 1, 2 or 3 overrides whatever k held, including the sequence text;
		// any other value keeps it.
		switch (dataPool.getCallKindType()) {
		// Data
		case 1:
			k = " FTP";
			break;

			// Voice
		case 2:
			k = " Voice(3G)";
			break;
		case 3:
			k = " Voice(HD)";
			break;
		}

		tv_call_kind.setText(k);

		int phoneType;
		phoneType = dataPool.getPhoneType();

		// Phone type 0 stops the background loop after its current sleep, but this refresh still
		// completes.
		if (phoneType == 0) {
			b_camp = false;
		}

		// ------------------------------------------------------
		// Voice
		// ------------------------------------------------------
		if (call_mode_select == 0) 
		{
			// Tried calls are derived as success + drop + fail for index 0, e.g. 7 + 1 + 2 gives "
			// 10".
			int nTriedCall = (dataPool.getSuccessCount(0) + dataPool.getDropCount(0) + dataPool.getFailCount(0));

			tv_call_kind_str = k;

			tv_tot_cnt_str = String.format(" %d",dataPool.getTotalCallCount()); 

			// Configured idle and traffic times are divided by 1000 and truncated to whole units.
			// For example, elapsed 5 with 15000 gives "   5 / 15".
			tv_idle_str = String.format(" %3d / %d",dataPool.getIdleElapsed(), (int) (dataPool.getIdleTime(0) / 1000));

			// Setup time keeps one decimal, e.g. elapsed 2 with 2500 gives "   2 / 2.5".
			tv_setup_str = String.format(" %3d / %2.1f",dataPool.getSetupElapsed(), (float) dataPool.getSetupTime(0) / 1000.0);

			tv_traffic_str = String.format(" %3d / %d",dataPool.getTrafficElapsed(), (int) (dataPool.getTrafficTime(0) / 1000));

			tv_call_state_str = s + dataPool.getCallStateText(0);

			tv_try_cnt_str = String.format(" %d", nTriedCall);

			tv_success_str = String.format(" %d", dataPool.getSuccessCount(0));

			tv_drop_str = String.format(" %d", dataPool.getDropCount(0));

			tv_fail_str = String.format(" %d", dataPool.getFailCount(0));

			// Display mode 0 shows the strings built above. Any other mode shows the values held
			// in the pool's c record.
			if (dataPool.getDisplayMode() == 0)
			{
				tv_call_kind.setText(tv_call_kind_str);

				tv_tot_cnt.setText(tv_tot_cnt_str);

				tv_idle.setText(tv_idle_str);

				tv_setup.setText(tv_setup_str);

				tv_traffic.setText(tv_traffic_str);

				tv_call_state.setText(tv_call_state_str);

				// tv_fileInfo_title_str, tv_pending_str and tv_Throughput_str are never assigned
				// in this class, so this mode writes empty text to those three views.
				tv_fileInfo.setText(tv_fileInfo_title_str);

				// Try Call
				tv_try_cnt.setText(tv_try_cnt_str);

				// Success Call
				tv_success.setText(tv_success_str);

				// Drop Call
				tv_drop.setText(tv_drop_str);

				// Fail Call
				tv_fail.setText(tv_fail_str);

				tv_pending.setText(tv_pending_str);

				tv_Throughput.setText(tv_Throughput_str);
			}
			else
			{
				tv_call_kind.setText(globalDataPool.toText(dataPool.callStateRecord.block1));

				tv_tot_cnt.setText(globalDataPool.toText(dataPool.callStateRecord.block2));

				tv_idle.setText(globalDataPool.toText(dataPool.callStateRecord.block3));

				tv_setup.setText(globalDataPool.toText(dataPool.callStateRecord.block4));

				tv_traffic.setText(globalDataPool.toText(dataPool.callStateRecord.block5));

				tv_call_state.setText(globalDataPool.toText(dataPool.callStateRecord.block6));

				tv_fileInfo.setText(globalDataPool.toText(dataPool.callStateRecord.block8));

				// Try Call
				tv_try_cnt.setText(globalDataPool.toText(dataPool.callStateRecord.block9));

				// Success Call
				tv_success.setText(globalDataPool.toText(dataPool.callStateRecord.block10));

				// Drop Call
				tv_drop.setText(globalDataPool.toText(dataPool.callStateRecord.block12));

				// Fail Call
				tv_fail.setText(globalDataPool.toText(dataPool.callStateRecord.block13));

				tv_pending.setText(globalDataPool.toText(dataPool.callStateRecord.block14));

				tv_Throughput.setText(globalDataPool.toText(dataPool.callStateRecord.block15));

			}
		}

		// The RX value view is cleared on every refresh, in every call mode.
		tv_rx_value.setText("");

		// Each RSSI series goes through d() and then gets one point at x = nSampleIndex: y = 0.0
		// for the first and -999.0 for the other three. Then the first a_2 entry of chart_rssi
		// gets nSampleIndex and nSampleIndex - 30, e.g. 30 and 0 on the first refresh, then 31 and
		// 1.
		com.artfulbits.aiCharts.b.bb point11 = new com.artfulbits.aiCharts.b.bb(nSampleIndex, 0.0);

		c_series_rssi1.d();

		c_series_rssi1.b(point11);

		com.artfulbits.aiCharts.b.bb point22 = new com.artfulbits.aiCharts.b.bb(nSampleIndex, -999.0);

		c_series_rssi2.d();

		c_series_rssi2.b(point22);

		com.artfulbits.aiCharts.b.bb point33 = new com.artfulbits.aiCharts.b.bb(nSampleIndex, -999.0);

		c_series_rssi3.d();

		c_series_rssi3.b(point33);

		com.artfulbits.aiCharts.b.bb point44 = new com.artfulbits.aiCharts.b.bb(nSampleIndex, -999.0);

		c_series_rssi4.d();

		c_series_rssi4.b(point44);

		((com.artfulbits.aiCharts.b.a_2) chart_rssi.b().get(0)).b().a().b(1.0 * nSampleIndex);

		((com.artfulbits.aiCharts.b.a_2) chart_rssi.b().get(0)).b().a()
		.a(1.0 * (nSampleIndex - 30));

		// ------------------------------------------------------
		// Throughput
		// ------------------------------------------------------
		double f_sec_th_value = dataPool.getSecThroughput();

		// The per-second throughput value goes into the first throughput series at the same x as
		// the RSSI points, so both charts share sample positions.
		com.artfulbits.aiCharts.b.bb point111 = new com.artfulbits.aiCharts.b.bb(
				nSampleIndex, f_sec_th_value);

		c_series_th1.d();

		c_series_th1.b(point111);

		String throughput;

		// Values under 1000 get a K suffix and larger ones are divided by 1000 with an M suffix.
		// For example, 850.25 gives "850.3K" and 1234.0 gives "1.2M". The test runs before
		// rounding, so 999.96 shows as "1000.0K".
		if (f_sec_th_value < 1000)
			throughput = String.format("%.1fK", f_sec_th_value);
		else
			throughput = String.format("%.1fM", f_sec_th_value / 1000);

		tv_throughput_cur.setText("C:" + throughput);

		double f_ave_th_value = dataPool.getAveThroughput();

		com.artfulbits.aiCharts.b.bb point2 = new com.artfulbits.aiCharts.b.bb(
				nSampleIndex, f_ave_th_value);

		c_series_th2.d();

		c_series_th2.b(point2);

		// The average uses the same K/M rule as the current value, shown with an "A:" prefix
		// instead of "C:".
		if (f_ave_th_value < 1000)
			throughput = String.format("%.1fK", f_ave_th_value);
		else
			throughput = String.format("%.1fM", f_ave_th_value / 1000);

		tv_throughput_avg.setText("A:" + throughput);

		((com.artfulbits.aiCharts.b.a_2) chart_throughput.b().get(0)).b()
		.a().b(1.0 * nSampleIndex);

		((com.artfulbits.aiCharts.b.a_2) chart_throughput.b().get(0)).b().a()
		.a(1.0 * (nSampleIndex - 30));

		// Advancing the index once per refresh moves the next samples and both windows forward by
		// one x unit.
		nSampleIndex++;

	}

	// ---------------------------------------------------------
	// Show3GInfo()
	// ---------------------------------------------------------
	public final void show3GInfo()
	{
		try 
		{
			// The 3G panel is hidden and the LTE panel shown; only PSC gets a value from the pool,
			// while the other five labels get blank values.
			ll_3G_info.setVisibility(View.GONE);
			ll_Lte_info.setVisibility(View.VISIBLE);

			getSystemService(Context.TELEPHONY_SERVICE);

			String localStr = String.format("%d", dataPool.getPsc());
			tv_3Ggraph_title1.setText("PSC");
			tv_3Ggraph_value1.setText(localStr);

			tv_3Ggraph_title2.setText("Tx");
			tv_3Ggraph_value2.setText(" ");

			tv_3Ggraph_title3.setText("RSSI");
			tv_3Ggraph_value3.setText(" ");

			tv_3Ggraph_title4.setText("Ec/Io");
			tv_3Ggraph_value4.setText(" ");

			tv_3Ggraph_title5.setText("RSCP");
			tv_3Ggraph_value5.setText(" ");

			tv_3Ggraph_title6.setText("Tx Adj");
			tv_3Ggraph_value6.setText(" ");

		} catch (Exception e) {
			// Any exception while filling the panel is only logged, so the panel may be partly
			// filled.
			Log.i("Tel", "[ViewCallState2]Text_3GInfoDisPlay() Exp Err....");
		}
	}

	// ---------------------------------------------------------
	// onStop() event handler
	// ---------------------------------------------------------	  
	@Override
	public void onStop()
	{
		super.onStop();
	}
}
