/*
 * Shows one list row for each analyzed call event held in the shared globalDataPool, with a text
 * summary and a result icon. onCreate sets up the layout and buttons and starts loadTask on a
 * background thread. requestRefresh posts an empty message to handler after 100 ms.
 * loadCallHistory reads the rows, turns each row's call kind and call state into a result code,
 * formats that row's fields according to the data pool's network mode, and binds the rows through
 * a SimpleAdapter. It shows a dialog when there are no rows. The back key opens a confirmation
 * dialog instead of closing the screen.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ResultCallHistory extends ListActivity {
	LinearLayout container;
	globalDataPool dataPool;
	
	Thread thread = null;
	
	TextView wifiNameText = null;
	Button captureButton = null;
	Button nextButton = null;
	
	private Runnable loadTask = new ResultHistoryRunnable(this);
	Handler handler = new ResultHistoryHandler(this);
	
	View.OnClickListener clickListener = new CallHistoryClickListener(this);

	/**
	 * Message what=0 is sent with a 100 ms delay; any failure to post is only logged.
	 */
	static void requestRefresh(ResultCallHistory history) {
		try {
			history.handler.sendEmptyMessageDelayed(0, 100L);
		} catch (Exception e) {
			Log.i("Tel", "DebugScreenInfoProcessing Exception error...!!");
		}
	}
		
	/**
	 * Sets the adapter and may show a dialog, so it must run on the UI thread. Errors while
	 * reading rows are caught by the innermost handler, so the method still reaches enableButton =
	 * true and returns true after logging them.
	 */
	final boolean loadCallHistory() {
		boolean enableButton = false;
		
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		try  {
			// Declared outside the loop. A row whose column 8 is filled under a network mode other
			// than 0 to 2 therefore reuses the previous row's text, or "" for the first row.
			String strdisp = "";
			try  {
				try  {
					// Each row is read by position: 0 index, 1 call kind, 2 count, 3 call state, 6
					// channel, then 7 to 10 and 14 to 16. A row shorter than 17 entries throws,
					// which stops the whole loop before setListAdapter is called.
					ArrayList<ArrayList<String>> analyzedCallEvent = dataPool.getAnalyzedCallEvents();
					int totalRowCount = analyzedCallEvent.size();
					for ( int i = 0; i < totalRowCount; i++ ) {
						String strIndex = analyzedCallEvent.get(i).get(0);
						String strCallKind = analyzedCallEvent.get(i).get(1);
						String strCount = analyzedCallEvent.get(i).get(2);
						String strCallState = analyzedCallEvent.get(i).get(3);
						analyzedCallEvent.get(i).get(4);
						analyzedCallEvent.get(i).get(5);
						String strChannel = analyzedCallEvent.get(i).get(6);					
			            // Four exact channel values get an ordinal suffix, e.g. "10836" becomes
			            // "10836(2nd)"; any other value is shown unchanged.
			            if ( strChannel.equalsIgnoreCase("10812") )	{
			            	strChannel = String.format("%s(1st)", strChannel);
			    		} else if ( strChannel.equalsIgnoreCase("10836") )	{
			            	strChannel = String.format("%s(2nd)", strChannel);
			    		} else if ( strChannel.equalsIgnoreCase("10787") )	{
			            	strChannel = String.format("%s(3rd)", strChannel);
			    		} else if ( strChannel.equalsIgnoreCase("10763") )	{
			            	strChannel = String.format("%s(4th)", strChannel);
			    		}
						
						String strStartLong = analyzedCallEvent.get(i).get(7);
						String strEndLong = analyzedCallEvent.get(i).get(8);
						
						String strSINR = analyzedCallEvent.get(i).get(14);
						String strTxPwr = analyzedCallEvent.get(i).get(15);
						String strTxAdj = analyzedCallEvent.get(i).get(16);

						String strEcio;
						String strRSCP;
						// Columns 9 and 10 are read only when column 8 is non-null and not a
						// single space; otherwise single-space placeholders are used.
						if ( strEndLong != null && !strEndLong.equalsIgnoreCase(" ") ) {
							strEcio = analyzedCallEvent.get(i).get(9);
							strRSCP = analyzedCallEvent.get(i).get(10);
						} else {
							strRSCP = " ";
							strEcio = " ";
						}
						
						// 0:Succ, 1:Drop, 2:Fail, 3:Pend, 4:ETC
						int callResult = 0;
						// A non-numeric kind or state throws NumberFormatException, which the
						// inner catch logs, and the list is then left unbound.
						int callKind = Integer.parseInt(strCallKind);
						int callEnd = Integer.parseInt(strCallState);

						Log.i("Tel", String.format("2...[Call_EventAnalysis]CallKind=%d, CallState=%d", callKind, callEnd) );
						// Each call kind has its own table from call state to result code.
						// Example: kind 1 with state 7 gives 1 (Drop), and kind 0 with state 5
						// gives 0 (Succ). An unlisted kind, or kind 4 with state 1, keeps the
						// initial 0.
						switch ( callKind ) {
						case 0:
							switch (callEnd) {							
							case 2:
								callResult = 1;
								break;
							case 3:
								callResult = 2;
								break;
							case 5:
								callResult = 0;
								break;
							default:
								callResult = 4;
								break;
							}
							break;
						case 1:
							switch (callEnd) {
							case 3:
								callResult = 0;
								break;
							case 4:
								callResult = 0;
								break;
							case 5:
								callResult = 2;
								break;
							case 6:
								callResult = 2;
								break;
							case 7:
								callResult = 1;
								break;
							case 10:
								callResult = 3;
								break;
							default:
								callResult = 4;
								break;
							}
							break;
						case 2:
							switch (callEnd) {
							case 3:
								callResult = 0;
								break;
							case 4:
								callResult = 0;
								break;
							case 5:
								callResult = 2;
								break;
							case 7:
								callResult = 1;
								break;
							default:
								callResult = 4;
								break;
							}
							break;
						case 3:
							switch (callEnd) {
							case 3:
								callResult = 0;
								break;
							case 4:
								callResult = 0;
								break;
							case 5:
								callResult = 2;
								break;
							case 7:
								callResult = 1;
								break;
							default:
								callResult = 4;
								break;
							}
							break;
						case 4:
							switch (callEnd) {
							case 1:
								break;
							case 2:
								callResult = 0;
								break;
							case 3:
								callResult = 2;
								break;
							default:
								callResult = 4;
								break;
							}
							break;
						default:
							break;
						}
						
						String strCallResult;
						int callImage;
						// Code 2 is labelled "Lost" for call kind 4 and "Fail" for the others. Any
						// other code gives "ETC" with image 0, so that row has no icon resource.
						switch (callResult) {
						case 0:
							strCallResult = "Succ";
							callImage = R.drawable.succ;
							break;
						case 1:
							strCallResult = "Drop";
							callImage = R.drawable.drop;
							break;
						case 2:
							if ( callKind == 4 )  {
								strCallResult = "Lost";
							} else {
								strCallResult = "Fail";
							}
							callImage = R.drawable.fail;
							break;
						case 3:
							strCallResult = "Pend";
							callImage = R.drawable.pend;
							break;
						default:
							strCallResult = "ETC";
							callImage = 0;
							break;
						}
						
						// A blank column 8 gives the short one-line form; %S prints the arguments
						// in upper case.
						if ( strEndLong == null || strEndLong.equalsIgnoreCase(" ") ) {
							strdisp =  String.format("%S, Count:%S,Event:%S", 
									strIndex,
									strCount,
									strCallResult);
						}  else {
							String strdisp1, strdisp2, strdisp3;
							
							// The same columns carry different labels per mode. Mode 0 shows
							// columns 7 to 10 as RSSI/PSC/EcIo/RSCP along with the channel. Mode 1
							// shows columns 7, 9 and 10 plus 14 to 16. Mode 2 spreads columns 7 to
							// 10 and 16 over three lines.
							switch ( dataPool.getNetworkMode() ) {
							case 0:
								strdisp1 = String.format("%S,Count:%S\r\nEvent:%S, FA:%s", 
										strIndex,
										strCount,
										strCallResult,
										strChannel
										);
								strdisp2 = String.format("RSSI:%S, PSC:%S, EcIo:%S, RSCP:%S", 
										strStartLong,
										strEndLong,
										strEcio,
										strRSCP
										);
								strdisp3 = String.format("%s\r\n%s", strdisp1, strdisp2);
								strdisp = strdisp3;
								break;
							case 1:
								strdisp1 = String.format("%S,Count:%S\r\nEvent:%S, RSSI:%S, RSRP:%S, RSRQ:%S", 
										strIndex,
										strCount,
										strCallResult,
										strStartLong,
										strEcio,
										strRSCP
										);
								strdisp2 = String.format("SINR:%S, Tx Pwr:%S, Tx Adj:%S", 
										strSINR,
										strTxPwr,
										strTxAdj
										);
								strdisp3 = String.format("%s\r\n%s", strdisp1, strdisp2);
								strdisp = strdisp3;
								break;
							case 2:
								strdisp1 = String.format("%S,Count:%S\r\nEvent:%S, RSSI:%s", 
										strIndex,
										strCount,
										strCallResult,
										strStartLong
										);
								strdisp2 = String.format("Channel:%S, SSID:%S", 
										strEndLong,
										strRSCP
										);
								strdisp3 = String.format("BSSID:%S, Speed:%S", 
										strEcio,
										strTxAdj
										);
								strdisp = String.format("%s\r\n%s\r\n%s", strdisp1, strdisp2, strdisp3);
								break;
							default:
								break;
							}
						}
											
						// The col1 text and the col2 drawable id are bound to text1 and icon by
						// the adapter below.
						HashMap<String, Object> map = new HashMap<String, Object>();
						
						map.put("col1", strdisp);
						map.put("col2", callImage);
						listItem.add(map);
					}
					
					SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
							android.R.layout.activity_list_item,				// ListItem FrameWork
							new String[] {"col1", "col2"},
							new int[] {android.R.id.text1, android.R.id.icon}
					);
					setListAdapter(listItemAdapter);
					
					// With no rows, the adapter is still set with an empty list, the data pool is
					// notified, and a dialog reports it.
					if ( totalRowCount == 0 )
					{
						globalDataPool.notifyEmptyReport();
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setTitle("Result Call History");
						builder.setMessage("No Call Count...");
						builder.setPositiveButton("OK", new CallHistoryNoopListener(this));
						AlertDialog dialog = builder.create();
						dialog.show();
					} 
				}
				catch (Exception e) {
					Log.i("Tel", "[ResultCallHistory]getgArrayReportData() Exception Erro..." + e.getMessage());
				}
				enableButton = true;
			} catch (Exception e) {
				Log.i("Tel", "[ResultCallHistory] CallHistoryOpen() Exception Error...");
				enableButton = false;
			}
		} catch (Exception e) {
			Log.i("Tel", "[viewMapGoogleAct] BsExcelOpen() Exception Error...");
			enableButton = false;
		}
		return (enableButton);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		dataPool = (globalDataPool) getApplication();
		
		setContentView(R.layout.result_callhistory_hd);
		
		container = (LinearLayout) findViewById(R.id.callhistory_container);
		
		wifiNameText = (TextView) findViewById(R.id.tv_wifi_name);
		nextButton = (Button) findViewById(R.id.btn_report);
		captureButton = (Button) findViewById(R.id.btn_capture);
		
		captureButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		
		wifiNameText.setText("Report");
		nextButton.setText("Next");
		nextButton.setVisibility(View.GONE);
		
		// loadTask runs on a plain, non-daemon thread that is started once for each created
		// activity.
		thread = new Thread(null, loadTask, "Background");
		thread.start();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	    // Only the first press, not auto-repeats, opens the dialog; startTracking lets the later
	    // key-up be tracked, and returning true consumes the press so the dialog's buttons decide
	    // what happens.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        event.startTracking();
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Analysis Close");
			builder.setMessage("Do you want analysis close?");
			builder.setPositiveButton("OK", new CallHistoryExitListener(this));
			builder.setNegativeButton("Cancel", new CallHistoryCancelListener(this));
			builder.create().show();
			return true;
		}
	    return super.onKeyDown(keyCode, event);
	}
	  
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every released key code is recorded first. The back release is then consumed, so the
		// default back handling never finishes the activity.
		dataPool.setLastKeyCode(keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public void onResume() {
		super.onResume();		
		Log.i("Tel", "[ResultCallHistory] onResume()...");
		// Portrait orientation is requested again on every resume.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
