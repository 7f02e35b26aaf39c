/*
 * Shows the same chart-and-table view for APs on channel 34 and above, drawing its data from the
 * shared application pool. onCreate builds the views, the chart model, 20 series and 20 reusable
 * rows. It then posts Graph5GRefreshRunnable with no delay to a Handler made on the thread that
 * builds the activity, instead of starting a thread. onResume sets the pool's band to 5G and
 * reloads the six BSSID filters. refreshTable rebuilds the series and rows from the pool, capped
 * at 20. Back presses go to a running worker or to an exit dialog.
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

public class viewGraphAct_5G extends Activity {
	globalDataPool dataPool;

	public ChartView chartView;
	public a_2 chartModel;
	LinearLayout tableLayout;
	int apCount = 0;
	public bh[] series = null;
	ArrayList wifiList = null; //wifi정보 리스트
	int wifiListSize = 0; //wifi리스트의 사이즈
	TextView wifiNameText = null; 
	Button prevButton=null;
	Button nextButton=null;
	LinearLayout titleBar=null;
	ImageButton settingButton = null;
	/**
	 * Created together with the activity, so it posts to the thread that builds the activity;
	 * onCreate uses it to queue the first refresh runnable.
	 */
	Handler handler = new Handler();
	int shownCount=0;
	int passFilter=1;
	int filterCount=0; //등록된 Filtering 된 SSID의 갯수
	/**
	 * BSSID filters reloaded in onResume; a null or empty entry does not count toward filterCount.
	 */
	String[] filterSsids = new String[6];
	/**
	 * Twenty reusable rows, index-aligned with series.
	 */
	WidgetWifiTableRowUnknown[] tableRows=new WidgetWifiTableRowUnknown[20];
	boolean resumed=true;
	/**
	 * Receives this activity through its constructor.
	 */
	Handler uiHandler = new Graph5GWifiHandler(this);
	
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
		nextButton.setText("2.4G");
		wifiNameText.setText("5G Channel Graph");
		prevButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		settingButton.setOnClickListener(clickListener);
		
		tableLayout = (LinearLayout)findViewById(R.id.ll_table_row);
		chartView = (ChartView)findViewById(R.id.chart_wifi_ssid);
		chartModel = new a_2();

		chartModel.c().a().a(-100.0);
		chartModel.c().a().b(-20.0);
	
		chartModel.c().f();

		chartModel.b().a().c(1.0);
		chartModel.b().d();
		chartModel.b().a(true);
		chartView.b().add(chartModel);
	

		series = new bh[20];		
	    for (int i = 0; i < 20; i++) {
	    	// Series named " 0" to " 19" stay in the chart view's list, so refreshTable can fetch
	    	// them by index.
	    	series[i] = new bh(" "+i, aj.l);
	    	series[i].d(chartModel.a());
	    	series[i].c(2);
			series[i].b(true);
	    	chartView.c().add(series[i]);
	    }

	    // 화면 출력 변경시키기 위한 부분
	    wifiList = dataPool.getWifiInfoList();
	    // Cached once; the lookup loop never scans past this count.
	    wifiListSize=wifiList.size();
	    
	    for (int i = 0; i < 20; i++) 
	    	tableRows[i] = new WidgetWifiTableRowUnknown(this);
	    
	    // A delay of 0 still queues the runnable behind the work already on the handler's queue,
	    // so it runs after onCreate returns.
	    handler.postDelayed(new Graph5GRefreshRunnable(this), 0); //handler만들고 데이터 넣어주는 역할하기 
	}

	@Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        boolean isback = true;

        // Only the first press is handled; startTracking lets onKeyUp consume the release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {

            event.startTracking();
  			// A running worker gets message what=1, arg1=0, arg2=-1. Otherwise, exit lock mode 1
  			// shows an information dialog, and any other value shows a Yes/No dialog handled by
  			// Graph5GExitDialogListener.
  			if(dataPool.isWorkerRunning()){
  		  		Message msg2 = dataPool.getWorkerHandler().obtainMessage(1, 0, -1);
  		  		msg2.sendToTarget();
  		  	}
  			else{
  		  		if(dataPool.getExitLockMode()!=1){
  		  			new AlertDialog.Builder(this).setMessage(this.getString(R.string.alert_2))
  							.setPositiveButton("Yes", new Graph5GExitDialogListener(this))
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

        return isback;
    }


    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {

        boolean isback = true;

        // Consumes the tracked Back release so the default Back handling is skipped.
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
		// Stays false while the screen is paused.
		resumed = false;
                
	}		

	@Override
	public void onResume() {		
		super.onResume();
		resumed = true;
        // Marks the pool's graph band as 5G on each resume.
        dataPool.setGraphBand(globalDataPool.getBand5G());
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
	 * Rebuilds the table and chart on each call. There is no try/catch here, so an exception from
	 * the pool or the lookup reaches the caller.
	 */
	public final void refreshTable() {
		
		int c;		
		tableLayout.removeAllViews();
		String tmpSSID="";
		String tmpBSSID="";
		int foundSsid=0;
		c = dataPool.getApCount(); //wifi정보의 갯수 확인

		// Series are fetched again by index, and y().e() is called on those whose y().a() is
		// positive before new points are added.
		for (int i = 0; i < 20; i++) {
			series[i] = (bh) chartView.c().get(i);
			if (series[i].y().a() > 0)
				series[i].y().e();
		}
		apCount = c;
		String myINFO=dataPool.getConnectedBssid(); // 연결된 wifi 의 BSSID 값을 myINFO로 저장
		// A new header row is made on each call, labelled SSID, BSSID, CH and RSSI in grey; unlike
		// the data rows, it is not reused.
		WidgetWifiTableRowUnknown row = new WidgetWifiTableRowUnknown(getApplicationContext());
		row.colorText.setText(" ");
		row.colorText.setTextColor(ColorStateList.valueOf(0xffededed));
		row.colorText.setBackgroundColor(0xff707070);
		row.bssidText.setText("SSID");
		row.bssidText.setTextColor(ColorStateList.valueOf(0xffededed));
		row.bssidText.setBackgroundColor(0xff707070);
		row.ssidText.setText("BSSID");				
		row.ssidText.setTextColor(ColorStateList.valueOf(0xffededed));
		row.ssidText.setBackgroundColor(0xff707070);
		row.channelText.setText("CH");					
		row.channelText.setTextColor(ColorStateList.valueOf(0xffededed));
		row.channelText.setBackgroundColor(0xff707070);
		row.rssiText.setText("RSSI");
		row.rssiText.setTextColor(ColorStateList.valueOf(0xffededed));
		row.rssiText.setBackgroundColor(0xff707070);
		
		tableLayout.addView(row);//title add			
		
			shownCount=0;
			// The shown rows are capped at 20 to match the series and row arrays.
			for (int i = 0; i < c && shownCount < 20; i++) {
				String SSID = dataPool.getApAddress(i);
				String BSSID = dataPool.getApBssid(i);
				String BSSID2 = dataPool.getApBssid(i);
				int channel = dataPool.getApChannel(i); //wifiinfo로 부터 channel정보와 레벨 정보 긁어오기 
				int level = dataPool.getApLevel(i);
				int f41=dataPool.getMinLevel();
     			int f42=dataPool.getMaxLevel();

				// Keeps only channels 34 and up with a level inside the inclusive min to max
				// range; with a range of -90 to -30, channel 36 at -70 passes and channel 11 is
				// skipped.
				if (channel < 34 || level < f41 || level> f42 ) continue;  //5G 가 아닌것은 스킵
				// If any filter is set, the BSSID must equal one of the six entries.
				if(filterCount>0) {//필터적용시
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
				// Incremented before the series is filled, so shownCount-1 is this AP's series and
				// row index.
				shownCount++;		
				// Peak around the channel: channel 36 at -60 gives (34, -100), (36, -60), (38,
				// -100).
				bb pvalue1 = new bb(channel - 2, -100.0); //그래프 이전 채널부분
				pvalue1.c("");
				bb pvalue2 = new bb(channel, level); //그래프 레벨 표시 부분
				bb pvalue3 = new bb(channel + 2, -100.0); //그래프 이후 채널부분
				pvalue3.c("");
				// The connected AP gets the green colour pair and the others get blue; the label
				// paint is white with the default text size.
				if(BSSID2 !=null && BSSID2.equals(myINFO)){
					series[shownCount-1].a(0x3352e252);
					series[shownCount-1].b(0xff52e252);
					Paint paint = new Paint();
					paint.setColor(getResources().getColor(R.color.color_white)); 

					pvalue2.a(paint);
					pvalue2.a(true);
				}
				else{
					series[shownCount-1].a(0x3300bfff);
					series[shownCount-1].b(0xff00bfff);
					Paint paint = new Paint();
					paint.setColor(getResources().getColor(R.color.color_white));

					pvalue2.a(paint);
					pvalue2.a(true);
				}
				
				
				 foundSsid=0;
				 // The address must be over 15 characters for the cuts. "aa:bb:cc:dd:ee:ff"
				 // becomes "AABBCCDDEEFF" and is matched against each entry's bssidIndex value,
				 // taking the ssidIndex value on a hit.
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
				
				// Without a match, the row shows the uppercased address, or empty text when the
				// address is null, and the chart label falls back to the BSSID.
				if(foundSsid==0) {
					tableRows[shownCount-1].bssidText.setText(SSID==null ? "" : SSID.toUpperCase());
					tmpSSID = BSSID2;
				}
				else tableRows[shownCount-1].bssidText.setText(tmpSSID);
				pvalue2.c(tmpSSID);

				series[shownCount-1].y().b(pvalue1);
				series[shownCount-1].y().b(pvalue2);
				series[shownCount-1].y().b(pvalue3);
				// The colour cell background comes from series q() instead of a literal colour.
				tableRows[shownCount-1].colorText.setBackgroundColor(series[shownCount-1].q());
				tableRows[shownCount-1].ssidText.setText(""+BSSID);
				tableRows[shownCount-1].channelText.setText(""+channel);
				tableRows[shownCount-1].rssiText.setText(""+level);

				tableLayout.addView(tableRows[shownCount-1]);//생성된 테이블로에 wifi정보 입력
				// A 1 ms pause per shown AP, up to 20 ms per refresh.
				SystemClock.sleep(1);
				}
			}
		
	
	/**
	 * One listener serves the Info, 2.4G and setting buttons.
	 */
	View.OnClickListener clickListener=new Graph5GNavClickListener(this);


}
