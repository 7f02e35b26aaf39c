/*
 * Charts the RSSI of 5 GHz networks (channel 34 and above) as one line per BSSID, with a table row
 * each, over the last 30 scans. onCreate binds the views, sets the chart bounds, prebuilds 20 rows
 * in tr, adds a header row and posts a ViewGraphWifiRssi5GRefresh. Each refreshSeries call is one
 * scan: it appends points, adds a series and row for each new BSSID, and removes those not seen.
 * Entry i of seriesList stays matched to table child i+1.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;

import java.util.ArrayList;

public class ViewGraphWifiRssiAct_5G extends Activity {	
	int scanCount = 0;
	int networkCount = 0;

    public ChartView chart;
    public com.artfulbits.aiCharts.b.a_2 chartModel;

	TextView wifiNameText = null;
	Button prevButton = null;
	Button nextButton = null;
	LinearLayout titleBar = null;
	ImageButton settingButton = null;
	
    ArrayList scanResults = null;
    int scanResultCount = 0;
    ArrayList seriesList = new ArrayList();

    Handler handler = new Handler();
    int processedCount = 0;
    globalDataPool app;
    LinearLayout tableLayout;
    /**
     * Rows indexed by a network's position in the scan list, 0 to 19, matching the cap of 20
     * networks per pass.
     */
    WidgetWifiTableRowUnknown[] tr = new WidgetWifiTableRowUnknown[20];
	int showFlag = 1;
	/**
	 * Nothing in this class raises selectedCount or fills selectedSsids. While it stays 0, the
	 * filter in refreshSeries passes every network.
	 */
	int selectedCount = 0;
	String selectedSsids[] = new String[6];
	boolean resumed = true;

	@Override
	public void onCreate(Bundle savedInstanceState) { 
 		super.onCreate(savedInstanceState);

 		app = (globalDataPool) this.getApplication();  	
		
		setContentView(R.layout.graph_view_hd);
				
    	wifiNameText = (TextView) this.findViewById(R.id.tv_wifi_name);
    	prevButton = (Button) this.findViewById(R.id.btn_prev);	    	
    	nextButton = (Button) this.findViewById(R.id.btn_next);
    	titleBar = (LinearLayout) this.findViewById(R.id.ll_title_bar); 
    	settingButton = (ImageButton) this.findViewById(R.id.btn_setting);
    	
    	wifiNameText.setText("5G WiFi RSSI");

    	prevButton.setText("Channel");
    	nextButton.setText("2.4G");
    	
    	prevButton.setOnClickListener(clickListener);
    	nextButton.setOnClickListener(clickListener);
    	settingButton.setOnClickListener(clickListener);
    	
	    tableLayout = (LinearLayout) this.findViewById(R.id.ll_table_row);  
		
        chart = (ChartView) findViewById(R.id.chart_wifi_ssid);
  
        chartModel = new com.artfulbits.aiCharts.b.a_2();

        chartModel.b().a().a(Double.valueOf(0.0));
        chartModel.b().a().b(Double.valueOf(30.0));
    	      
        chartModel.c().a().a(Double.valueOf(-100.0));
        chartModel.c().a().b(Double.valueOf(-20.0));
        chartModel.c().f();
        
        chartModel.b().a().c(Double.valueOf(1.0));	// 수평축 
        chartModel.b().d();
        chartModel.b().a(false);
 
        chart.b().add(chartModel);
        
		scanResults = app.getApTable();
		scanResultCount = scanResults.size();
		
		// Each slot gets a row up front, so refreshSeries can read tr[processedCount-1] without a
		// null check.
		for(int i = 0; i < 20; i++) {
			tr[i] = new WidgetWifiTableRowUnknown(this);
		}

        // Zero delay still only queues the runnable; it runs on this thread's looper after
        // onCreate returns.
        handler.postDelayed(new ViewGraphWifiRssi5GRefresh(this), 0);

        // header row of the table
        WidgetWifiTableRowUnknown row = new WidgetWifiTableRowUnknown(this);

        row.colorText.setText("Color");
        row.bssidText.setText("SSID or AP Name");
        row.ssidText.setText("BSSID");
        row.channelText.setText("Ch");
        row.rssiText.setText("RSSI");   
        
        // Added first, the header stays child 0, which the removal in refreshSeries counts on when
        // it removes child i+1.
        tableLayout.addView(row);
	}
	
	@Override
	public void onStop() { 

		super.onStop();

	} 

    /**
     * Only the first back press (repeat count 0) is handled here; repeats and other keys fall
     * through to the default handler. During a test it sends message 1 with args 0 and -1 to the
     * test handler. Otherwise run mode 1 shows an information dialog, and other modes ask for
     * confirmation with ViewGraphRssiDialogListener_5G on Yes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
        boolean result = true;

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            event.startTracking();
            if(app.isTestRunning() == true) {
                app.getTestHandler().obtainMessage(1, 0, -1).sendToTarget();
            } else {
                if(app.getRunMode() != 1) {
                	new AlertDialog.Builder(ViewGraphWifiRssiAct_5G.this)
           	        .setMessage(getString(R.string.alert_2))
           	        .setPositiveButton("Yes", new ViewGraphRssiDialogListener_5G(this))
           	        .setNegativeButton("No", null)
           	        .show();        		
            		
            	} else {
            		AlertDialog.Builder ad = new AlertDialog.Builder(this);
            		ad.setTitle(getString(R.string.alert_3));
            		ad.setMessage(getString(R.string.alert_4));
            		ad.setIcon(R.drawable.icon);
            		ad.setPositiveButton("Close", null);
            		ad.show();
                }
            }            
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;        
    }
     
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Consuming a tracked, uncanceled back release stops the default back handling from
        // finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
        	return true;
        } else {            
        	return super.onKeyUp(keyCode, event);
        }
    }
    
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}
	
	/**
	 * Unlike the selection list, only the current screen is updated on resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		app.setCurrentScreen(globalDataPool.getWifiRssi5gScreen());
	}

	/**
	 * Field initializers run in the constructor, ahead of onCreate, so clickListener is set before
	 * the buttons receive it.
	 */
	Handler uiHandler = new ViewGraphWifiRssi5GHandler(this); 
	 
	View.OnClickListener clickListener = new ViewGraphWifiRssi5GClickListener(this);

	/**
	 * A pass ends by giving the first chart model scanCount and scanCount-30. After scan 45 these
	 * are 45.0 and 15.0, the same 30-scan span as onCreate's starting 0.0 to 30.0.
	 */
	public final void refreshSeries() {
    	String bssid = "";
    	String ssid = "";
    	int channel = 0; 
    	int rssi = 0;
		int minimumRssi = 0, maximumRssi = 0;
		
    	String bssid2 = "";
    	
    	scanCount++;

        scanResultCount = app.getApTable().size();
    	
    	networkCount = app.getNetworkCount();
    	app.checkNetworkCount();
    	
    	processedCount = 0;
    	// At most 20 networks are read. processedCount counts each one visited, skipped or not, so
    	// it runs from 1 to 20 and indexes tr safely.
    	int procCount = networkCount;
    	if(networkCount > 20)
    		procCount = 20;

    	for (int n = 0; n < procCount; n++) {
    		processedCount++;
			ssid = app.getSsid(n);
			bssid = app.getBssid(n);   		
			channel = app.getChannel(n);
			rssi = app.getRssi(n);
			
			minimumRssi = app.getMinRssi();
			maximumRssi = app.getMaxRssi();
		
			// Networks below channel 34 are skipped; an RSSI equal to either limit still passes
			// the next check.
			if(channel < 34)		// 2.4g network
				continue;
			
			if(rssi < minimumRssi || rssi > maximumRssi)
				continue;
			
			if(selectedCount > 0) {
				if((selectedSsids[0] != null && selectedSsids[0].equals(ssid)) ||
				   (selectedSsids[1] != null && selectedSsids[1].equals(ssid)) ||
				   (selectedSsids[2] != null && selectedSsids[2].equals(ssid)) ||
				   (selectedSsids[3] != null && selectedSsids[3].equals(ssid)) ||
				   (selectedSsids[4] != null && selectedSsids[4].equals(ssid)) ||
				   (selectedSsids[5] != null && selectedSsids[5].equals(ssid)))	{
					showFlag = 1;
				} else {
					showFlag = 0;
				}
			} else {
				showFlag = 1;
			}
			
			if(showFlag == 1) {
				// Linear search of seriesList by BSSID. i ends at the match, or at -1 when there
				// is no match or the list is empty.
				int i = -1;
				if (seriesList.size() > 0) {
					for (i = 0; i < seriesList.size(); i++) {		
						if(((ChartSeriesEntry) seriesList.get(i)).label.equals(bssid)) {
							break;
						}
					}
					if (i == seriesList.size())
						i = -1;
				}
				
				if (i >= 0) {
					ChartSeriesEntry currentSeries = (ChartSeriesEntry) seriesList.get(i);
					// The fresh stamp keeps this series through the sweep at the end of the pass.
					currentSeries.value = scanCount;      
					com.artfulbits.aiCharts.b.bb newPoint = new com.artfulbits.aiCharts.b.bb(scanCount, rssi);
					currentSeries.series.y().b(newPoint);
				} else {

					ChartSeriesEntry newSeries = new ChartSeriesEntry(this);

					newSeries.series = new com.artfulbits.aiCharts.b.bh(" " + bssid + " - " + channel, com.artfulbits.aiCharts.d.aj.c);				
					newSeries.label = bssid;
					newSeries.value = scanCount;
					
					int j = -1;
					String ssidTmp = "";
					// Removes the colons and uppercases for the AP table lookup, so
					// "a0:b1:c2:d3:e4:f5" becomes "A0B1C2D3E4F5". The last piece takes everything
					// from index 15. Shorter BSSIDs leave j at -1.
					if (bssid != null && bssid.length() > 15) {		// bssid = 00:00:00:00:00:00
						bssid2 = bssid.substring(0, 2) + bssid.substring(3, 5) + bssid.substring(6, 8) + bssid.substring(9, 11) + bssid.substring(12, 14) + bssid.substring(15);
						bssid2 = bssid2.toUpperCase();

						for (j = 0; j < scanResultCount; j++) { 
							String knownBssid = (String)((ArrayList)scanResults.get(j)).get(app.apBssidColumn);
							if (bssid2 != null && bssid2.equals(knownBssid)) {
								ssidTmp = (String)((ArrayList)scanResults.get(j)).get(app.apNameColumn);
								break;
							}
						}
						if (j == scanResultCount)	// no AP name found
							j = -1;
					}
										
					chart.c().add(newSeries.series);
					
					// The two points share the RSSI, so a new line starts flat. If first seen at
					// scan 7 with -55, the points are (6, -55) and (7, -55).
					com.artfulbits.aiCharts.b.bb newPoint = new com.artfulbits.aiCharts.b.bb(scanCount, rssi);
					com.artfulbits.aiCharts.b.bb newPoint2 = new com.artfulbits.aiCharts.b.bb(scanCount-1, rssi);

					newSeries.series.y().b(newPoint2);						
					newSeries.series.y().b(newPoint);
					
					// Appending the series here and the row below keeps seriesList index i matched
					// to table child i+1.
					seriesList.add(newSeries);

					// processedCount-1 is the network's position among those visited, so the third
					// network uses tr[2]. addView throws IllegalStateException for a view that
					// already has a parent, so a fresh row takes that slot.
					if (tr[processedCount-1].getParent() != null)	// row still shows another network
						tr[processedCount-1] = new WidgetWifiTableRowUnknown(this);
						
					// When j is -1 the row shows the uppercased BSSID instead of a name.
					if (j < 0)
						tr[processedCount-1].bssidText.setText(bssid.toUpperCase());
					else
						tr[processedCount-1].bssidText.setText(ssidTmp);		// SSID (AP name)
					
					tr[processedCount-1].colorText.setBackgroundColor(newSeries.series.g());	
					tr[processedCount-1].ssidText.setText("" + ssid);
					tr[processedCount-1].channelText.setText("" + channel);	
					tr[processedCount-1].rssiText.setText("" + rssi);				
					tableLayout.addView(tr[processedCount-1]);
				}
			} // show flag					
			// Pauses the calling thread 1 ms per visited network, up to 20 ms a pass.
			SystemClock.sleep(1);
    	}
					
    	// Going backwards keeps removals from shifting entries not yet checked. A series not
    	// stamped this pass loses its chart line and its table row; if series 2 of four is stale,
    	// series 2 and child 3 go.
    	for (int i = seriesList.size() - 1; i >= 0; i--) { 
			ChartSeriesEntry currentSeries = ((ChartSeriesEntry) seriesList.get(i));

			if (scanCount != currentSeries.value) {
				chart.c().remove(currentSeries.series);

				seriesList.remove(i);
				tableLayout.removeViewAt(i + 1); // row 0 is the header
			}
    	}

    	((com.artfulbits.aiCharts.b.a_2) chart.b().get(0)).b().a().b(Double.valueOf(1.0 * scanCount));   			// 수평축 MAX
    	((com.artfulbits.aiCharts.b.a_2) chart.b().get(0)).b().a().a(Double.valueOf(1.0 * (scanCount-30)));		// 수평축 MIN

	}

}
