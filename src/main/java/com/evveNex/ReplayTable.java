package com.evveNex;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Lists the replay data as a table. Only network mode 2 gets a layout, column titles and an
 * adapter, so onCreate needs mode 2. In any other mode the looked-up views are null and the first
 * listener call throws.
 */
@SuppressWarnings("rawtypes")
public class ReplayTable extends ListActivity {

	globalDataPool dataPool;

	LinearLayout tableContainer = null;

	Thread backgroundThread = null;

	TextView wifiNameView = null; // For Wi-Fi Name
	Button captureButton = null; // For Capture Button
	Button reportButton = null; // For Report(Next) Button

	TextView title1View = null; // For Column1 Title TextView
	TextView title2View = null; // For Column2 Title TextView
	TextView title3View = null; // For Column3 Title TextView
	TextView title4View = null; // For Column4 Title TextView
	TextView title5View = null; // For Column5 Title TextView
	TextView title6View = null; // For Column6 Title TextView

	/**
	 * Scratch fields overwritten for each row in loadRows. They hold only the last row read.
	 */
	String rowCell0 = "";
	String rowCell1 = "";
	String rowCell2 = "";
	String rowCell3 = "";
	String rowCell4 = "";
	String rowCell5 = "";
	String rowCell6 = "";
	String rowCell7 = "";
	String rowCell8 = "";
	String rowCell9 = "";
	String rowCell10 = "";
	String rowCell11 = "";
	ArrayList rows;
	SimpleAdapter rowAdapter;

	ListView listView = null;

	private Runnable loadTask = new TableDebugRunnable(this);
	Handler loadHandler = new TableRefreshHandler(this);

	// Schedules a load message after 100 ms.
	static void debugScreenInfoProcessing(ReplayTable table) {
		try {
			table.loadHandler.sendEmptyMessageDelayed(0, 100);
		} catch (Exception e) {
			Log.i("Tel", "[ReplayTable] DebugScreenInfoProcessing Exception error...!!");
		}
	}

	/**
	 * Appends one map per replay row to rows, then binds the adapter. rows is never cleared, so a
	 * second call adds every row again. Any exception goes to the inner catch, which skips the
	 * remaining rows and setAdapter, and the method returns false.
	 */
	final boolean loadRows() {
		boolean opResult = true;

		try {
			try {
				ArrayList vectorData = dataPool.getReplayData();

				int j = vectorData.size();

				for (int i = 0; i < j; i++) {
					HashMap map = new HashMap();

					// Each row needs at least 13 entries, since fields 2 to 6 and 9 to 12 are
					// read. Fewer entries throw IndexOutOfBoundsException.
					rowCell2 = (String) ((ArrayList) vectorData.get(i)).get(2);
					rowCell4 = (String) ((ArrayList) vectorData.get(i)).get(3);
					rowCell5 = (String) ((ArrayList) vectorData.get(i)).get(4);
					rowCell6 = (String) ((ArrayList) vectorData.get(i)).get(5);
					rowCell7 = (String) ((ArrayList) vectorData.get(i)).get(6);
					rowCell8 = (String) ((ArrayList) vectorData.get(i)).get(9);
					rowCell9 = (String) ((ArrayList) vectorData.get(i)).get(10);
					rowCell10 = (String) ((ArrayList) vectorData.get(i)).get(11);
					rowCell11 = (String) ((ArrayList) vectorData.get(i))
							.get(12);

					StringTokenizer tokenizer = null;
					// Display data to a table.

					if (rowCell2 != null) {
						tokenizer = new StringTokenizer(rowCell2, " ");
						// Skip the first token and use the second one.
						tokenizer.nextToken();
						String _plmn = tokenizer.nextToken();
						map.put("col1", _plmn);
					} else {
						map.put("col1", " ");
					}

					if (rowCell4 != null) {
						map.put("col2", rowCell4);
					} else {
						map.put("col2", " ");
					}

					// Only mode 2 fills col3, col4 and col6. Other modes get col1 and col2 only.
					switch (dataPool.getNetworkMode()) {
					case 2:
						if (rowCell5 != null) {
							map.put("col3", rowCell5);
						} else {
							map.put("col3", " ");
						}

						if (rowCell6 != null) {
							map.put("col4", rowCell7);
						} else {
							map.put("col4", " ");
						}

						// A single space counts as empty, the same as null.
						if (rowCell8 != null && !rowCell8.equals(" ")) {
							map.put("col6", rowCell8);
						} else {
							map.put("col6", " ");
						}
						break;
					}

					// Adding row data
					rows.add(map);
				}

				listView.setAdapter(rowAdapter);
				rowAdapter.notifyDataSetChanged();
			} catch (Exception ex) {
				Log.i("Tel", "[ReplayTable]ReplayTableOpen() Exception Erro..."
						+ ex.getMessage());
				return false;
			}

			opResult = true;
		} catch (Exception ex) {
			Log.i("Tel", "[ReplayTable] BsExcelOpen() Exception Error...");
			opResult = false;
		}

		return opResult;
	}

	private Runnable refreshTask = new TableReplayRunnable(this);
	Handler refreshHandler = new TableScrollHandler(this);

	// Sends a refresh message roughly once per second, until the thread is interrupted.
	static void replayThreadProcessing(ReplayTable table) {
		// Returns once the thread is interrupted, and exceptions are logged while the loop goes
		// on. The 990 ms sleep gives about one message per second.
		while (!Thread.currentThread().isInterrupted()) {
			try {
				table.refreshHandler.sendEmptyMessage(0);
				SystemClock.sleep(990);
			} catch (Exception e) {
				Log.i("Tel", "[ReplayTable] ReplayThreadProcessing Exception error...!!");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		dataPool = (globalDataPool) getApplication();

		switch (dataPool.getNetworkMode()) {
		case 2:
			setContentView(R.layout.replay_table_hd_wifi);
			break;
		default:
		}

		// Make View Layout Instance
		tableContainer = (LinearLayout) findViewById(R.id.replaytable_container);

		// Make WifiName and Button View Instance
		wifiNameView = (TextView) findViewById(R.id.tv_wifi_name);
		reportButton = (Button) findViewById(R.id.btn_report);
		captureButton = (Button) findViewById(R.id.btn_capture);

		// Make table Title View Instance
		title1View = (TextView) findViewById(R.id.tv_title1_name);
		title2View = (TextView) findViewById(R.id.tv_title2_name);
		title3View = (TextView) findViewById(R.id.tv_title3_name);
		title4View = (TextView) findViewById(R.id.tv_title4_name);

		// title5View stays null in mode 2.
		if (dataPool.getNetworkMode() != 2)
			title5View = (TextView) findViewById(R.id.tv_title5_name);
		title6View = (TextView) findViewById(R.id.tv_title6_name);
			
		// WifiName Setting
		captureButton.setOnClickListener(clickListener);
		reportButton.setOnClickListener(clickListener);

		wifiNameView.setText("Report");
		reportButton.setText("Next");

		// Table Title Interface setting 
		reportButton.setVisibility(View.GONE);
		switch (dataPool.getNetworkMode())
		{
		case 2:
			title3View.setText("Ch");
			title4View.setText("SSID");
			break;
		default:
		}
		

		rows = new ArrayList();
		// Display in tile, such as grid view.
		switch (dataPool.getNetworkMode()) {
		case 2:
			rowAdapter = new SimpleAdapter(this, rows, R.layout.grid_item4_5,
					new String[] { "col1", "col2", "col3", "col4", "col6" },
					new int[] { R.id.item1, R.id.item2, R.id.item3, R.id.item4,
							R.id.item6 });
			break;
		default:
		}

		listView = getListView();

		backgroundThread = new Thread(null, loadTask, "Background");
		backgroundThread.start();

		// backgroundThread now holds only the second thread. The load thread keeps running, but
		// this class no longer references it.
		backgroundThread = new Thread(null, refreshTask, "Background");
		backgroundThread.start();
	}

	View.OnClickListener clickListener = new TableButtonListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();

			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle("Analysis Close");
			ad.setMessage("Do you want analysis close?");

			// OK
			ad.setPositiveButton("OK", new TableExitListener(this));

			// NO
			ad.setNegativeButton("Cancel", new TableNoopListener(this));
			ad.create().show();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		dataPool.setKeyUpCode(keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();

		Log.i("Tel", "[ResultTable] onResume()...");

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onDestroy() {
		if (backgroundThread != null)
			backgroundThread.interrupt();
		super.onDestroy();
	}

}
