/*
 * A plan screen built in onCreate, which binds the views and starts a background thread that runs
 * updateTask off the UI thread. updatePlanView posts message 0 to stateHandler after a delay. Each
 * show method reads one plan object from dataPool and builds a label array and a value array of
 * the same length. It then hands both arrays to showItems, which writes the kind line and one
 * "label : value" line per entry. dataPool is set only in onCreate, so the show methods can run
 * only after it.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "Plan" page of the report: the test plan that was in force for the analysed log, shown by its
 * kind with the items of the report's Plan sheet. Capture saves planContainer; Report moves on to
 * ResultCallHistory.
 */
public class ResultPlan extends Activity {

	/**
	 * The Application object cast in onCreate; every show method reads its plan fields from here.
	 */
	globalDataPool dataPool;

	LinearLayout planContainer = null;

	TextView wifiNameView = null;
	Button captureButton = null;
	Button reportButton = null;
	TextView kindView = null;
	TextView planView = null;

	Thread thread = null;

	/**
	 * Runs on the background thread started in onCreate, not on the UI thread.
	 */
	private Runnable updateTask = new ResultPlanUpdateTask(this);
	Handler stateHandler = new ResultPlanStateHandler(this);

	View.OnClickListener clickListener = new ResultPlanClickListener(this);

	// Schedules the plan view update after 100 ms.
	static void updatePlanView(ResultPlan plan) {
		// Each call queues its own message: two calls within 100 ms deliver message 0 twice,
		// because sendEmptyMessageDelayed does not merge them. Any exception is only logged.
		try {
			plan.stateHandler.sendEmptyMessageDelayed(0, 100);
		} catch (Exception e) {
			Log.i("Tel", "[ResultPlan] updatePlanView Exception error...!!");
		}
	}

	/**
	 * Needs values to be at least as long as items, or the loop throws
	 * ArrayIndexOutOfBoundsException. Every line ends in a newline, so items {"TTL"} and values
	 * {"64"} give "TTL : 64\n".
	 */
	private void showItems(String kind, String[] items, String[] values) {
		kindView.setText("Call Kind : " + kind);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < items.length; i++)
			text.append(items[i]).append(" : ").append(values[i]).append("\n");
		planView.setText(text.toString());
	}

	/**
	 * Only 1 maps to ON: 0, 2 and -1 all give OFF.
	 */
	private static String onOff(int value) {
		return (value == 1) ? "ON" : "OFF";
	}

	/**
	 * The bounds checks turn out-of-range codes into an empty cell instead of an exception. For
	 * example, type 1 gives "Continuous Call", type 3 or -1 gives "", and pattern 2 gives "TO".
	 */
	final void showVoice() {
		String[] items = { "Call Number", "Call Type", "Total Count", "Idle Time(sec)", "Setup Time(sec)",
				"Traffic Time(sec)", "Total Time Enable", "Total Time", "M to M Enable", "M to M Patten" };
		String[] callTypes = { "Normal Call", "Continuous Call", "Idle Call" };
		String[] patterns = { "OO", "OT", "TO", "TT" };
		int type = dataPool.voicePlan.type;
		int pattern = dataPool.voicePlan.version;
		String[] values = { globalDataPool.toText(dataPool.voicePlan.keyB),
				(type >= 0 && type < callTypes.length) ? callTypes[type] : "",
				Integer.toString(dataPool.voicePlan.flags),
				Integer.toString(dataPool.voicePlan.length),
				Integer.toString(dataPool.voicePlan.index),
				Integer.toString(dataPool.voicePlan.count),
				onOff(dataPool.voicePlan.offset),
				Integer.toString(dataPool.voicePlan.mode),
				onOff(dataPool.voicePlan.status),
				(pattern >= 0 && pattern < patterns.length) ? patterns[pattern] : "" };
		showItems("Voice", items, values);
	}

	/**
	 * Codes other than 0 and 1 leave both ftpType and pending empty. The call times join as idle /
	 * setup / traffic, so 5, 10 and 60 print "5 / 10 / 60".
	 */
	final void showFtp() {
		String[] items = { "FTP Type", "Total Count", "Call Time(Idle/Setup/Traffic)", "Upload MByte",
				"Pending(Check/Kbyte/Sec)", "FTP Host Name", "FTP ID/Password", "FTP File Name", "Sub-directory" };
		String ftpType = "";
		if (dataPool.ftpPlan.transferMode == 0)
			ftpType = "Download";
		else if (dataPool.ftpPlan.transferMode == 1)
			ftpType = "Upload";
		String pending = "";
		if (dataPool.ftpPlan.retryCount == 0)
			pending = "False";
		else if (dataPool.ftpPlan.retryCount == 1)
			pending = "True";
		String[] values = { ftpType,
				Integer.toString(dataPool.ftpPlan.callCount),
				String.format("%d / %d / %d", dataPool.ftpPlan.idleTime, dataPool.ftpPlan.setupTime, dataPool.ftpPlan.trafficTime),
				Integer.toString(dataPool.ftpPlan.fileSize),
				String.format("%s / %d / %d", pending, dataPool.ftpPlan.secondInterval, dataPool.ftpPlan.firstInterval),
				globalDataPool.toText(dataPool.ftpPlan.uploadPath),
				String.format("%s / %s", globalDataPool.toText(dataPool.ftpPlan.uploadGpsPath), globalDataPool.toText(dataPool.ftpPlan.uploadSrcPath)),
				globalDataPool.toText(dataPool.ftpPlan.gpsUploadPath),
				globalDataPool.toText(dataPool.ftpPlan.gpsLogPath) };
		showItems("FTP", items, values);
	}

	final void showHttp() {
		String[] items = { "Total Count", "Site Count", "Idle Time", "Access time", "Site Address1",
				"Site Address2", "Site Address3", "Site Address4", "Site Address5" };
		// Sized from items, which has 9 entries: four counters, then the five site names taken
		// from siteNameBytes[0] to [4]. A shorter siteNameBytes array throws.
		String[] values = new String[items.length];
		values[0] = Integer.toString(dataPool.httpPlan.repeatCount);
		values[1] = Integer.toString(dataPool.httpPlan.dropTime);
		values[2] = Integer.toString(dataPool.httpPlan.siteTotal);
		values[3] = Integer.toString(dataPool.httpPlan.timeLimit);
		for (int i = 0; i < 5; i++)
			values[i + 4] = globalDataPool.toText(dataPool.httpPlan.siteNameBytes[i]);
		showItems("HTTP", items, values);
	}

	final void showVod() {
		String[] items = { "Total Count", "Idle Time", "Access Time", "VOD Site Address" };
		String[] values = { Integer.toString(dataPool.vodPlan.type),
				Integer.toString(dataPool.vodPlan.length),
				Integer.toString(dataPool.vodPlan.sequence),
				globalDataPool.toText(dataPool.vodPlan.payload) };
		showItems("VOD", items, values);
	}

	final void showPing() {
		String[] items = { "Total Count", "Inteval(sec)", "Timeout(msec)", "Package size", "TTL", "URL" };
		String[] values = { Integer.toString(dataPool.pingPlan.extra),
				Integer.toString(dataPool.pingPlan.count),
				Integer.toString(dataPool.pingPlan.limit),
				Integer.toString(dataPool.pingPlan.offset),
				Integer.toString(dataPool.pingPlan.size),
				globalDataPool.toText(dataPool.pingPlan.body) };
		showItems("Ping", items, values);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Throws ClassCastException unless the app's application class is globalDataPool.
		dataPool = (globalDataPool) getApplication();

		// Must come before the findViewById calls, which return null without a content view.
		setContentView(R.layout.result_plan_hd);

		planContainer = (LinearLayout) findViewById(R.id.plan_container);
		wifiNameView = (TextView) findViewById(R.id.tv_wifi_name);
		reportButton = (Button) findViewById(R.id.btn_report);
		captureButton = (Button) findViewById(R.id.btn_capture);
		kindView = (TextView) findViewById(R.id.plan_kind);
		planView = (TextView) findViewById(R.id.plan_text);

		// Both buttons share the same listener object.
		captureButton.setOnClickListener(clickListener);
		reportButton.setOnClickListener(clickListener);

		wifiNameView.setText("Report");
		reportButton.setText("Next");

		// Started only after every view field is set.
		thread = new Thread(null, updateTask, "Background");
		thread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a press opens the dialog, so holding Back does not stack
		// dialogs. startTracking marks the press so onKeyUp can recognise and consume its up
		// event.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();

			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle("Analysis Close");
			ad.setMessage("Do you want analysis close?");
			ad.setPositiveButton("OK", new ResultPlanExitListener(this));
			ad.setNegativeButton("Cancel", new ResultPlanNoopListener(this));
			ad.create().show();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consuming the tracked up event stops Activity's default Back handling, which would call
		// onBackPressed and finish the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled())
			return true;

		return super.onKeyUp(keyCode, event);
	}
}
