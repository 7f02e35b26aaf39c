/*
 * Screen that shows Wi-Fi connection details in eight title/value text rows, a CPU and free-memory
 * line, and a chart. onCreate binds the views, seeds six 50-slot history arrays from
 * app.dummyGraphData, starts IdleTicker on a daemon thread and posts a ChartRefreshTask to the
 * main thread. loadWifiData copies current values from the shared globalDataPool into wifiData,
 * and showWifiInfo formats that snapshot, so it should follow a load and must run on the UI thread
 * because it sets view text.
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

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.d.n;
import com.artfulbits.aiCharts.d.o;

public class mainViewIdle extends Activity {
	Button prevButton = null;
	Button nextButton = null;
	
	TextView  viewNameText = null;
	TextView  rfInfoTitleText=null;
	TextView  wifiTitle1 = null;
	TextView  wifiValue1 = null;
	TextView  wifiTitle2 = null;
	TextView  wifiValue2 = null;
	TextView  wifiTitle3 = null;
	TextView  wifiValue3 = null;
	TextView  wifiTitle4 = null;
	TextView  wifiValue4 = null;
	TextView  wifiTitle5 = null;
	TextView  wifiValue5 = null;
	TextView  wifiTitle6 = null;
	TextView  wifiValue6 = null;
	TextView  wifiTitle7 = null;
	TextView  wifiValue7 = null;
	TextView  wifiTitle8 = null;
	TextView  wifiValue8 = null;
	TextView  infoTitle = null;
	
	
	LinearLayout table3g = null;
	LinearLayout graph3g = null;
	LinearLayout infoLte = null;
	LinearLayout tableWifi = null;
	LinearLayout graphWifi = null;
	LinearLayout info3g = null;
	
	TextView  wifiRxValueText = null;

	public int currentIndex = -1;
	/**
	 * Number of samples copied into each history array in onCreate; it must not exceed the 50-slot
	 * array length or the length of app.dummyGraphData, or System.arraycopy throws.
	 */
	int sampleCount = 50;
	
	public int displayMode = 0;
	int pendingCount=0;
	globalDataPool app;
	
	String rxText = "", networkText = "", ssidText = "";
	String bssidText = "", macText = "", speedText = "0";
	/**
	 * Snapshot filled by loadWifiData and read by showWifiInfo; each load overwrites all eight
	 * fields.
	 */
	public WifiInfo2 wifiData = new WifiInfo2();
	
	int sampleTick = 0;
	int[] historyRx = new int[50];
	int[] historyRx2 = new int[50];
	int[] historySsid = new int[50];
	int[] historyBssid = new int[50];
	int[] historyMac = new int[50];
	int[] historySpeed = new int[50];
	private Runnable backgroundTask = new IdleTicker(this);
	Handler uiHandler = new IdleHandler(this);
	/**
	 * Built with the default constructor while the activity is being created on the main thread,
	 * so tasks posted to it, such as ChartRefreshTask, run on that thread.
	 */
	Handler chartHandler = new Handler();

	
	/**
	 * One listener instance is attached to both the previous and next buttons.
	 */
	View.OnClickListener navClickListener = new PrevButtonListener(this);
	 
	/**
	 * Each value is read fresh from globalDataPool; the network type stored here later decides
	 * whether showWifiInfo shows the other fields.
	 */
	public final void loadWifiData() {
		wifiData.networkType = app.getNetworkTypeName(); // Network
		wifiData.ssid = app.getWifiSsid(); // SSID
		wifiData.bssid = app.getWifiBssid(); // AP BSSID
		wifiData.rssi = app.getWifiRxLevel(); // Rx
		wifiData.macAddress = app.getWifiMacAddress(); // Local MAC
		wifiData.linkSpeed = app.getWifiLinkSpeed(); // Speed
		wifiData.frequency = app.getWifiFrequency(); // Freq
		wifiData.capabilities = app.getWifiCapabilities();// Capability
	}

	public final void showWifiInfo() {
		String rx_value, network, ssid, freq, bssid, mac, speed;
		String capability = "";
		
		// Every row except Network is blanked to a single space unless networkType contains
		// "WIFI"; the Network row shows "Wi-Fi" or the raw type, e.g. "MOBILE". Any exception
		// stops the remaining rows, leaving their previous text, and is only logged.
		try  {
				// get rx ingo text		
				rx_value = (wifiData.networkType != null && wifiData.networkType
						.contains("WIFI")) ? String.format("%d", wifiData.rssi)
						: String.format(" ");
						
						wifiTitle1.setText("Rx"); wifiValue1.setText(rx_value);

				// get network info text
				network = (wifiData.networkType != null && wifiData.networkType
						.contains("WIFI")) ? String.format("Wi-Fi")
						: wifiData.networkType;
				wifiTitle2.setText("Network");
				wifiValue2.setText(network);

				// get SSID text
				ssid = (wifiData.networkType != null && wifiData.networkType.contains("WIFI")) ? wifiData.ssid
						: " ";
				wifiTitle3.setText("SSID");
				wifiValue3.setText(ssid);

				// get channel text
				freq = (wifiData.networkType != null && wifiData.networkType.contains("WIFI")) ? wifiData.frequency+ "("+ "Ch "
						+ app.frequencyToChannel(wifiData.frequency)+ ")"
						:  " ";
				wifiTitle4.setText("Freq(CH)");
				// For a frequency of 2437 the value reads "2437(Ch n)", with n taken from
				// app.frequencyToChannel(2437).
				wifiValue4.setText(freq);

				// get AP BSSID text
				bssid = (wifiData.networkType != null && wifiData.networkType.contains("WIFI")) ? wifiData.bssid
						: " ";
				wifiTitle5.setText("BSSID");
				wifiValue5.setText(bssid);

				// get Authentication text
				if (wifiData.networkType != null && wifiData.networkType.contains("WIFI")) {
						capability = wifiData.capabilities;
						if(capability != null){
							// WPA2 is tested before WPA because "WPA2" also contains "WPA"; e.g.
							// "[WPA2-PSK-CCMP][ESS]" becomes "[WPA2]". A string matching none of
							// the three is shown unchanged.
							if(capability.contains("WPA2"))
								capability = "[WPA2]";
							else if(capability.contains("WPA"))
								capability = "[WPA]";
							else if(capability.contains("WEP"))
								capability = "[WEP]";
						}
						else
							capability="";
				} else {
						capability = " ";
				}
				wifiTitle6.setText("Auth");
				wifiValue6.setText(capability);

				// get MAC text
				mac = (wifiData.networkType != null && wifiData.networkType.contains("WIFI")) ? wifiData.macAddress
						: " ";
				wifiTitle7.setText("MAC");
				wifiValue7.setText(mac);

				// Get Speed info text
				speed = (wifiData.networkType != null && wifiData.networkType.contains("WIFI")) ? String
						.format("%d Mbps", wifiData.linkSpeed)
						: " ";
				wifiTitle8.setText("Speed");
				// A link speed of 54 is shown as "54 Mbps".
				wifiValue8.setText(speed);
		} catch (Exception e) {
				Log.i("Tel", "[mainViewIdle]Text_WiFiInfoDisPlay() Exp Err....");
		}
		
	}
	
	/**
	 * Memory uses decimal units with strict thresholds: 2500000 bytes shows "2.5 MB", exactly
	 * 1000000 shows "1000.0 KB", and 1500 shows "1.5 KB".
	 */
	public final void showCpuInfo() {

		// get CPU & Memory Info
		 
		String cpuStr,cpuTxt, memTxt;
		long free;
		
		try {
			float cpuUsage = app.getCpuUsage();
			free = app.getFreeMemory();
			cpuStr = String.format("%.2f", cpuUsage);
			
			if (free > 1000000) 
				memTxt = String.format("%.1f MB", ((float) free / 1E06));
			else if (free > 1000) 
				memTxt = String.format("%.1f KB", ((float) free / 1000.0));
			else 
				memTxt = String.format("%.1f Bytes", (float) free );
				
				
			// A CPU usage of 12.5 with 2500000 free bytes gives "  Performance( CPU: 12.50 %, Free
			// Mem: 2.5 MB )".
			cpuTxt = String.format("  Performance( CPU: %s, Free Mem: %s )", cpuStr + " %",memTxt);
			rfInfoTitleText.setText(cpuTxt);
		} catch (Exception e) {
			Log.i("Tel", "CPU display Exp Err..." + e.getMessage());
		}
		
	}

	/**
	 * UI 화면 생성시 수행되어야 하는 초기화 기능을 수행
	 * 1. Spec 정보를 Update 할 View 에 대한 Handle 변수 생성
	 * 2. Background Thread 와 Chart 갱신 작업 시작
	  */
	
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// The application object must be a globalDataPool or this cast throws ClassCastException;
		// all later shared reads go through app.
		app = (globalDataPool)getApplication();		
	    
		// inflate main property xml/ show main idle view
 
		setContentView(R.layout.main_view_idle_hd);
		
		// findViewById works only after the setContentView above, and each id must exist in that
		// layout or the field stays null and later calls on it throw.
		prevButton = (Button) findViewById(R.id.btn_prev);
		nextButton = (Button) findViewById(R.id.btn_next);
		viewNameText = (TextView) findViewById(R.id.tv_view_name);
		rfInfoTitleText = (TextView) findViewById(R.id.tv_rf_info_title);
				
		prevButton.setOnClickListener(navClickListener);
		nextButton.setOnClickListener(navClickListener);
		
		wifiRxValueText = (TextView) findViewById(R.id.tv_wifi_rx_value);          
		ChartView cv = (ChartView) findViewById(R.id.chart_rx_wifi);
		
		
		// Items 0 and 1 from the chart's c() are cast to bh and given the same a(n.d, o.Manual)
		// setting; the second is also handed to ChartRefreshTask at the end of onCreate.
		bh bh1 = (bh) cv.c().get(0);
		bh bh2 = (bh) cv.c().get(1);
		
		bh1.a(n.d, o.Manual);
		bh2.a(n.d, o.Manual);
		
		cv.a().j();
		
		table3g = (LinearLayout) findViewById(R.id.ll_3G_table);
		graph3g = (LinearLayout) findViewById(R.id.ll_3g_graph);
		tableWifi = (LinearLayout) findViewById(R.id.ll_WIFI_table);
		graphWifi = (LinearLayout) findViewById(R.id.ll_wifi_graph);		
		info3g = (LinearLayout) findViewById(R.id.ll_3G_info);
		infoLte = (LinearLayout) findViewById(R.id.ll_lte_info);

		wifiValue1 = (TextView) findViewById(R.id.tv_wifi_value1);
		wifiValue2 = (TextView) findViewById(R.id.tv_wifi_value2);
		wifiValue3 = (TextView) findViewById(R.id.tv_wifi_value3);
		wifiValue4 = (TextView) findViewById(R.id.tv_wifi_value4);
		wifiValue5 = (TextView) findViewById(R.id.tv_wifi_value5);
		wifiValue6 = (TextView) findViewById(R.id.tv_wifi_value6);
		wifiValue7 = (TextView) findViewById(R.id.tv_wifi_value7);
		wifiValue8 = (TextView) findViewById(R.id.tv_wifi_value8);
		
		wifiTitle1 = (TextView) findViewById(R.id.tv_wifi_title1);
		wifiTitle2 = (TextView) findViewById(R.id.tv_wifi_title2);
		wifiTitle3 = (TextView) findViewById(R.id.tv_wifi_title3);
		wifiTitle4 = (TextView) findViewById(R.id.tv_wifi_title4);
		wifiTitle5 = (TextView) findViewById(R.id.tv_wifi_title5);
		wifiTitle6 = (TextView) findViewById(R.id.tv_wifi_title6);
		wifiTitle7 = (TextView) findViewById(R.id.tv_wifi_title7);
		wifiTitle8 = (TextView) findViewById(R.id.tv_wifi_title8);
		infoTitle = (TextView) findViewById(R.id.tv_info_title);

		// 그래프 초기 화면 설정을 위한 Data Dummy
		System.arraycopy(app.dummyGraphData, 0, historyRx, 0, sampleCount); 
		// Like the copy above, each history array starts as the first sampleCount values of
		// app.dummyGraphData, so all six hold a full set of values before any real sample.
		System.arraycopy(app.dummyGraphData, 0, historyRx2, 0, sampleCount); 		
		System.arraycopy(app.dummyGraphData, 0, historySsid, 0, sampleCount); 
		System.arraycopy(app.dummyGraphData, 0, historyBssid, 0, sampleCount); 
		System.arraycopy(app.dummyGraphData, 0, historyMac, 0, sampleCount); 
		System.arraycopy(app.dummyGraphData, 0, historySpeed, 0, sampleCount); 		
		
		// Background Thread 를 수행한다.
		try {
			// Daemon status lets the process exit without waiting for this thread, and a null
			// group places it in the calling thread's group; a failure to start is only logged and
			// onCreate goes on.
			Thread thread = new Thread((ThreadGroup) null, backgroundTask,
					"Background");
			thread.setDaemon(true);
			thread.start();
		} catch (Exception exp) {
			Log.i("Tel", "[RFGraph1Info]doBackgroundThreadProcessing error..."
					+ exp.getMessage());
		}

		// A 0 ms delay still queues the task, so it runs on the main thread only after onCreate
		// returns.
		chartHandler.postDelayed(new ChartRefreshTask(this,bh2),
				0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is acted on and it is always consumed; back repeats and other
		// keys fall through to the default handling. With the main handler ready it gets message
		// what 1, arg1 0, arg2 -1; otherwise a test state other than 1 asks for confirmation, with
		// Yes going to MessageDialogListener, and state 1 only shows an informational dialog.
		boolean handled = true;

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			event.startTracking();
			if (app.isMainHandlerReady()){
				app.getMainHandler().obtainMessage(1,0,-1).sendToTarget();
			} else {
				if (app.getTestState() != 1) {
					AlertDialog.Builder alert = new AlertDialog.Builder(this);
					alert.setMessage(getString(R.string.alert_2)) // set 메시지
							.setPositiveButton("Yes",
									new MessageDialogListener(this))
							.setNegativeButton("No", null).show();		// "No"
																		// Button:
																		// cancel
																		// button
			} else {

				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle(getString(R.string.alert_3))
						.setMessage(getString(R.string.alert_4)).setIcon(
								R.drawable.icon).setPositiveButton("Close", null)
						.show();

			}
			

			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;

	}
	

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consuming the tracked, uncancelled back release keeps the default back action from
		// finishing the activity, so leaving is decided only by onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
				&& !event.isCanceled()) {
			return true;
		} else
			return super.onKeyUp(keyCode, event);
	};
	
	@Override 
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume(); 
		// Re-applies the display state held by globalDataPool each time the screen returns to the
		// foreground.
		app.applyDisplayState(globalDataPool.getDisplayState());
	}
	
	@Override
	public void onStop()
	{
		super.onStop(); 
	}
	
	
}
