/*
 * Hosts a seven-tab report screen (statistics, plan, outdoor map, in-building map, history, table,
 * graph) above a replay control strip with start/stop buttons, a state label and a seek bar.
 * onCreate stores the panels and the tab host in the application-wide globalDataPool, builds the
 * tabs, sizes them and hides one of the two map tabs. startThread runs progressTask on a
 * background daemon thread. runProgressLoop feeds progressHandler while the shared running flag
 * stays true, and stopReplayThread clears that flag and interrupts the thread when the activity is
 * destroyed. updateProgress writes the chosen step back into the data pool as the replay index.
 */
package com.evveNex;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;

public class ReportTab extends TabActivity {
	/**
	 * Set to this activity in onCreate, so it holds whichever ReportTab instance was created last.
	 */
	public static Context context;

	LinearLayout loadingPanel, replayPanel, replayPanel2;
	
	ImageButton startButton, stopButton;
	TextView stateText;
	TabHost.TabSpec tabSpec;

	SeekBar seekBar;

	/**
	 * Starts true; runProgressLoop keeps posting updates until stopReplayThread sets it to false.
	 */
	boolean running = true;
	/**
	 * Holds the thread created by startThread; null before it runs and after stopReplayThread has
	 * taken and interrupted it.
	 */
	Thread thread = null;
	globalDataPool dataPool;
	
	View.OnClickListener buttonListener = new ReportTabControlListener(this);
	
	private Runnable progressTask = new ReportTabInitRunnable(this);
	Handler progressHandler = new ReportTabProgressHandler(this);

	/**
	 * Clearing running first lets runProgressLoop leave its loop at its next check, and the 100 ms
	 * sleep gives it time to do so before the interrupt. Nulling the field before interrupting
	 * makes a second call skip the interrupt. Any exception, including an interrupt of the sleep
	 * itself, is only logged.
	 */
	static void stopReplayThread(ReportTab tab) {
		tab.running = false;
		try {
			Thread.sleep(100L);
			if (tab.thread != null) {
				Thread thread = tab.thread;
				tab.thread = null;
				thread.interrupt();
				Log.i("Tel", "[ReportTab]ReplayThreadProgressing() Thread..Stop.");
			}
		} catch (Exception e) {
			Log.i("Tel", "[ReportTab]ReplayThreadProgressStop() Exp Err..." + e.getMessage());
		}
	}

	public static void doNothing() {
		
	}

	static void resetReplayIndex(ReportTab tab) {
		tab.dataPool.setReplayIndex(0);
	}

	// Posts a progress update to the handler about once a second while replay runs
	static void runProgressLoop(ReportTab tab) {
		// An interrupt during the sleep lands in the catch and the loop goes on, so stopping
		// depends on running being false, not on the interrupt alone.
		while (tab.running) {
			try {
				tab.progressHandler.sendEmptyMessage(0);
				// 990 ms plus the cost of sending gives roughly one update per second.
				Thread.sleep(990L);
			} catch (Exception e) {
				Log.i("Tel", "[ReportTab]ReplayThreadProgressing Exception error...!!" + e.getMessage());
			}
		}
	}

	public final void startThread() {
		thread = new Thread(null, progressTask, "Background");
		// As a daemon, the thread does not keep the process alive on its own.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Touches stateText, so it must run on the UI thread. Example: step 5 with 120 call events
	 * stores replay index 5 and shows "5/120".
	 */
	public final void updateProgress(int step) {
		ArrayList<ArrayList<String>> callEvents = dataPool.getCallEvents();
		
		dataPool.setReplayIndex(step);
		String txt = String.format("%d/%d", step, callEvents.size());
		stateText.setText(txt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Application object is cast to globalDataPool, the shared store the other report
		// screens also read.
		dataPool = (globalDataPool) getApplication();
		
		context = this;
		
		setContentView(R.layout.report_tabview_hd);

		startButton = (ImageButton) findViewById(R.id.replay_start);
		stopButton = (ImageButton) findViewById(R.id.replay_stop);
		stateText = (TextView) findViewById(R.id.replay_state);
		seekBar = (SeekBar) findViewById(R.id.seek);

		startButton.setOnClickListener(buttonListener);
		stopButton.setOnClickListener(buttonListener);
		stateText.setOnClickListener(buttonListener);
		
		loadingPanel = (LinearLayout) findViewById(R.id.btn_loading_panel);
		replayPanel = (LinearLayout) findViewById(R.id.btn_replay_panel);
		replayPanel2 = (LinearLayout) findViewById(R.id.btn_replay_panel2);
		
		dataPool.setLoadingPanel(loadingPanel);
		dataPool.setReplayPanel(replayPanel);
		dataPool.setReplayPanel2(replayPanel2);

		TabHost tabHost = getTabHost();
		
		dataPool.setReportTabHost(tabHost);

		tabSpec = tabHost.newTabSpec("tab1")
				.setIndicator("Statistic",
						getResources().getDrawable(R.drawable.statistics))
				.setContent(new Intent(this, ResultPie.class));
		tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec("tab2")
				.setIndicator("Plan",
						getResources().getDrawable(R.drawable.plan_edit))
				.setContent(new Intent(this, ResultPlan.class));
		tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec("tab3")
				.setIndicator("Map",
						getResources().getDrawable(R.drawable.map32))
				.setContent(new Intent(this, ResultMap.class));
		tabHost.addTab(tabSpec);
		
		tabSpec = tabHost.newTabSpec("tab4")
				.setIndicator("iMap",
						getResources().getDrawable(R.drawable.map32))
				.setContent(new Intent(this, ResultMapInbuilding.class));
		tabHost.addTab(tabSpec);
		
		tabSpec = tabHost.newTabSpec("tab5")
				.setIndicator("History",
						getResources().getDrawable(R.drawable.history2))
				.setContent(new Intent(this, ResultCallHistory.class));
		tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec("tab6")
				.setIndicator("Table",
						getResources().getDrawable(R.drawable.table))
				.setContent(new Intent(this, ReplayTable.class));
		tabHost.addTab(tabSpec);
		
		tabSpec = tabHost.newTabSpec("tab7")
				.setIndicator("Graph",
						getResources().getDrawable(R.drawable.graph))
				.setContent(new Intent(this, ReplayGraph.class));
		tabHost.addTab(tabSpec);

		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setAlpha(0);

		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		    Display display = wm.getDefaultDisplay();
		    int screenHeight = display.getHeight();
			
			// Each tab indicator gets one tenth of the screen height, e.g. 1280 px gives 128 px
			// tabs.
			tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = screenHeight / 10;
			// Show either the outdoor map tab or the in-building map tab
			if ( dataPool.getMapMode() == 0 ) {
				// Indices follow the order the tabs were added: 2 is the Map tab and 3 is the iMap
				// tab.
				if ( i == 3 ) {
					tabHost.getTabWidget().getChildAt(i).setVisibility(View.GONE);
				}
			} else {
				if ( i == 2 ) {
					tabHost.getTabWidget().getChildAt(i).setVisibility(View.GONE);
				}
			}
			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextColor(getResources().getColor(R.color.color_white));
		}

		seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_report_tab));

		seekBar.setOnSeekBarChangeListener(new ReportTabSeekListener(this));
		
		tabHost.setOnTabChangedListener(new ReportTabChangeListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		
		ArrayList<ArrayList<String>> callEvents = dataPool.getCallEvents();
		// The maximum equals the number of call events, so the bar covers 0 to size. Setting it in
		// onResume picks up events that changed while the screen was paused.
		seekBar.setMax(callEvents.size());
	}

	@Override
	protected void onDestroy() {
		// The replay thread is stopped before the activity is torn down.
		stopReplayThread(this);
		super.onDestroy();
	}
}
