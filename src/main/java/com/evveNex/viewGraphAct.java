/*
 * Draws the 2.4 GHz access points from the shared application data pool as a chart of up to 20
 * series, with a matching table of up to 20 rows. onCreate builds the views, the chart model, 20
 * series and 20 reusable table rows, then starts a daemon thread running refreshTask. onResume
 * reports the band and reloads the six BSSID filters that refreshTable reads. Each refreshTable
 * call rebuilds the table and series from the pool. It keeps only APs below channel 34 that lie
 * within the pool's level range and, when any filter is set, only filtered BSSIDs. Back key
 * presses are taken over to signal a running worker or to confirm exit.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.a_2;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.d.aj;

import java.util.ArrayList;

public class viewGraphAct extends Activity {
	/**
	 * Application object cast in onCreate; every AP value, filter, band setting and worker handle
	 * used here comes from it.
	 */
	globalDataPool dataPool;

	public ChartView chartView;
	public a_2 chartModel;
	LinearLayout tableLayout;
	int apCount = 0;
	/**
	 * Twenty series, one per shown AP; index i here lines up with index i of tableRows within a
	 * refresh.
	 */
	public bh[] series = null;
	/**
	 * List of per-network ArrayLists from the pool; refreshTable compares the entry at
	 * dataPool.bssidIndex and reads the entry at dataPool.ssidIndex.
	 */
	ArrayList wifiList = null;
	int wifiListSize = 0;
	TextView wifiNameText = null;
	Button prevButton=null;
	Button nextButton=null;
	LinearLayout titleBar=null;
	ImageButton settingButton = null;
	/**
	 * Number of APs placed in the current refresh, 0 to 20; it is also the next free series and
	 * row index.
	 */
	int shownCount=0;
	/**
	 * Per-AP result of the filter test in refreshTable: 1 keeps the AP, 0 skips it.
	 */
	int passFilter=1;
	int filterCount=0; //필터로 등록한 SSID 갯수
	String[] filterSsids = new String[6]; //필터로 등록한 SSID 종류라. 
	/**
	 * True from onResume until onPause.
	 */
	boolean resumed = true;
	
	WidgetWifiTableRowUnknown[] tableRows=new WidgetWifiTableRowUnknown[20];
	
	Thread backgroundThread=null;
	/**
	 * Run on backgroundThread, which onCreate starts once.
	 */
	private Runnable refreshTask =new GraphRefreshRunnable(this);
	
	/**
	 * Activity가 생성시 화면과(View) 데이터 초기화 및 설정 
	 */
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dataPool = (globalDataPool)getApplication();
		
		setContentView(R.layout.graph_view_hd);
		wifiNameText = (TextView)findViewById(R.id.tv_wifi_name);
		prevButton=(Button)findViewById(R.id.btn_prev);
		nextButton=(Button)findViewById(R.id.btn_next);
		settingButton = (ImageButton)findViewById(R.id.btn_setting);
		titleBar = (LinearLayout)findViewById(R.id.ll_title_bar);

		prevButton.setText("Info");
		nextButton.setText("5G");
		wifiNameText.setText("2.4G Channel Graph");
		prevButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		settingButton.setOnClickListener(clickListener);
		
		tableLayout = (LinearLayout)findViewById(R.id.ll_table_row);
		chartView = (ChartView)findViewById(R.id.chart_wifi_ssid);
		chartModel = new a_2();

		chartModel.b().a().a(0.0);
		chartModel.b().a().b(15.0);	
		chartModel.c().a().a(-100.0);
		chartModel.c().a().b(-20.0);
		chartModel.c().f();
		chartModel.b().a().c(1.0);
		chartModel.b().d();
		chartModel.b().a(true);

	    chartView.b().add(chartModel);
	    
	    series = new bh[20];
	    for (int i = 0; i < 20; i++) {
	    	// Each series gets a distinct name, " 0" to " 19", and the same aj.l constant. All 20
	    	// stay in the chart view's list, so refreshTable fetches them back by index.
	    	series[i] = new bh(" "+i, aj.l);	
	    	series[i].d(chartModel.a());
			series[i].c(2);
			series[i].b(true);
	    	chartView.c().add(series[i]);
	    }

	    // 화면 출력 변경시키기 위한 부분
	    wifiList = dataPool.getWifiInfoList(); //모든 wifi_info가 저장되는 wifiList를  가져와서 
	    // Size is cached once, and the name lookup in refreshTable scans only this many entries.
	    wifiListSize=wifiList.size(); //전체 리스트의 사이즈를 알아내서 
	    
	    // Rows are built once and reused on every refresh, so row i is the same view object each
	    // time.
	    for (int i = 0; i < 20; i++) 
	    	tableRows[i] = new WidgetWifiTableRowUnknown(this); //테이블로우의 배열 셋팅
	    // The null check keeps a single background thread per activity instance; as a daemon it
	    // does not keep the process alive.
	    if(backgroundThread==null) { //백그라운드 thread 시작하기  
			backgroundThread =new Thread(null , refreshTask,"Background");
			backgroundThread.setDaemon(true);
			backgroundThread.start();
	    }
	}
	
    @Override  //안드로이드 폰 하단의 Back 키의 사용을 막기 위한 코딩
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        boolean isback = true;

        // Only the first press is handled, not auto-repeats; startTracking lets onKeyUp recognise
        // the matching release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {

            event.startTracking();
  			// While the pool's worker runs, Back sends it message what=1, arg1=0, arg2=-1 instead
  			// of leaving the screen.
  			if(dataPool.isWorkerRunning()){
  		  		Message msg2 = dataPool.getWorkerHandler().obtainMessage(1, 0, -1);
  		  		msg2.sendToTarget();
  		  	}
  			else{
  		  		// With exit lock mode 1 only an information dialog appears; any other value asks
  		  		// for confirmation, and GraphExitDialogListener handles Yes.
  		  		if(dataPool.getExitLockMode()!=1){  		
  		  			new AlertDialog.Builder(this).setMessage(this.getString(R.string.alert_2))   //종료 dialog 창 띄움
  							.setPositiveButton("Yes", new GraphExitDialogListener(this))
  							.setNegativeButton("No",null).show();
  		  		}
  		  		else
					new AlertDialog.Builder(this).setTitle(this.getString(R.string.alert_3))
								.setMessage(this.getString(R.string.alert_4))
								.setIcon(R.drawable.icon)
								.setPositiveButton( "Close", null)
								.show();
  			}
        }
        else {
            isback = super.onKeyDown(keyCode, event);
        }

        // Returns true for a handled Back press, so the default handling for this key is not run.
        return isback;
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {

        boolean isback = true;

        // The tracked, uncancelled Back release is consumed here, so the framework's default Back
        // action does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {

            // Back 키 입력은 여기서 소비함
        }
		else {
			isback = super.onKeyUp(keyCode, event);
		}

		return isback;
	}
	
	@Override
	protected void onPause() {
		super.onPause(); 
		resumed = false;
		}		

	@Override 
	public void onResume() {		
		super.onResume();
		resumed = true;

		// Reports this screen's band to the pool each time it comes to the front.
		dataPool.setGraphBand(globalDataPool.getBand24G());
		//if USER filter, then check it
		filterCount=0;
		for(int i=0;i<6;i++) {
			filterSsids[i] = dataPool.getFilterBssid(i);
			if(filterSsids[i]!=null && filterSsids[i].length()>0)
				filterCount++;
		}

	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	/**
	 * Rebuilds the table and chart from the pool's current AP list. It clears the table views,
	 * resets the 20 series and adds a header row. It then walks the APs in pool order, applying
	 * the band, level and filter tests and filling the next series and row until 20 are shown.
	 */
	public final void refreshTable() {
		
		try {
			int c;		
			tableLayout.removeAllViews();
			String tmpSSID="";
			String tmpBSSID="";
			
			c = dataPool.getApCount();

			for (int i = 0; i < 20; i++) {
				// Series are fetched again from the chart view in index order, and y().e() is
				// called on any whose y().a() is positive before new points are added.
				series[i] = (bh) chartView.c().get(i);
				if (series[i].y().a() > 0)
					series[i].y().e();
			}
			apCount = c;
			String myINFO=dataPool.getConnectedBssid(); 
							
			// The header row is a new view on each call; its bssidText column is labelled SSID and
			// ssidText BSSID, matching how the data rows are filled below.
			WidgetWifiTableRowUnknown row = new WidgetWifiTableRowUnknown(getApplicationContext());
			row.colorText.setText(" ");
			row.colorText.setTextColor(ColorStateList.valueOf(0xffededed));
			row.colorText.setBackgroundColor(0xff707070);
			row.bssidText.setText("SSID");
			row.bssidText.setTextColor(ColorStateList.valueOf(0xffededed));
			row.bssidText.setBackgroundColor(0xff707070);
			row.bssidText.setGravity(Gravity.CENTER);
			row.ssidText.setText("BSSID");				
			row.ssidText.setTextColor(ColorStateList.valueOf(0xffededed));
			row.ssidText.setBackgroundColor(0xff707070);
			row.ssidText.setGravity(Gravity.CENTER);
			row.channelText.setText("CH");					
			row.channelText.setTextColor(ColorStateList.valueOf(0xffededed));
			row.channelText.setBackgroundColor(0xff707070);
			row.channelText.setGravity(Gravity.CENTER);
			row.rssiText.setText("RSSI");
			row.rssiText.setTextColor(ColorStateList.valueOf(0xffededed));
			row.rssiText.setBackgroundColor(0xff707070);
			row.rssiText.setGravity(Gravity.CENTER);
			tableLayout.addView(row);//title add			

			shownCount=0;
			int foundSsid=0;
			// The shown rows are capped at 20 to match the series and row arrays. shownCount never
			// exceeds c.
			
			for (int i = 0; i < c && shownCount < 20; i++) {
				String SSID = dataPool.getApAddress(i);
				String BSSID = dataPool.getApBssid(i);
				String BSSID2 = dataPool.getApBssid(i);
				int channel = dataPool.getApChannel(i); //채널정보 긁어오기
				int level = dataPool.getApLevel(i); //wifi ssid 신호레벨 긁어오기
				// Level bounds are read for each AP, so the range check uses the pool's current
				// values.
				int f41=dataPool.getMinLevel();
     			int f42=dataPool.getMaxLevel(); 

     			// Channels 34 and up are skipped, as are levels outside the inclusive min to max
     			// range; with min -90 and max -30, a level of -60 is kept and -95 is dropped.
     			if (channel >= 34 || level <f41 || level> f42 ) continue;   //2.4G 가 아닌것은 스킵
				// The BSSID must equal one of the six filter strings; with no filters, every AP in
				// range passes.
				if(filterCount>0) {
					if( (filterSsids[0]!=null && filterSsids[0].equals(BSSID) ) ||
							(filterSsids[1]!=null && filterSsids[1].equals(BSSID) ) ||
							(filterSsids[2]!=null && filterSsids[2].equals(BSSID) ) ||
							(filterSsids[3]!=null && filterSsids[3].equals(BSSID) ) ||
							(filterSsids[4]!=null && filterSsids[4].equals(BSSID) ) ||
							(filterSsids[5]!=null && filterSsids[5].equals(BSSID) ) )
						passFilter=1;
					else
						passFilter=0;
				}
				else
					passFilter=1;
				if(passFilter==0) continue;
				// Three points form a peak: channel 6 at level -55 gives (4, -100), (6, -55), (8,
				// -100), and the two outer points get empty labels.
				bb pvalue1 = new bb(channel - 2, -100.0); //그래프 이전 채널부분
				pvalue1.c("");
				bb pvalue2 = new bb(channel, level); //그래프 레벨 표시 부분
				bb pvalue3 = new bb(channel + 2, -100.0);//그래프 이후 채널부분
				pvalue3.c("");

				// The AP whose BSSID equals the connected BSSID gets the green colour pair and all
				// others get the blue pair; both label paints are white at size 25.
				if(BSSID2 !=null && BSSID2.equals(myINFO)){ //set the CONNECTED wifi's color
					series[shownCount].a(0x3352e252);
					series[shownCount].b(0xff52e252);
					Paint paint = new Paint();
					paint.setColor(getResources().getColor(R.color.color_white)); //set textcolor to WHITE
					paint.setTextSize(25f);
					pvalue2.a(paint); //set attribut of text
					pvalue2.a(true); //set boolean to show the text
				}
				else{
					series[shownCount].a(0x3300bfff);
					series[shownCount].b(0xff00bfff);
					Paint paint = new Paint();
					paint.setColor(getResources().getColor(R.color.color_white)); //set textcolor to WHITE
					paint.setTextSize(25f);
					pvalue2.a(paint); //set attribut of text
					pvalue2.a(true); //set boolean to show the text
				}
				foundSsid=0;
				// The address must be over 15 characters to reach every cut point;
				// "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF", which is compared with each list
				// entry's bssidIndex value.
				if (SSID!=null && SSID.length() > 15) {
					// ':' 구분자를 뺀 주소로 wifiList 에서 이름 찾기
					String upperSsid = SSID.substring(0, 2)
							+ SSID.substring(3, 5) + SSID.substring(6, 8)
							+ SSID.substring(9, 11) + SSID.substring(12, 14)
							+ SSID.substring(15);

					upperSsid = upperSsid.toUpperCase();
					foundSsid=0;
					for (int j = 0; j < wifiListSize; j++) {
						tmpBSSID = (String) ((ArrayList) wifiList.get(j)).get(dataPool.bssidIndex);
						if (upperSsid != null&& upperSsid.equals(tmpBSSID)) {
							tmpSSID = (String) ((ArrayList) wifiList.get(j)).get(dataPool.ssidIndex);
							foundSsid=1;
							break;
						}
					}
				}
		
				// With no match, the chart label falls back to the BSSID.
				if(foundSsid==0) tmpSSID=BSSID2;
				pvalue2.c(tmpSSID); //pvalue2에 SSID(tmpSSID)이름 설정하기
				
				series[shownCount].y().b(pvalue1);
				series[shownCount].y().b(pvalue2);
				series[shownCount].y().b(pvalue3); //3개의 bb형식의 diagram 을 shownCount번 series에 적용
				 
				// Incremented after the series is filled, so the row index below is shownCount-1.
				shownCount++;

				// Without a match, the table shows the uppercased address, or the BSSID when the
				// address is null.
				if(foundSsid ==0) tableRows[shownCount-1].bssidText.setText(SSID!=null ? SSID.toUpperCase() : tmpSSID); //주소정보 테이블에 넣기
				else tableRows[shownCount-1].bssidText.setText(tmpSSID); //SSID정보 테이블에 넣기
				
				if(BSSID2 !=null && BSSID2.equals(myINFO)){
					tableRows[shownCount-1].colorText.setBackgroundColor(0xff52e252);
				}
				else{
					tableRows[shownCount-1].colorText.setBackgroundColor(0xff00bfff);
				}
				tableRows[shownCount-1].ssidText.setText(""+BSSID); //BSSID정보 table에 넣기
				tableRows[shownCount-1].channelText.setText(""+channel); //채널정보 table에 넣기
				tableRows[shownCount-1].rssiText.setText(""+level); //레벨정보 table에 넣기
				tableLayout.addView(tableRows[shownCount-1]);//생성된 테이블로에 wifi정보 입력

				// Each shown row adds a 1 ms pause, up to 20 ms per refresh.
				SystemClock.sleep(1);  //1ms 대기
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Receives this activity through its constructor.
	 */
	Handler uiHandler = new GraphWifiHandler(this);  //생성자를 통해 GraphWifiHandler 값 넣어줌
	
	
	/**
	 * One listener object serves the Info, 5G and setting buttons.
	 */
	View.OnClickListener clickListener=new GraphNavClickListener(this);
	
	
}
