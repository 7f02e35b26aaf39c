/*
 * Edits six Wi-Fi SSID strings and saves them, with other Wi-Fi scan settings, to a file on
 * external storage. onCreate binds the six edit boxes by index, onResume copies each non-null SSID
 * from the application into its box, and onPause writes every box back to the application and then
 * rewrites the Wi-Fi level file. The file gets four comma-separated records, WiFiLevel, ScanTime,
 * ScanSSID and WiFiOption, each ended by CRLF. They are written through the shared fos stream by
 * Write_NetworkFILEData and closed by Close_NetworkFILEData.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class menu_wifi_ssid_set extends Activity{
	globalDataPool application;

	/**
	 * Index i in strSSID, ed_ctrl and the application's SSID values refers to the same slot, 0 to
	 * 5.
	 */
	String[] strSSID = new String[6];				// SSID0 ~ SSID5 Save Area
	EditText[] ed_ctrl = new EditText[6];			// SSID0 ~ SSID5 Edit Area
	
	// SDCard WiFi AP Scan Level Record!!
	FileOutputStream fos = null;				// SD Card File
	File planFile = null;

	@Override
	public void onCreate (Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		application = (globalDataPool)this.getApplication();
				
  	    setContentView(R.layout.wifi_ssid_set_view_hd);
  	    TextView ctrl = (TextView)findViewById(R.id.net_info_title);
           
        String strLang = getResources().getConfiguration().locale.getDisplayLanguage(); 
        // When the display language name matches a fixed string, the title is replaced by fixed
        // text; otherwise the layout's title stays.
        if(strLang.equalsIgnoreCase(new String("\ufffd\u0471\ufffd\ufffd\ufffd")))
			ctrl.setText("Wi-Fi AP SSID \ufffd\u02fb\ufffd \u0170\ufffd\ufffd\ufffd\ufffd");
        
        // Boxes are stored by index so onResume and onPause can loop over slots 0 to 5.
        ed_ctrl[0] = (EditText)findViewById(R.id.ed_input_edit1);
        ed_ctrl[1] = (EditText)findViewById(R.id.ed_input_edit2);
        ed_ctrl[2] = (EditText)findViewById(R.id.ed_input_edit3);
        ed_ctrl[3] = (EditText)findViewById(R.id.ed_input_edit4);
        ed_ctrl[4] = (EditText)findViewById(R.id.ed_input_edit5);
        ed_ctrl[5] = (EditText)findViewById(R.id.ed_input_edit6);
	}
	
	/**
	 * Same Back handling as the other setup screens: a first press is consumed and either messages
	 * the function handler, alerts when the connect state is 1, or asks before finishing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rc = true;
  		
  	      if ((keyCode==KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
				event.startTracking();
								
  				if(application.isFunctionRunning())
  					application.getFunctionHandler().obtainMessage(1, 0, -1).sendToTarget();
	 			else { 
		            	 if (application.getConnectState() == 1) {		                     
		            		 new AlertDialog.Builder(this)
		                 	.setTitle(getString(R.string.alert_3))        
		                 	.setMessage(getString(R.string.alert_4))
		                 	.setIcon(R.drawable.icon)
		                 	.setPositiveButton("Close", null)
		                 	.show();
		            	 }
	 				 else
	 				 {
		            	 new AlertDialog.Builder(this)
		                 .setMessage(getString(R.string.alert_2))    
		                 .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		                     public void onClick(DialogInterface dialog, int whichButton) {
		                         finish();          
		                     }

		                 })
		                 .setNegativeButton("No", null)
		                 .show();
	 				 }
  				}
  	      } else {
  	    	  rc =  super.onKeyDown(keyCode, event);
  	      }
  	      return rc;
  	}      
  	/**
  	 * Consuming the tracked Back release keeps the default Back action from finishing the screen.
  	 */
  	public boolean onKeyUp(int keyCode, KeyEvent event) {
  		return (event.KEYCODE_BACK == keyCode)&&event.isTracking()&&!event.isCanceled() ?true
  					: super.onKeyUp(keyCode, event);
  	}
    
    @Override
    public void onResume() {
    	
    	for ( int i=0; i < 6; i++ )
    	{
    		strSSID[i] = application.getStrWIFISSDIScanValue(i);
    		
    		// A null stored SSID leaves that box as it is, so the layout's own text shows.
    		if ( strSSID[i] != null )
     			ed_ctrl[i].setText(strSSID[i]);
    		
    		Log.i("Tel", String.format("[Init]application.getStrWIFISSDIScanValue(%d)=%s", i, application.getStrWIFISSDIScanValue(i)));
    	}
    		
        super.onResume();
    }
    
    @Override
    public void onPause() {
    	  	
    	super.onPause();
    	
    	String strSSIDValue;
    	
    	for ( int i=0; i < 6; i++ )
    	{
    		// Each box is saved, empty ones included, so clearing a box clears that stored SSID.
    		strSSIDValue = ed_ctrl[i].getText().toString();
    		if ( strSSIDValue != null )
    		{
    			application.setStrWIFISSDIScanValue(strSSIDValue, i);
    			Log.i("Tel", String.format("[onPause]application.getStrWIFISSDIScanValue(%d)=%s", i, application.getStrWIFISSDIScanValue(i)));
    		}
    	}
    	
    	// SSID WiFi Scan Record 
    	String strStrageFile;
    	
    	// Only the SPOT-WiFi folder is created here; the file path comes from
    	// getWifiLevelFilePath, and FileOutputStream truncates any existing file.
    	strStrageFile = application.getWifiLevelFilePath();
    	
    	try{
			try{
				String wifiPath = application.getExternalPath() + "/SPOT-WiFi";
				File spotWifiDir = new File(wifiPath);
				if (!spotWifiDir.exists()) {
					spotWifiDir.mkdir();
				}
			}
			catch ( Exception e){
				Log.i("Tel", "WIFILevelFileCreate()....");
			}
						
	   		planFile = new File(strStrageFile);
	   		
	   		Log.i("Tel", "strSaveFilePath= " + strStrageFile);
	   		fos = new FileOutputStream(planFile);
			} catch (FileNotFoundException e) {
				Log.i("Tel", "File Not Found." + e.getMessage());
			} catch (SecurityException e) {
				Log.i("Tel", "Security Exception");
			} 
		    catch ( Exception e){
				Log.i("Tel", e.getMessage());
			}
						
		    // Write File!!
	        byte [] buf;
	        String strMessage;
    		      	
    		try {
    			// 1. WiFi Level Write!
   		    	strMessage = String.format("WiFiLevel,%s,%s,", application.getWifiLevelLow(), application.getWifiLevelHigh());

   		    	buf = strMessage.getBytes();
   		    	// The length passed is the character count, so only that many leading bytes of buf
   		    	// are written; it equals the byte count when each character encodes to one byte.
   		    	Write_NetworkFILEData(buf, strMessage.length());
   		    			    			   			
   		    	strMessage = "\r\n";
   		    	buf = strMessage.getBytes();
   		    	Write_NetworkFILEData(buf, strMessage.length());
   		    	
   		    	// 2. Scan Time Write!
   		    	strMessage = String.format("ScanTime,%s,", application.getScanTime());

   		    	buf = strMessage.getBytes();
   		    	Write_NetworkFILEData(buf, strMessage.length());
   		    			    			   			
   		    	strMessage = "\r\n";
   		    	buf = strMessage.getBytes();
   		    	Write_NetworkFILEData(buf, strMessage.length());
   		    		   		    	
   		    	// 3. Scan SSID Write!
   		    	strMessage = String.format("ScanSSID,%s,%s,%s,%s,%s,%s,", application.getStrWIFISSDIScanValue(0), application.getStrWIFISSDIScanValue(1), application.getStrWIFISSDIScanValue(2), application.getStrWIFISSDIScanValue(3), application.getStrWIFISSDIScanValue(4), application.getStrWIFISSDIScanValue(5));

  		    	buf = strMessage.getBytes();
  		    	// This record passes buf.length, so SSIDs whose characters take more than one byte
  		    	// are written in full.
  		    	Write_NetworkFILEData(buf, buf.length);
  		    			    			   			
  		    	strMessage = "\r\n";
  		    	buf = strMessage.getBytes();
  		    	Write_NetworkFILEData(buf, strMessage.length());

  		    	// 4. WiFi Option Write!
  		    	strMessage = String.format("WiFiOption,%d,", application.getWifiOption());

  		    	buf = strMessage.getBytes();
  		    	Write_NetworkFILEData(buf, strMessage.length());

  		    	strMessage = "\r\n";
  		    	buf = strMessage.getBytes();
  		    	Write_NetworkFILEData(buf, strMessage.length());
   		    		   		    		   		    		   		    	
   			} catch ( Exception e){
   	   			// Write_NetworkFILEData logs its own write failures, so this handler sees only
   	   			// errors from formatting or copying; it closes the stream, and the final close
   	   			// below still runs.
   	   			Log.i("Tel", "PlanSaveException= " + e);	
   	   			
   	   			Close_NetworkFILEData();
   	   			try {
   	   				Thread.sleep(100);
   	   			} catch ( Exception e1 ){}
   			}
    		
    		// The 100 ms pause comes after every record is written and before the last close.
    		SystemClock.sleep(100);
        	Close_NetworkFILEData();
    }
    
    /**
     * Closes fos and logs any failure instead of throwing it, so onPause carries on.
     */
    private void Close_NetworkFILEData()
    {
    	try {
    		fos.close();
    		Log.i("Tel", "file close success");
    		
    		} catch (FileNotFoundException e) {
    			Log.i("Tel", "[WIFILevelFileClose]" + e.getMessage());
    	    
    		} catch (SecurityException e) {
    			Log.i("Tel", "Security Exception");
    		} 
    	    catch ( Exception e){
    			Log.i("Tel", "" + e.getMessage());
    		}	
       	}
       
    /**
     * Writes the first len bytes of buf to fos through a new copy, then sleeps 10 ms; len must not
     * exceed buf.length, since the copy runs outside the try and would throw to the caller. Write
     * failures, including a null fos after a failed open, are logged and that record is skipped.
     */
    private void Write_NetworkFILEData(byte [] buf, int len)
    {
    	byte [] temp;
    	
    	temp = new byte [len];
		System.arraycopy(buf,0,temp,0,len);
    					
    	try {
    		fos.write(temp);
    		Thread.sleep(10);	   	
    		} catch (FileNotFoundException e) {
    			Log.i("Tel", "File Not Found." + e.getMessage());
    		} 
    		catch (SecurityException e) {
    			Log.i("Tel", "Security Exception");
   			} 
		    catch ( Exception e){
		    	Log.i("Tel", "" + e.getMessage());
    	}
    }

}
