/*
 * Runs a measurement screen that draws an estimate view and, beside it, a colour legend, call and
 * data-session statistics, and Wi-Fi link details. All values are read from the application
 * object, cast to globalDataPool in onCreate, so no update method can run before onCreate has
 * stored dataPool and bound the views. onCreate picks a layout by display mode, binds every
 * widget, attaches listeners and handlers built around this activity, and starts a daemon thread
 * running statisticsWorker. onResume and onPause switch a panel on evveNex.appContext off and back
 * on, and onResume also restores the measure mode, reloads a pending route and corrects the
 * spinner selection. The static currentActivity field exposes the live instance until it is
 * destroyed.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * onTouch returns true for every event, so any view this listener is attached to consumes all of
 * its touches.
 */
public class DrawEstimateActivity extends Activity implements View.OnTouchListener {

	/**
	 * Set to this instance in onCreate and cleared in onDestroy, so it refers to the most recently
	 * created estimate screen while that screen exists.
	 */
	public static Context currentActivity;

	/**
	 * Labels and values of the Wi-Fi parameter grid, bound in onCreate to the tv_3Ggraph_title and
	 * tv_3Ggraph_value ids; updateWifiParameters writes the first six pairs.
	 */
	TextView speedLabel,graphTitle7,graphTitle8,graphTitle9,ssidValue,
		bssidValue,rxValue,channelValue,
		authValue,speedValue,graphValue7,
		graphValue8,graphValue9;

		RelativeLayout callStatisticsLayout,callStatisticsLayout2;
		LinearLayout rfParametersLayout, info3gLayout, lteInfoLayout,info3gLayout1,lteInfoLayout1;
	/**
	 * Exactly one of these two panels is visible after each setEstimateRunning call.
	 */
	private LinearLayout startPanel;
	private LinearLayout stopPanel;
	private Button startButton;
	private Button stopButton;
	/**
	 * Found in onCreate and handed dataPool and this activity there; stopEstimate and onResume
	 * then drive its route state.
	 */
	DrawEstimateView estimateView;
	/**
	 * Info panel fields that updateWifiParameters fills from the same reads it uses for the Wi-Fi
	 * grid.
	 */
	TextView ssidInfoTitle,bssidInfoTitle,authInfoTitle,freqInfoTitle,siteInfo2Title,
		ssidInfoValue,bssidInfoValue,authInfoValue,freqInfoValue,siteInfo2Value;
	private ImageButton openRouteButton;
	public String networkName;

	Button statisticsButton;
	Button rfParametersButton;

	//통화
	TextView callKindText; 
	/**
	 * Call statistics fields; updateCallStatistics rewrites each of them for the current call
	 * type.
	 */
	TextView totalCountText; 
	TextView idleText; 
	TextView setupText; 
	TextView trafficText; 

	TextView callStateText;
	TextView tryCountText; 
	TextView successText; 
	TextView timeoutText; 

	TextView dropText;
	TextView failText;
	TextView pendingText;
	TextView throughputText;
	TextView fileInfoText;
	TextView fileInfoTitle;

	private Placeholder stateHolder =  new Placeholder();

	TextView ssidLabel;
	TextView bssidLabel;
	TextView rxLabel;
	TextView channelLabel;
	TextView authLabel;

	/**
	 * The application object, cast in onCreate; every update method reads from it.
	 */
	globalDataPool dataPool;
	Spinner parameterSpinner = null;
	int pendingMode = 0;
	int drawMode = 1;
	int viewMode = 1;
	LinearLayout planMoveLayout = null;
	Button cancelButton = null;
	Button okButton = null;
	boolean isRunning = false;
	/**
	 * showConnectionDialog sets this to 1 on its first call and returns at once while it stays 1,
	 * so the connection dialog appears at most once per instance unless something resets it.
	 */
	int promptShown = 0;
	int count = 0;
	String paramTextOne = "";
	String paramTextTwo = "";
	String paramTextThree = "";
	String paramTextFour = "";
	String paramTextFive = "";
	String zeroText = "0";
	public WifiInfo2 wifiInfo = new WifiInfo2(); 
	int refreshInterval = 10;
	String emptyValueA = "-";
	String emptyValueB = "-";

	final int kindIndex0 = 0;		
	final int kindIndex1 = 1;
	final int kindIndex2 = 2;
	final int kindIndex3 = 3;
	final int kindIndex4 = 4;
	final int kindIndex5 = 5;
	final int kindIndex6 = 6;
	final int kindIndex7 = 7;
	final int kindIndex8 = 8;

	/**
	 * Seven legend swatches; index j shows the colour of band j of the selected parameter in
	 * updateLegendForType.
	 */
	TextView[] legendColorViews = new TextView[7];
	TextView legendText1;
	TextView legendText2;
	TextView legendText3;

	/**
	 * Attached to both the Yes and the No button of each dialog built in showConnectionDialog.
	 */
	final DialogInterface.OnClickListener confirmListener = new InputDialogClickListener(this);

	/**
	 * Run on the daemon thread started at the end of onCreate.
	 */
	private Runnable statisticsWorker = new CallStateTicker(this);

	/**
	 * Shared by the plan-move layout, the OK and Cancel buttons and the statistics and
	 * RF-parameter buttons.
	 */
	View.OnClickListener clickListener = new DrawEstimateClickListener3(this);
	Handler updateHandler = new ViewStateHandler(this);
	Handler messageHandler = new DrawEstimateHandler(this);

	/**
	 * "WPA2" is tested before "WPA" because any string containing WPA2 also contains WPA. For
	 * example "[WPA2-PSK-CCMP][ESS]" gives "[WPA2]", "[WPA-PSK-TKIP]" gives "[WPA]", null gives an
	 * empty string, and a string with none of the three tags is returned unchanged.
	 */
	private static String toSecurityLabel(String security)
	{
		String label;

		if (security == null)
			label = "";
		else if (security.contains("WPA2"))
			label = "[WPA2]";
		else if (security.contains("WPA"))
			label = "[WPA]";
		else if (security.contains("WEP"))
			label = "[WEP]";
		else
			label = security;
		return label;	
	}

	/**
	 * A route mode of 1 hides the plan-move controls; every other value shows them.
	 */
	public final void updatePlanMoveVisibility() {
		if( dataPool.getRouteMode() == 1) {
			this.planMoveLayout.setVisibility(View.GONE);
		} else {
			this.planMoveLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Type 0 to 8 selects which parameter's colour table and band bounds to show. Each of the
	 * seven swatches gets a fixed colour for its colour index, and the three texts show the lower
	 * bound of band 0, the midpoint of band 3 and the upper bound of band 6. A type outside 0 to 8
	 * matches no case and leaves the legend as it was.
	 */
	public final void updateLegendForType(int type){
		switch( type ){
		case 0:
			for( int j=0 ; j < 7 ; j++ ){
			// Colour index 0 to 6 maps to grey, purple, blue, orange, green, yellow and red; any
			// other index falls back to grey.
			switch( dataPool.getRssiColor(j)){
				case 0: this.legendColorViews[j].setBackgroundColor(0xFF696969); break; 
				case 1: this.legendColorViews[j].setBackgroundColor(0xFF9932CC); break; 
				case 2: this.legendColorViews[j].setBackgroundColor(0xFF0000FF); break;
				case 3: this.legendColorViews[j].setBackgroundColor(0xFFFF8C00); break;
				case 4: this.legendColorViews[j].setBackgroundColor(0xff228B22); break; 
				case 5: this.legendColorViews[j].setBackgroundColor(0xFFFFFF00); break;
				case 6: this.legendColorViews[j].setBackgroundColor(0xFFFF0000); break;
				default: this.legendColorViews[j].setBackgroundColor(0xFF696969); break;
			}
			}
			this.legendText1.setText(String.format("%d", dataPool.getRssiLower(0)) );
			// The midpoint uses integer division, truncating toward zero: bounds -80 and -71 give
			// -151/2 = -75.
			this.legendText2.setText(String.format("%d", (dataPool.getRssiLower(3)+dataPool.getRssiUpper(3))/2 ) );
			this.legendText3.setText(String.format("%d", dataPool.getRssiUpper(6)) );
			break;
		case 1:
			for( int j=0 ; j < 7 ; j++ ){
			switch( dataPool.getCinrColor(j)){
				case 0: this.legendColorViews[j].setBackgroundColor(0xFF696969); break; 
				case 1: this.legendColorViews[j].setBackgroundColor(0xFF9932CC); break; 
				case 2: this.legendColorViews[j].setBackgroundColor(0xFF0000FF); break;
				case 3: this.legendColorViews[j].setBackgroundColor(0xFFFF8C00); break;
				case 4: this.legendColorViews[j].setBackgroundColor(0xff228B22); break; 
				case 5: this.legendColorViews[j].setBackgroundColor(0xFFFFFF00); break;
				case 6: this.legendColorViews[j].setBackgroundColor(0xFFFF0000); break;
				default: this.legendColorViews[j].setBackgroundColor(0xFF696969); break;
			}
			}
			this.legendText1.setText(String.format("%d", dataPool.getCinrLower(0)) );
			this.legendText2.setText(String.format("%d", (dataPool.getCinrLower(3)+dataPool.getCinrUpper(3))/2 ) );
			this.legendText3.setText(String.format("%d", dataPool.getCinrUpper(6)) );
			break;
		case 2:
			for( int j=0 ; j < 7 ; j++ ){
			switch( dataPool.getThroughputColor(j)){
				case 0: this.legendColorViews[j].setBackgroundColor(0xFF696969); break; 
				case 1: this.legendColorViews[j].setBackgroundColor(0xFF9932CC); break; 
				case 2: this.legendColorViews[j].setBackgroundColor(0xFF0000FF); break;
				case 3: this.legendColorViews[j].setBackgroundColor(0xFFFF8C00); break;
				case 4: this.legendColorViews[j].setBackgroundColor(0xff228B22); break; 
				case 5: this.legendColorViews[j].setBackgroundColor(0xFFFFFF00); break;
				case 6: this.legendColorViews[j].setBackgroundColor(0xFFFF0000); break;
				default: this.legendColorViews[j].setBackgroundColor(0xFF696969); break;
			}
			}
			// Throughput bounds are scaled by strict thresholds: 2,500,000 shows "2.5M", 2,500
			// shows "2.5K", and exactly 1000 stays "1000.0B" because the comparison is
			// greater-than.
			if( dataPool.getThroughputLower(0) > 1000000 ){
				String a = String.format("%.1fM", (float)(dataPool.getThroughputLower(0)/1000000.0) );					
				this.legendText1.setText(a);
			} else if( dataPool.getThroughputLower(0) > 1000 ){
				String a = String.format("%.1fK", (float)(dataPool.getThroughputLower(0)/1000.0) );					
				this.legendText1.setText(a);
			} else {
				String a = String.format("%.1fB", (float)dataPool.getThroughputLower(0) );					
				this.legendText1.setText(a);
			}
			// The sum of the band-3 bounds is cast to int before it is halved, and the midpoint is
			// then scaled with the same M, K and B rule.
			int b = (int)( dataPool.getThroughputLower(3)+dataPool.getThroughputUpper(3) )/2;
			if( b > 1000000 ){
				String a = String.format("%.1fM", (float)(b/1000000.0) );					
				this.legendText2.setText(a);
			} else if( b > 1000 ){
				String a = String.format("%.1fK", (float)(b/1000.0) );					
				this.legendText2.setText(a);
			} else {
				String a = String.format("%.1fB", (float)b );					
				this.legendText2.setText(a);
			}
			
			if( dataPool.getThroughputUpper(6)> 1000000 ){
				String a = String.format("%.1fM", (float)(dataPool.getThroughputUpper(6)/1000000.0) );					
				this.legendText3.setText(a);
			} else if( dataPool.getThroughputUpper(6) > 1000 ){
				String a = String.format("%.1fK", (float)(dataPool.getThroughputUpper(6)/1000.0) );					
				this.legendText3.setText(a);
			} else {
				String a = String.format("%.1fB", (float)dataPool.getThroughputUpper(6) );					
				this.legendText3.setText(a);
			}
			break;
		case 3:
			for( int j=0 ; j < 7 ; j++ ){
			switch( dataPool.getPingColor(j)){
				case 0: this.legendColorViews[j].setBackgroundColor(0xFF696969); break; 
				case 1: this.legendColorViews[j].setBackgroundColor(0xFF9932CC); break; 
				case 2: this.legendColorViews[j].setBackgroundColor(0xFF0000FF); break;
				case 3: this.legendColorViews[j].setBackgroundColor(0xFFFF8C00); break;
				case 4: this.legendColorViews[j].setBackgroundColor(0xff228B22); break; 
				case 5: this.legendColorViews[j].setBackgroundColor(0xFFFFFF00); break;
				case 6: this.legendColorViews[j].setBackgroundColor(0xFFFF0000); break;
				default: this.legendColorViews[j].setBackgroundColor(0xFF696969); break;
			}
			}
			this.legendText1.setText(String.format("%d", dataPool.getPingLower(0) ) );
			this.legendText2.setText(String.format("%d", (dataPool.getPingLower(3)+dataPool.getPingUpper(3))/2 ) );
			this.legendText3.setText(String.format("%d", dataPool.getPingUpper(6)) );
			break;
		case 4:
			for( int j=0 ; j < 7 ; j++ ){
			switch( dataPool.getHttpColor(j)){
				case 0: this.legendColorViews[j].setBackgroundColor(0xFF696969); break; 
				case 1: this.legendColorViews[j].setBackgroundColor(0xFF9932CC); break; 
				case 2: this.legendColorViews[j].setBackgroundColor(0xFF0000FF); break;
				case 3: this.legendColorViews[j].setBackgroundColor(0xFFFF8C00); break;
				case 4: this.legendColorViews[j].setBackgroundColor(0xff228B22); break; 
				case 5: this.legendColorViews[j].setBackgroundColor(0xFFFFFF00); break;
				case 6: this.legendColorViews[j].setBackgroundColor(0xFFFF0000); break;
				// Unlike the other types, an unknown colour index here sets a background with
				// alpha 0, which is fully transparent.
				default: this.legendColorViews[j].setBackgroundColor(0x00FF0000); break;
			}
			}
			this.legendText1.setText(String.format("%d", dataPool.getHttpLower(0) ) );
			this.legendText2.setText(String.format("%d", (dataPool.getHttpLower(3)+dataPool.getHttpUpper(3))/2 ) );
			this.legendText3.setText(String.format("%d", dataPool.getHttpUpper(6)) );
			break;
		case 5:
			for( int j=0 ; j < 7 ; j++ ){
			switch( dataPool.getDnsColor(j)){
				case 0: this.legendColorViews[j].setBackgroundColor(0xFF696969); break; 
				case 1: this.legendColorViews[j].setBackgroundColor(0xFF9932CC); break; 
				case 2: this.legendColorViews[j].setBackgroundColor(0xFF0000FF); break;
				case 3: this.legendColorViews[j].setBackgroundColor(0xFFFF8C00); break;
				case 4: this.legendColorViews[j].setBackgroundColor(0xff228B22); break; 
				case 5: this.legendColorViews[j].setBackgroundColor(0xFFFFFF00); break;
				case 6: this.legendColorViews[j].setBackgroundColor(0xFFFF0000); break;
				default: this.legendColorViews[j].setBackgroundColor(0xFF696969); break;
			}
			}
			this.legendText1.setText(String.format("%d", dataPool.getDnsLower(0)) );
			this.legendText2.setText(String.format("%d", (dataPool.getDnsLower(3)+dataPool.getDnsUpper(3))/2 ) );
			this.legendText3.setText(String.format("%d", dataPool.getDnsUpper(6)) );
			break;
		case 6:
			for( int j=0 ; j < 7 ; j++ ){
			switch( dataPool.getScanningColor(j)){
				case 0: this.legendColorViews[j].setBackgroundColor(0xFF696969); break; 
				case 1: this.legendColorViews[j].setBackgroundColor(0xFF9932CC); break; 
				case 2: this.legendColorViews[j].setBackgroundColor(0xFF0000FF); break;
				case 3: this.legendColorViews[j].setBackgroundColor(0xFFFF8C00); break;
				case 4: this.legendColorViews[j].setBackgroundColor(0xff228B22); break; 
				case 5: this.legendColorViews[j].setBackgroundColor(0xFFFFFF00); break;
				case 6: this.legendColorViews[j].setBackgroundColor(0xFFFF0000); break;
				default: this.legendColorViews[j].setBackgroundColor(0xFF696969); break;
			}
			}
			this.legendText1.setText(String.format("%d", dataPool.getScanningLower(0)) );
			this.legendText2.setText(String.format("%d", (dataPool.getScanningLower(3)+dataPool.getScanningUpper(3))/2 ) );
			this.legendText3.setText(String.format("%d", dataPool.getScanningUpper(6)) );
			break;
		case 7:
			for( int j=0 ; j < 7 ; j++ ){
			switch( dataPool.getRsrpColor(j)){
				case 0: this.legendColorViews[j].setBackgroundColor(0xFF696969); break; 
				case 1: this.legendColorViews[j].setBackgroundColor(0xFF9932CC); break; 
				case 2: this.legendColorViews[j].setBackgroundColor(0xFF0000FF); break;
				case 3: this.legendColorViews[j].setBackgroundColor(0xFFFF8C00); break;
				case 4: this.legendColorViews[j].setBackgroundColor(0xff228B22); break; 
				case 5: this.legendColorViews[j].setBackgroundColor(0xFFFFFF00); break;
				case 6: this.legendColorViews[j].setBackgroundColor(0xFFFF0000); break;
				default: this.legendColorViews[j].setBackgroundColor(0xFF696969); break;
			}
			}
			this.legendText1.setText(String.format("%d", dataPool.getRsrpLower(0)) );
			this.legendText2.setText(String.format("%d", (dataPool.getRsrpLower(3)+dataPool.getRsrpUpper(3))/2 ) );
			this.legendText3.setText(String.format("%d", dataPool.getRsrpUpper(6)) );
			break;
		case 8:
			for( int j=0 ; j < 7 ; j++ ){
			switch( dataPool.getRssnrColor(j)){
				case 0: this.legendColorViews[j].setBackgroundColor(0xFF696969); break; 
				case 1: this.legendColorViews[j].setBackgroundColor(0xFF9932CC); break; 
				case 2: this.legendColorViews[j].setBackgroundColor(0xFF0000FF); break;
				case 3: this.legendColorViews[j].setBackgroundColor(0xFFFF8C00); break;
				case 4: this.legendColorViews[j].setBackgroundColor(0xff228B22); break; 
				case 5: this.legendColorViews[j].setBackgroundColor(0xFFFFFF00); break;
				case 6: this.legendColorViews[j].setBackgroundColor(0xFFFF0000); break;
				default: this.legendColorViews[j].setBackgroundColor(0xFF696969); break;
			}
			}
			this.legendText1.setText(String.format("%d", dataPool.getRssnrLower(0)) );
			this.legendText2.setText(String.format("%d", (dataPool.getRssnrLower(3)+dataPool.getRssnrUpper(3))/2 ) );
			this.legendText3.setText(String.format("%d", dataPool.getRssnrUpper(6)) );
			break;
		}
	}

	/**
	 * true shows the stop panel and hides the start panel; false does the reverse.
	 */
	public final void setEstimateRunning(boolean turnOn){
		Log.i("Tel", "EstimateBtnStartStop() ="+turnOn);
		if( turnOn == true ) {
			startPanel.setVisibility(View.GONE);
			stopPanel.setVisibility(View.VISIBLE);
		} else {
			startPanel.setVisibility(View.VISIBLE);
			stopPanel.setVisibility(View.GONE);
		}
	}


	/**
	 * A network counts as available when the mobile or the Wi-Fi network info reports connected or
	 * connecting. On the first call only, this shows a connected prompt naming the network type,
	 * or a not-connected prompt; both use confirmListener for Yes and No.
	 */
	public final void showConnectionDialog(){
		boolean networkAvailable = false;
		ConnectivityManager conManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		// Each getNetworkInfo result is null-checked before use, because the platform returns null
		// for a network type the device does not support.
		if( (conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting()) || (conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) ) {
				networkAvailable = true;
		}

		String connectedNetwork = dataPool.getNetworkType();
		if( promptShown != 1 ) {								// 첫번째 Dialog 를 표시함
			promptShown = 1;
			if( networkAvailable == true && connectedNetwork != null) {
				// Any connected type other than WIFI, compared without case, is shown as "3G/4G".
				if( connectedNetwork != null && connectedNetwork.equalsIgnoreCase("WIFI") != true ) {
					connectedNetwork = "3G/4G";
				}

				// prepareTest runs only on the connected path, and before the dialog is shown, so
				// it has already run whether the user then taps Yes or No.
				globalDataPool.prepareTest();

				String test_msg = connectedNetwork+" is Connected. Do you want to test start?";

				new AlertDialog.Builder(DrawEstimateActivity.this)
				.setTitle("Test Information")
				.setMessage(test_msg)
				.setPositiveButton("Yes",confirmListener).setNegativeButton("No",confirmListener).show();
			} else {
				new AlertDialog.Builder(DrawEstimateActivity.this)
				.setTitle("Test Information")
				.setMessage("Internet is not connected. Do you want to test start?")
				.setPositiveButton("Yes",confirmListener).setNegativeButton("No",confirmListener).show();
			}
		}
	}




	/**
	 * Builds the call-kind label, then fills each statistics field for getCallType 0 to 4, which
	 * the scenario prefixes mark as voice, FTP, HTTP, VOD and ping. For any other type, only the
	 * call-kind label is updated.
	 */
	public final void updateCallStatistics(){
		String prefix = "";
		int type = this.dataPool.getCallType();
		boolean scenarioRunning = this.dataPool.isScenarioRunning();
		boolean voiceRunning = this.dataPool.isVoiceRunning();
		boolean ftpRunning = this.dataPool.isFtpRunning();
		boolean httpRunning = this.dataPool.isHttpRunning();
		boolean vodRunning = this.dataPool.isVodRunning();
		boolean pingRunning = this.dataPool.isPingRunning();

		String typeString;

		// In a scenario the label shows position and count, so index 2 of 5 gives " SC 2/5", and a
		// short tag such as "FTP " is put before the call state.
		if( scenarioRunning ){
			typeString = String.format(" SC %d/%d", this.dataPool.getScenarioIndex(),this.dataPool.getScenarioCount() );
			
			switch( type ){
			case 0: prefix = String.format("VO "); break;
			case 1: prefix = String.format("FTP "); break;
			case 2: prefix = String.format("HT "); break;
			case 3: prefix = String.format("VOD "); break;
			case 4: prefix = String.format("PING "); break;
			}
		} else {
			typeString = "";
			prefix = "";
		}
		
		switch( type ){
		case 0: String.format(" Voice"); break;
		case 1: String.format(" FTP"); break;
		case 2: String.format(" HTTP"); break;
		case 3: String.format(" VOD"); break;
		case 4: String.format(" PING"); break;
		}		
		// Outside a scenario each running flag overwrites the previous one, so if several are set
		// the last, PING, wins; if none is set the label stays empty.
		if( scenarioRunning == false ){
			if( voiceRunning ) {
				typeString = " Voice";
			}
			if( ftpRunning ) {
				typeString = " FTP";				
			}
			if( httpRunning ) {
				typeString = " HTTP";
			}
			if( vodRunning) {
				typeString = " VOD";
			}
			if( pingRunning) {
				typeString = " PING";
			}
		}
		this.callKindText.setText(typeString);	
	

		switch( type ){
		case 0: {
			// Voice try count is the sum of the success, drop and fail counts.
			int error = this.dataPool.getSuccessCount(0)+this.dataPool.getDropCount(0)+this.dataPool.getFailCount(0);

			this.totalCountText.setText( String.format(" %d", 
					this.dataPool.getVoiceTotalCount()) );
			// Times arrive in milliseconds: idle and traffic times are cut to whole seconds
			// (12,500 gives 12), and setup time is shown in seconds with one decimal (2,340 gives
			// 2.3).
			this.idleText.setText( String.format(" %3d / %d", 
					this.dataPool.getVoiceIdleCount(), (int)(this.dataPool.getIdleTime(0)/1000L)) );
			this.setupText.setText( String.format(" %3d / %2.1f", 
					this.dataPool.getVoiceSetupCount(), (float)this.dataPool.getSetupTime(0) / 1000.0) );
			this.trafficText.setText( String.format(" %3d / %d",
					this.dataPool.getVoiceTrafficCount(), (int)(this.dataPool.getTrafficTime(0)/1000L)) );
			
			this.callStateText.setText(prefix+this.dataPool.getCallState(0));
			this.tryCountText.setText( String.format(" %d", error) );
			
			this.successText.setText( String.format(" %d", 
					this.dataPool.getSuccessCount(0)) );
			this.timeoutText.setText(" 0");
			
			this.dropText.setText( String.format(" %d", this.dataPool.getDropCount(0)));
			this.failText.setText( String.format(" %d", this.dataPool.getFailCount(0)));
			String.format(" %d", this.dataPool.getPendingCount(0));
			this.pendingText.setText(" ");
			this.throughputText.setText(" ");
			this.fileInfoText.setText(" ");
			break;
		}
			
		case 1: {
			// FTP adds the pending count to the try total, which the voice and VOD sums leave out.
			int error = this.dataPool.getSuccessCount(1)
			+ this.dataPool.getDropCount(1)+this.dataPool.getFailCount(1)
			+this.dataPool.getPendingCount(1);

			this.totalCountText.setText( String.format(" %d", 
					this.dataPool.getFtpTotalCount()) );
			this.idleText.setText( String.format(" %3d / %d", 
					this.dataPool.getFtpIdleCount(), (int)(this.dataPool.getIdleTime(1)/1000L)) );
			this.setupText.setText( String.format(" %3d / %2.1f", 
					this.dataPool.getFtpSetupCount(), (float)this.dataPool.getSetupTime(1) / 1000.0) );
			this.trafficText.setText( String.format(" %3d / %d",
					this.dataPool.getFtpTrafficCount(), (int)(this.dataPool.getTrafficTime(1)/1000L)) );
			
			this.callStateText.setText(prefix+this.dataPool.getCallState(1));
			String tryCntString = "";
			// Any display mode other than 1 shows "total / tries"; mode 1 shows only the tries,
			// with no leading space.
			if( this.dataPool.getDisplayMode() != 1 ) {					
				tryCntString = String.format(" %3d / %3d", 
						this.dataPool.getFtpTotalCount(), error );
			} else {
				tryCntString = String.format("%3d", 
						error );
			}
			this.tryCountText.setText( tryCntString );
			
			
			this.successText.setText( String.format(" %d", 
					this.dataPool.getDataSuccessCount()) );
			this.timeoutText.setText( String.format(" %d", 
					this.dataPool.getDataTimeoutCount()) );

			this.dropText.setText( String.format(" %d", this.dataPool.getDropCount(1)));
			this.failText.setText( String.format(" %d", this.dataPool.getFailCount(1)));
			String a = String.format(" %d", this.dataPool.getPendingCount(1));
			this.pendingText.setText(a);
			String aa = "";
			// Throughput is labelled KB and, above 1000, divided by 1000 and labelled MB: 2,500
			// shows " 2.5 MB".
			if( this.dataPool.getThroughput() > 1000.0){
				aa = String.format(" %.1f MB", (double)(this.dataPool.getThroughput()/1000.0) );
			} else{
				aa = String.format(" %.1f KB", (float)(this.dataPool.getThroughput()));
			}
			this.throughputText.setText(aa);
			a = Integer.toString(this.dataPool.getFileProgress())+"%" ;
			// Direction 1 labels the file info as download (D); every other value labels it as
			// upload (U).
			if(this.dataPool.getFtpDirection() == 1){
				this.fileInfoTitle.setText("File Info(D)");
			} else {
				this.fileInfoTitle.setText("File Info(U)");
				}
			this.fileInfoText.setText(a);
			break;
		}
			
		case 2: {
			this.dataPool.getSuccessCount(2);
			this.dataPool.getDropCount(2);
			this.dataPool.getFailCount(2);

			// HTTP total is shown as done against target.
			this.totalCountText.setText( String.format(" %d / %d",
					this.dataPool.getHttpTotalCount(), this.dataPool.getHttpTargetCount()) );
			this.idleText.setText( String.format(" %3d / %d", 
					this.dataPool.getHttpIdleCount(), (int)(this.dataPool.getIdleTime(2)/1000L)) );
			this.setupText.setText( String.format(" ") );
			this.trafficText.setText( String.format(" %3d / %2.1f",
					this.dataPool.getHttpTrafficCount(), (float)this.dataPool.getTrafficTime(2) / 1000.0) );
			
			this.callStateText.setText(this.dataPool.getCallState(2));
			this.callStateText.setText(prefix+this.dataPool.getCallState(2));
			// URL position is shown against the URL count plus one: index 3 and count 4 give "  3/
			// 5".
			this.tryCountText.setText( String.format("%3d/%3d",
					this.dataPool.getHttpUrlIndex(), this.dataPool.getHttpUrlCount()+1) );
			this.successText.setText( String.format(" %d", 
					this.dataPool.getDataSuccessCount()) );
			this.timeoutText.setText( String.format(" %d", 
					this.dataPool.getDataTimeoutCount()) );

			this.dropText.setText( String.format(" %d", this.dataPool.getDropCount(2)));
			this.failText.setText( String.format(" %d", this.dataPool.getFailCount(2)));
			String.format(" %d", this.dataPool.getPendingCount(2));
			this.pendingText.setText(String.format(" 0"));
			this.throughputText.setText(String.format(" %.1f KB", (float)(this.dataPool.getHttpThroughput())));
			String b = "";
			// HTTP file size uses the same M, K and B thresholds as the throughput legend.
			if( this.dataPool.getHttpFileSize() > 1000000.0 ){
				b = String.format("%.1fM", (float)(this.dataPool.getHttpFileSize()/1000000.0) );					
			} else if( this.dataPool.getHttpFileSize() > 1000.0 ){
				b = String.format("%.1fK", (float)(this.dataPool.getHttpFileSize()/1000.0) );					
			} else {
				b = String.format("%.1fB", (float)this.dataPool.getHttpFileSize() );					
			}
			
			this.fileInfoText.setText(b);
			this.fileInfoTitle.setText("File Info");
			break;
		}
		case 3: {
			
			int error = this.dataPool.getSuccessCount(3)
			+ this.dataPool.getDropCount(3)+this.dataPool.getFailCount(3);

			this.totalCountText.setText( String.format(" %d", 
					this.dataPool.getVodTotalCount()) );
			this.idleText.setText( String.format(" %3d / %d",
					this.dataPool.getVodIdleCount(), (int)(this.dataPool.getIdleTime(3)/1000L)) );
			// The VOD setup count is always shown as 0; only the setup time comes from dataPool.
			this.setupText.setText( String.format(" %3d / %2.1f",
					0, (float)this.dataPool.getSetupTime(3) / 1000.0) );
			this.trafficText.setText( String.format(" %3d / %d",
					this.dataPool.getVodTrafficCount(), (int)(this.dataPool.getTrafficTime(3)/1000L)) );
			
			this.callStateText.setText(prefix+this.dataPool.getCallState(3));
			this.tryCountText.setText( String.format(" %3d / %3d",
					this.dataPool.getVodTotalCount(), error) );
			this.successText.setText( String.format(" %d", this.dataPool.getDataSuccessCount()) );
			this.timeoutText.setText( String.format(" %d", this.dataPool.getDataTimeoutCount()));

			this.dropText.setText( String.format(" %d", this.dataPool.getDropCount(3)));
			this.failText.setText( String.format(" %d", this.dataPool.getFailCount(3)));
			String.format(" %d", this.dataPool.getPendingCount(3));
			this.pendingText.setText(String.format(" 0"));
			String aaa = "";
			if( this.dataPool.getThroughput() > 1000.0){
				aaa = String.format(" %.1f MB", (double)(this.dataPool.getThroughput()/1000.0) );					
			} else{
				aaa = String.format(" %.1f KB", (float)(this.dataPool.getThroughput()));
			}
			this.throughputText.setText(aaa);

			// VOD file info joins progress and scaled size, so 45 and 3,200,000 give "45%(3.2M)".
			aaa = Integer.toString(this.dataPool.getFileProgress())+"%" ;
			if( this.dataPool.getVodFileSize() > 1000000.0 ){
				aaa = aaa + String.format("(%.1fM)", (float)(this.dataPool.getVodFileSize()/1000000.0) );					
			} else if( this.dataPool.getVodFileSize() > 1000.0 ){
				aaa = aaa + String.format("(%.1fK)", (float)(this.dataPool.getVodFileSize()/1000.0) );					
			} else {
				aaa = aaa + String.format("(%.1fB)", (float)this.dataPool.getVodFileSize() );					
			}
			
			this.fileInfoText.setText(aaa);
			this.fileInfoTitle.setText("File Info");
			
			break;
		}
		
		// Ping reads the counters of pingRecord directly. All other fields are fixed at "0" or
		// blank.
		case 4: {
			
			this.totalCountText.setText( String.format("0") );
			this.idleText.setText( String.format("0") );
			this.setupText.setText( String.format("0") );
			this.trafficText.setText( String.format("0") );
			
			this.callStateText.setText(String.format("0") );
			this.tryCountText.setText( String.format("%d", this.dataPool.pingRecord.sentCount));
			this.successText.setText( String.format("%d", this.dataPool.pingRecord.receivedCount));
			this.timeoutText.setText("0");

			this.dropText.setText( String.format("0"));
			this.failText.setText( String.format("%d", this.dataPool.pingRecord.lostCount));
			String.format("0");
			this.pendingText.setText(" ");
			this.throughputText.setText(" ");
			this.fileInfoText.setText(" ");
			
			break;
		}
		}
	}

	/**
	 * Text sizes follow the display mode (11 and 11 in mode 1, 15 and 12 otherwise), then the same
	 * SSID, BSSID and capability reads fill both the grid and the info panel. It also records the
	 * network type and frequency in wifiInfo. Any exception is logged and the remaining field
	 * updates are skipped.
	 */
	public final void updateWifiParameters() {
		try {
			if( this.dataPool.getDisplayMode() == 1 ) {
				ssidValue.setTextSize(11.0f);
				bssidValue.setTextSize(11.0f);
			} else {
				ssidValue.setTextSize(15.0f);
				bssidValue.setTextSize(12.0f);
			}
			String ssid = this.dataPool.getWifiSsid();
			String bssid = this.dataPool.getWifiBssid();
			int rssi = this.dataPool.getWifiRssi();
			int linkSpeed = this.dataPool.getWifiLinkSpeed();
			int frequency = this.dataPool.getWifiFrequency();
			String capabilities = this.dataPool.getWifiCapabilities();

			ssidLabel.setText("SSID");
			ssidValue.setText(ssid);
			bssidLabel.setText("BSSID");
			bssidValue.setText(bssid);
			rxLabel.setText("Rx");
			rxValue.setText(String.format("%d dBm", rssi));
			channelLabel.setText("Channel");
			// The frequency is turned into a channel number by globalDataPool.frequencyToChannel.
			channelValue.setText(String.format("%d", globalDataPool.frequencyToChannel(frequency)));
			authLabel.setText("Auth");
			authValue.setText(toSecurityLabel(capabilities));
			speedLabel.setText("Speed");
			speedValue.setText(String.format("%d Mpbs", linkSpeed));

			wifiInfo.networkType = this.dataPool.getNetworkType();
			wifiInfo.frequency = this.dataPool.getWifiFrequency();
			String freqText;
			// Unlike showConnectionDialog, this test is case-sensitive and accepts any type
			// containing "WIFI". A frequency of 2437 then shows as "2437(Ch n)", where n comes
			// from frequencyToChannel; other network types get a blank.
			if( wifiInfo.networkType != null && wifiInfo.networkType.contains("WIFI") ) {
				freqText = wifiInfo.frequency + "(Ch " + globalDataPool.frequencyToChannel(wifiInfo.frequency) + ")";
			} else {
				freqText = " ";
			}

			ssidInfoTitle.setText("SSID");
			bssidInfoTitle.setText("BSSID");
			authInfoTitle.setText("Auth");
			freqInfoTitle.setText("Freq(CH)");
			ssidInfoValue.setText(ssid);
			bssidInfoValue.setText(bssid);
			authInfoValue.setText(toSecurityLabel(capabilities));
			freqInfoValue.setText(freqText);
		} catch (Exception e) {
			Log.i("Tel", "[mainViewIdle]WIFIParametersUpdateData() Exp Err...." + e.getMessage());
		}
	}

	/**
	 * moveToEnd is called only while the route index is not -1. The panels and plan-move
	 * visibility are restored before the drawing is reset.
	 */
	public final void stopEstimate() {
		if( estimateView.getRouteIndex() != -1 ) {
			estimateView.moveToEnd();
		}
		setEstimateRunning(false);
		updatePlanMoveVisibility();
		estimateView.resetRouteState();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		dataPool = (globalDataPool)this.getApplication();	

		currentActivity = this;
		// Display mode 1 uses the standard layout; any other mode uses the HD layout, which must
		// define the same view ids.
		if( dataPool.getDisplayMode() == 1 ){
			setContentView(R.layout.layout_draw_estimate);
		} else {
			setContentView(R.layout.layout_draw_estimate_hd);
		}

		estimateView = (DrawEstimateView)findViewById(R.id.drawEstimateView);		
		estimateView.setDataPool(dataPool, this);
		
this.openRouteButton =  (ImageButton)this.findViewById(R.id.btn_img_estimate_open);
this.openRouteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_route_file_openroute));		
startPanel = (LinearLayout)this.findViewById(R.id.ll_estimate_start);
stopPanel = (LinearLayout)this.findViewById(R.id.ll_estimate_stop);

this.startButton = (Button)this.findViewById(R.id.btn_estimate_start);
this.stopButton = (Button)this.findViewById(R.id.btn_estimate_stop);
planMoveLayout = (LinearLayout)this.findViewById(R.id.ll_plan_move);
planMoveLayout.setOnClickListener(this.clickListener);
okButton = (Button)this.findViewById(R.id.bt_ok);
okButton.setOnClickListener(this.clickListener);
cancelButton = (Button)this.findViewById(R.id.bt_cancel);
cancelButton.setOnClickListener(this.clickListener);
		// Mybts Info LinearLayout		
ssidInfoTitle = (TextView)this.findViewById(R.id.tv_bts_t_info1);
bssidInfoTitle = (TextView)this.findViewById(R.id.tv_bssid_t_info);	
authInfoTitle = (TextView)this.findViewById(R.id.tv_sitename_info);
freqInfoTitle = (TextView)this.findViewById(R.id.tv_siteinfo_info);
siteInfo2Title = (TextView)this.findViewById(R.id.tv_siteinfo2_info);		
ssidInfoValue = (TextView)this.findViewById(R.id.tv_bts_v_info1);
bssidInfoValue = (TextView)this.findViewById(R.id.tv_bssid_v_info);
authInfoValue = (TextView)this.findViewById(R.id.tv_sitename_v_info);
freqInfoValue = (TextView)this.findViewById(R.id.tv_siteinfo_v_info);		
siteInfo2Value = (TextView)this.findViewById(R.id.tv_siteinfo2_v_info);		
		// legend
legendColorViews[0] = (TextView)this.findViewById(R.id.tv_legend_color_1);
legendColorViews[1] = (TextView)this.findViewById(R.id.tv_legend_color_2);
legendColorViews[2] = (TextView)this.findViewById(R.id.tv_legend_color_3);
legendColorViews[3] = (TextView)this.findViewById(R.id.tv_legend_color_4);
legendColorViews[4] = (TextView)this.findViewById(R.id.tv_legend_color_5);
legendColorViews[5] = (TextView)this.findViewById(R.id.tv_legend_color_6);
legendColorViews[6] = (TextView)this.findViewById(R.id.tv_legend_color_7);
legendText1 = (TextView)this.findViewById(R.id.tv_legend_text1);
legendText2 = (TextView)this.findViewById(R.id.tv_legend_text2);
legendText3 = (TextView)this.findViewById(R.id.tv_legend_text3);
this.openRouteButton.setOnClickListener(new LoadRouteDataClickListener(this));

this.startButton.setOnClickListener( new DrawEstimateClickListener(this) );
this.stopButton.setOnClickListener( new DrawEstimateClickListener2(this) );

parameterSpinner = (Spinner)findViewById(R.id.sp_parameter);
ArrayAdapter<CharSequence> adapter ;

// The listed network states use the LTE-styled spinner item layouts, and every other state uses
// the platform layouts. Both branches load the same string array, so only the spinner's look
// differs.
switch( dataPool.getNetworkState() ) {
case 9:
case 11:
case 12:
case 14:
case 15:
case 16:
case 17:
case 18:
case 19:
case 22:
case 23:
case 24:
case 25:
case 26:
case 27:
case 28:
case 29:
case 30:
case 31:
case 32:
case 33:
case 34:
case 35:
case 36:
case 37:
case 38:
case 39:
case 40:
case 41:
case 42:
case 43:
case 44:
adapter = ArrayAdapter.createFromResource(
		this,
		R.array.arr_str_legend_types_wifi,
		R.layout.simple_spinner_item_lte
		);
adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_lte);
parameterSpinner.setSelection(0);
break;

default:
	adapter = ArrayAdapter.createFromResource(
			this,
			R.array.arr_str_legend_types_wifi,
			android.R.layout.simple_spinner_item
			);
	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	parameterSpinner.setSelection(0);
	break;
}


parameterSpinner.setAdapter(adapter);
parameterSpinner.setOnItemSelectedListener( new EstimateSpinnerListener(this) );
	
statisticsButton = (Button)this.findViewById(R.id.BT_STATISTICS);
rfParametersButton = (Button)this.findViewById(R.id.BT_RFParameters);
		 
statisticsButton.setOnClickListener(this.clickListener);
rfParametersButton.setOnClickListener(this.clickListener);	
rfParametersLayout = (LinearLayout)this.findViewById(R.id.ll_rf_parameters);
callStatisticsLayout = (RelativeLayout)this.findViewById(R.id.ll_call_statistics);
callStatisticsLayout2 = (RelativeLayout)this.findViewById(R.id.ll_call_statistics2);
info3gLayout = (LinearLayout)this.findViewById(R.id.ll_3G_info);
lteInfoLayout = (LinearLayout)this.findViewById(R.id.ll_lte_info);
info3gLayout1 = (LinearLayout)this.findViewById(R.id.ll_3G_info1);
lteInfoLayout1 = (LinearLayout)this.findViewById(R.id.ll_lte_info1);
					
			    
//통화
callKindText = (TextView)this.findViewById(R.id.tv_call_kind);
totalCountText = (TextView)this.findViewById(R.id.tv_tot_cnt);
idleText = (TextView)this.findViewById(R.id.tv_idle);
setupText = (TextView)this.findViewById(R.id.tv_setup);
trafficText = (TextView)this.findViewById(R.id.tv_traffic);

callStateText = (TextView)this.findViewById(R.id.tv_call_state);
tryCountText = (TextView)this.findViewById(R.id.tv_try_cnt);
successText = (TextView)this.findViewById(R.id.tv_success);
timeoutText = (TextView)this.findViewById(R.id.tv_timeout);

dropText = (TextView)this.findViewById(R.id.tv_drop);
failText = (TextView)this.findViewById(R.id.tv_fail);
pendingText = (TextView)this.findViewById(R.id.tv_pending);
throughputText = (TextView)this.findViewById(R.id.tv_throughput);
fileInfoText = (TextView)this.findViewById(R.id.tv_fileInfo);
fileInfoTitle = (TextView)this.findViewById(R.id.tv_fileInfo_title);



/*----------------------- WIFI ----------------------------*/
ssidLabel = (TextView)findViewById(R.id.tv_3Ggraph_title1);
bssidLabel = (TextView)findViewById(R.id.tv_3Ggraph_title2);
rxLabel = (TextView)findViewById(R.id.tv_3Ggraph_title3);
channelLabel = (TextView)findViewById(R.id.tv_3Ggraph_title4);
authLabel = (TextView)findViewById(R.id.tv_3Ggraph_title5);
speedLabel = (TextView)findViewById(R.id.tv_3Ggraph_title6);

graphTitle7 = (TextView)findViewById(R.id.tv_3Ggraph_title7);
graphTitle8 = (TextView)findViewById(R.id.tv_3Ggraph_title8);
graphTitle9 = (TextView)findViewById(R.id.tv_3Ggraph_title9);

ssidValue= (TextView)findViewById(R.id.tv_3Ggraph_value1);
bssidValue= (TextView)findViewById(R.id.tv_3Ggraph_value2);

rxValue= (TextView)findViewById(R.id.tv_3Ggraph_value3);
channelValue= (TextView)findViewById(R.id.tv_3Ggraph_value4);
authValue= (TextView)findViewById(R.id.tv_3Ggraph_value5);
speedValue= (TextView)findViewById(R.id.tv_3Ggraph_value6);

graphValue7 = (TextView)findViewById(R.id.tv_3Ggraph_value7);
graphValue8 = (TextView)findViewById(R.id.tv_3Ggraph_value8);
graphValue9 = (TextView)findViewById(R.id.tv_3Ggraph_value9);


//정보 통계 쓰레드 시작
try{										
	// The thread is marked daemon, and a failure to start it is only logged, so the screen still
	// opens without it.
	Thread workerThread = new Thread(null, statisticsWorker, "Background[callStatistics_RfParametersThreadProcessing]");		
	workerThread.setDaemon(true);
	workerThread.start();

}			
catch(Exception e)
{
	Log.i("Net","callStatistics_RfParametersThreadProcessing Exp Err..."+e.getMessage());
}


		}

@Override
protected void onDestroy() {

// Both shared images are recycled when the screen is destroyed.
BitmapHolder.recycleImage();
	BitmapHolder.recycleRgb565Image();

	// currentActivity is cleared only if it still points here, so a newer instance created before
	// this one is destroyed keeps its reference.
	if( currentActivity == this ) {
		currentActivity = null;
	}
	super.onDestroy();

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean _res = true;

		// Only the first back press is handled here; repeats and other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			// Tracking lets onKeyUp recognise the matching release and consume it.
			event.startTracking();
			
			
			// With no back handler registered, a run state of 1 shows an information dialog with
			// only Close; otherwise a confirmation dialog is shown whose Yes goes to
			// DrawEstimateSendListener. With a handler, message 1 with arguments 0 and -1 is sent
			// to it instead.
			if (!dataPool.hasBackHandler()) {
				if (dataPool.getRunState() == 1) {
					new AlertDialog.Builder(this)
					.setTitle(getString(R.string.alert_3))
					.setMessage(getString(R.string.alert_4))
	          		                   .setIcon(R.drawable.icon)
					.setPositiveButton("Close",null).show();
				} else {
					new AlertDialog.Builder(this)
					.setMessage(getString(R.string.alert_2))
					.setPositiveButton("Yes",new DrawEstimateSendListener(this)).setNegativeButton("No",null).show();

				}
				
			} else {
				dataPool.getBackHandler().obtainMessage(1, 0, -1).sendToTarget(); 
			}
	        } else {
			_res = super.onKeyDown(keyCode, event);
		}
		// Returning true for the handled back press keeps the default back action from running.
		return _res;

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consuming the tracked, uncancelled back release stops the default key-up handling from
		// acting on the back key a second time.
		return ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event
				.isCanceled()) || super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch is consumed.
		return true;
	}  

	
/**
 * evveNex.appContext must hold a evveNex instance, or this cast throws on pause.
 */
@Override
protected void onPause() {
		// The panel on evveNex.appContext is enabled again whenever this screen leaves the
		// foreground.
		super.onPause();
((evveNex) evveNex.appContext).setPanelEnabled(true);
	}

@Override
protected void onResume() {
((evveNex) evveNex.appContext).setPanelEnabled(false);
dataPool.setMeasureMode(globalDataPool.getDefaultMeasureMode());
		
// The pending flag is cleared only after default.route has been loaded, so each pending request
// triggers one reload.
if( dataPool.isRouteReloadPending() ) {
	estimateView.loadRoute("default.route");
	dataPool.setRouteReloadPending(false);
		}
updatePlanMoveVisibility();
int selectedNetwork = dataPool.getLegendType();
		
String connectedNetwork = dataPool.getNetworkType();
// On Wi-Fi, spinner item 1 is selected unless the legend type is 2. On other networks, legend
// types outside 5 to 8, except 2, switch the spinner to item 5: type 3 is moved to 5, while types
// 6 and 2 are kept.
if( connectedNetwork != null && connectedNetwork.equalsIgnoreCase("WIFI") ){
	if( selectedNetwork != 2 ){
			parameterSpinner.setSelection(1);
		}
} else if(   ( selectedNetwork < 5 || selectedNetwork > 8 ) 
			&& selectedNetwork != 2 ){
		parameterSpinner.setSelection(5);
	}

// super.onResume runs last, after the panel, route and spinner state have been restored.
super.onResume();
	}

	}
