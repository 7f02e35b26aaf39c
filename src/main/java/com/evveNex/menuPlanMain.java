/*
 * Edits a test plan on a settings screen: two radio buttons choose the network (WCDMA or Wi-Fi)
 * and six choose a test item, and the choice is kept both in a plan file on external storage and
 * in the application-wide globalDataPool. onCreate binds the views and fills them from the plan
 * file, and onResume resets them to defaults and reloads the file so saved values win. onPause
 * pushes the selection into the data pool, switches Wi-Fi and mobile data through applySettings,
 * and rewrites the plan as one comma-separated line. The back key is intercepted and, depending on
 * the pool's state, either signals the pool's handler or shows a dialog.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.StringTokenizer;

public class menuPlanMain extends Activity {
	
	/**
	 * Items of the list shown by showMapTypeDialog; the picked position is handled by
	 * MainChoiceListener.
	 */
	static final String [] mapTypes = new String[] {
	    "Outdoor", "Inbuilding"
	};
	
	/**
	 * Static, so it holds whichever instance last ran onCreate.
	 */
	public static Context activityContext;
	
	globalDataPool dataPool;
	Button [] buttons;
	RadioButton wcdmaButton;
	RadioButton wifiButton;
	/**
	 * Indexed 0 rb_voice, 1 rb_ftp, 2 rb_http, 3 rb_vod, 4 rb_scenario, 5 rb_ping, as wired in
	 * onCreate; this order is the order of flags in the plan file and of the cases in
	 * applySettings and onPause.
	 */
	RadioButton [] testButtons = null;
	
	/**
	 * Passed as the last argument of writeBytes, codeOne makes it append a comma separator after
	 * the data.
	 */
	final int codeOne = 1, codeTwo = 2, codeThree = 3;
	final int codeFour = 4, codeFive = 5;
	final int modeOne = 1, modeTwo = 2;
	
	String sdPath;
	String folderPath = "", planName = "";
	String tempPath = "", tempName = "";
	
	/**
	 * Opened fresh in each onPause, written by savePlan and closed by closePlanFile.
	 */
	File planFile = null;
	FileOutputStream planOutput;
	
	public int mode;
	View.OnClickListener clickListener = new MainMenuClickListener(this);
		
	/**
	 * Copies the file at the pool's source path to its destination path, both looked up with index
	 * 5, in 1 KB chunks; savePlan runs it after a write error, and any exception is only logged.
	 */
	private void copyFile3() {
		String srPath = dataPool.getSrFilePath(sdPath, 5);
		String dtPath = dataPool.getDtFilePath(sdPath, 5);
				
		FileInputStream fis;
		FileOutputStream fos;
		
		File dtFile;
		File srFile;
		
		Log.i("Tel", "[menuPlanMain]srFile="+srPath +  "");
		Log.i("Tel", "[menuPlanMain]dtFile="+dtPath +  "");
		
		try {
		  srFile = new File(srPath);
		  dtFile = new File(dtPath);
		  		  
		  fis = new FileInputStream(srFile);
		  fos = new FileOutputStream(dtFile);
		  
		  byte[] buff = new byte[1024];
		  
		  int read = 0;
		  
		  // Only the bytes actually read are written, so a final partial chunk is not padded; read
		  // returns -1 at end of file, which ends the loop.
		  while((read = fis.read(buff)) > 0) {
			  fos.write(buff, 0, read);
		  }

		  fis.close();
		  fos.close();
		  
		  Log.i("Tel", "File write error and origination file copy complete!!");
		  
		} catch (Exception e) {
			Log.i("Tel", "[menuPlanMain]copyFile() Exception Error..." + e.getMessage());
		}
	}
		
	/**
	 * Sets the button states from a plan file whose lines look like PLANMAIN,1,0,1,0,0,0,0,0:
	 * tokens 1 and 2 set WCDMA and Wi-Fi, tokens 3 to 8 set test buttons 0 to 5, and any value
	 * other than "1" unchecks. Extra tokens are ignored and later lines override earlier ones. If
	 * the file cannot be opened, the error is logged and the buttons keep their current state,
	 * which in onResume is the defaults.
	 */
	private void loadPlanFile(String srPath) {
		FileReader readPlanFile;
		BufferedReader readBuff;
		
		try {
			readPlanFile = new FileReader(srPath);
			readBuff = new BufferedReader(readPlanFile, 1024);
			
			while(true) {
                String str = readBuff.readLine();
                
                if(str == null) {
                	break;
                }
                
                // The trailing comma written by savePlan yields no empty token, because
                // StringTokenizer skips empty fields, and readLine has already stripped the CRLF.
                StringTokenizer st = new StringTokenizer(str, ",");
                int tk = 0;
                boolean btData;
                
                // token 0 is the "PLANMAIN" header, the following tokens are 1/0 flags
                while(st.hasMoreTokens()) {
                	String stData = st.nextToken();
                	
                	if(stData != null && stData.equals("1")) {
                		btData = true;
                	} else {
                		btData = false;
                	}
                	
                	switch(tk)
                	{
                	case 1 :{
                		wcdmaButton.setChecked(btData);
                		break;
                	}
                	case 2 :{
                		wifiButton.setChecked(btData);
                		break;
                	}
                	case 3 :{
                		testButtons[0].setChecked(btData);
                		break;
                	}
                	case 4 : {
                		testButtons[1].setChecked(btData);
                		break;
                	}
                	case 5 : {
                		testButtons[2].setChecked(btData);
                		break;
                	}
                	case 6 : {
                		testButtons[3].setChecked(btData);
                		break;
                	}
                	case 7 : {
                		testButtons[4].setChecked(btData);
                		break;
                	}
                	case 8 : {
                		testButtons[5].setChecked(btData);
                		break;
                	}
                	}
                	
                	tk++;
                }

			}
			
			readPlanFile.close();
			
		} catch (Exception e) {
			Log.i("Tel", "OpenPlanFileRead() Exp Err..." + e.getMessage());
		}
	}
	
	/**
	 * Writes the first Len bytes of m_buff to planOutput, then a comma when yn equals codeOne,
	 * pausing 10 ms per call. Callers pass String.length() as Len, which equals the byte count
	 * only for single-byte text such as the ASCII strings used here. Exceptions from the write are
	 * caught and logged here, so the caller moves on to the next field.
	 */
	private void writeBytes(byte [] m_buff, int Len, int yn) {
		byte [] buff = new byte[Len];
		System.arraycopy(m_buff, 0, buff, 0, Len);
		
		try {
			planOutput.write(buff);
			Thread.sleep(10);
			
			if(yn == codeOne) {
				planOutput.write(",".getBytes());
			}
			
		} catch(FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch(SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch(Exception e) {
			Log.i("Tel", e.getMessage());
		}
	}
	
	/**
	 * Writes one record: PLANMAIN, the WCDMA flag, the Wi-Fi flag and the six test flags, each
	 * followed by a comma, then CRLF. With WCDMA and voice selected the line is
	 * PLANMAIN,1,0,1,0,0,0,0,0, which loadPlanFile reads back. planOutput must already be open. On
	 * an exception it closes the file, waits 100 ms and runs copyFile3.
	 */
	private void savePlan() {			
		try {
			writeBytes(("PLANMAIN").getBytes(), ("PLANMAIN").length(), codeOne);
			
			String temp;
			
			if(wcdmaButton.isChecked()) {
				temp = "1";
			} else {
				temp = "0";
			}
			
			writeBytes(temp.getBytes(), temp.length(), codeOne);
			
			if(wifiButton.isChecked()) {
				temp = "1";
			} else {
				temp = "0";
			}
				
			writeBytes(temp.getBytes(), temp.length(), codeOne);
			
			// The count of 6 must match testButtons and the token cases 3 to 8 in loadPlanFile.
			for(int i = 0; i < 6; i++)
			{
				if(testButtons[i].isChecked()) {
					temp = "1";
				} else {
					temp = "0";
				}
								
				writeBytes(temp.getBytes(), temp.length(), codeOne);
			}
			
			writeBytes(("\r\n").getBytes(), ("\r\n").length(), 0);
			
		} catch(Exception e) {
			Log.i("Tel", "PlanSaveException= " + e);
			
			closePlanFile();
			try {
				Thread.sleep(100);
			} catch(Exception ex) {}
			copyFile3();
		}
	}
		
	/**
	 * Turns Wi-Fi on or off through WifiManager and updates the pool's Wi-Fi and WCDMA flags only
	 * when the adapter's state actually changes; if Wi-Fi is already in the requested state, the
	 * flags are left alone.
	 */
	private void setWifi(boolean value) {
		WifiManager wifi = (WifiManager)getSystemService(Context.WIFI_SERVICE);
		
		if(value == false) {
			
			if(wifi.isWifiEnabled()) {
				wifi.setWifiEnabled(false);
				dataPool.setWifiFlag(false);
				dataPool.setWcdmaFlag(true);
			}
		} else {
			
			if(wifi.isWifiEnabled() == false) {
				wifi.setWifiEnabled(true);
				dataPool.setWifiFlag(true);
				dataPool.setWcdmaFlag(false);
			}
		}
	}
	
	/**
	 * Starts or stops the MOBILE network feature and writes the pool flags on every call: WCDMA
	 * true and Wi-Fi false when enabling, and the reverse when disabling.
	 */
	private void setMobileData(boolean value) {		
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
 
        if(value) {	
        	connectivityManager.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        	dataPool.setWifiFlag(false);
        	dataPool.setWcdmaFlag(true);
        } else { 
        	connectivityManager.stopUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        	dataPool.setWifiFlag(true);
        	dataPool.setWcdmaFlag(false);
        }	
	}
	
	/**
	 * Closing failures are logged, not thrown; this runs after savePlan in onPause and also on
	 * savePlan's error path.
	 */
	private void closePlanFile() {
		try {
			planOutput.close();
		} catch(FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch(SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch(Exception e) {
			Log.i("Tel", "[menuPlanMain]PlanFileClose() Exception error..." + e.getMessage());
		}
	}
	
	public final void showMapTypeDialog() {	
		AlertDialog.Builder mapTypeDialog = new AlertDialog.Builder(this).setTitle("Map Type")
		.setItems(mapTypes, new MainChoiceListener(this));
		
		mapTypeDialog.show(); 
	}
	
	/**
	 * Makes the six test buttons act as one group: only the button at testItem ends up checked,
	 * and an index outside 0 to 5 unchecks all of them.
	 */
	public final void selectTestItem(int testItem) {
		for(int i = 0; i < 6; i++) {
			if(i == testItem) {
				testButtons[i].setChecked(true);
			} else {
				testButtons[i].setChecked(false);
			}
		}
	}
	
	/**
	 * For each checked test button, sets test mode 1, a test type and a test index: buttons 0 to 3
	 * give type i and index i+1, button 4 gives type 5 and leaves the index unchanged, and button
	 * 5 gives type 4 and index 5. When focus is true, the test value is also taken from the
	 * matching globalDataPool getter. It then switches networks and calls applyConfig.
	 */
	public final void applySettings(boolean focus) {
	    for(int i=0; i<6; i++)
		{
			if(testButtons[i].isChecked()) {
				dataPool.setTestMode(1);
				
				switch(i) {
				case 0: {
					if(focus) {
						dataPool.setTestMode(1);
						dataPool.setTestValue(globalDataPool.getTestValueOne());
					}
					dataPool.setTestType(0);
					dataPool.setTestIndex(1);
					break;
				}
				case 1 : {
					if(focus) {
						dataPool.setTestMode(1);
						dataPool.setTestValue(globalDataPool.getTestValueTwo());
					}
					dataPool.setTestType(1);
					dataPool.setTestIndex(2);
					break;
				}
				case 2 : {
					if(focus) {
						dataPool.setTestMode(1);
						dataPool.setTestValue(globalDataPool.getTestValueThree());
					}
					dataPool.setTestType(2);
					dataPool.setTestIndex(3);
					break;
				}
				case 3 : {
					if(focus) {
						dataPool.setTestMode(1);
						dataPool.setTestValue(globalDataPool.getTestValueFour());
					}
					dataPool.setTestType(3);
					dataPool.setTestIndex(4);
					break;
				}
				case 4 : {
					if(focus) {
						dataPool.setTestMode(1);
						dataPool.setTestValue(globalDataPool.getTestValueFive());
					}
					dataPool.setTestType(5);
					break;
				}
				case 5 : {
					if(focus) {
						dataPool.setTestMode(1);
						dataPool.setTestValue(globalDataPool.getTestValueSix());	
					}
					
					dataPool.setTestType(4);
					dataPool.setTestIndex(5);
					break;
				}
				}
			}
		}
		
		// setMobileData always writes the flags, while setWifi writes them only on a state change.
		// Calling setMobileData first for WCDMA and last for Wi-Fi leaves the flags matching the
		// checked button in both branches. Network mode is 1 for WCDMA and 2 for Wi-Fi.
		if(wcdmaButton.isChecked()) {
			setMobileData(true);
			setWifi(false);
			dataPool.setNetworkMode(1);			
		} else { 
			setWifi(true);
			setMobileData(false);
			dataPool.setNetworkMode(2);
		}
		
		dataPool.applyConfig();
	}
	
	/**
	 * If external storage is not mounted, this shows a toast and returns before any view is bound,
	 * which leaves wcdmaButton and testButtons null; onPause and onResume test for that.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		dataPool = (globalDataPool) getApplication();
		activityContext = this;
		
		setContentView(R.layout.plan_main_hd);
		
		String state = Environment.getExternalStorageState();
		
		if(state.equals(Environment.MEDIA_MOUNTED)) {
			sdPath = dataPool.getSdPath();	
		} else {
			Toast.makeText(this, "SD memory not found, Connection and retry!", Toast.LENGTH_SHORT).show();
			return;
		}
		
		testButtons = new RadioButton[6];
		
		wcdmaButton = (RadioButton) this.findViewById(R.id.rb_wcdma);
		wifiButton = (RadioButton) this.findViewById(R.id.rb_wifi);
		testButtons[0] = (RadioButton) this.findViewById(R.id.rb_voice);
		// Index 2 is bound before index 1; only the pairing of index and view matters.
		testButtons[2] = (RadioButton) this.findViewById(R.id.rb_http);
		testButtons[1] = (RadioButton) this.findViewById(R.id.rb_ftp);
		testButtons[3]= (RadioButton) this.findViewById(R.id.rb_vod);
		testButtons[4] = (RadioButton) this.findViewById(R.id.rb_scenario);
		testButtons[5] = (RadioButton) this.findViewById(R.id.rb_ping);
		
		wcdmaButton.setOnClickListener(clickListener);
		wifiButton.setOnClickListener(clickListener);

		for(int i = 0; i < 6; i++) {
			testButtons[i].setOnClickListener(clickListener);		
		}
		
		buttons = new Button[2];
		
		buttons[0] = (Button) this.findViewById(R.id.bt_ok);
		buttons[1] = (Button) this.findViewById(R.id.btn_cancel);
			
		for(int i = 0; i < 2; i++) {
			buttons[i].setOnClickListener(clickListener);
		}
		
		// The file is loaded here and again in onResume, which first resets the buttons to
		// defaults.
		loadPlanFile(dataPool.getSrFilePath(sdPath, 5));
	}
		
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false; 
        
        // Only the first press (repeat count 0) is tracked and consumed, so onKeyUp can recognise
        // the matching release.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            event.startTracking(); 
        	
            if(dataPool.isRunning())
        	{
        		// Message what 1, arg1 0, arg2 -1 goes to the pool's handler while a run is in
        		// progress.
        		dataPool.getHandler().obtainMessage(1, 0, -1).sendToTarget();

            } else if(dataPool.getState() != 1) {
        		// The Yes button hands off to MainCallbackListener; No only closes the dialog.
        		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
        		builder.setMessage(this.getString(R.string.alert_2))
        		.setPositiveButton("Yes", new MainCallbackListener(this))
        		.setNegativeButton("No", null)
        		.show();
			
            } else {
            	AlertDialog.Builder modeDialog = new AlertDialog.Builder(this);
			
            	modeDialog.setTitle(this.getString(R.string.alert_3)).setMessage(this.getString(R.string.alert_4))
            	.setIcon(R.drawable.icon)
            	.setPositiveButton("Close", null)
            	.show();
            	
            }
            
            handled = true;
              
        } else {
        	handled = super.onKeyDown(keyCode, event); 
        }
        
        return handled;
    }
	
	/**
	 * Consumes the tracked, uncancelled back release, so the default back handling does not finish
	 * the activity here.
	 */
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()) {
            handled = true;
        }
        
        return handled ? true : super.onKeyUp(keyCode, event);
    }

	/**
	 * Order: apply settings, copy flags to the pool, create folders, open the plan file, save,
	 * wait 100 ms, close.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (wcdmaButton == null) return;
		applySettings(false);
		
		dataPool.setWcdmaFlag(wcdmaButton.isChecked());
		dataPool.setWifiFlag(wifiButton.isChecked());
					
		for(int i = 0; i < 6; i++)
		{
			boolean btData;
			
			if(testButtons[i].isChecked()) {
				btData = true;
			} else {
				btData = false;
			}
			
			switch(i) {
			case 0: {
				dataPool.setVoiceFlag(btData);
				break;
			}
			case 1 : {
				dataPool.setFtpFlag(btData);
				break;
			}
			case 2 : {
				dataPool.setHttpFlag(btData);
				break;
			}
			case 3 : {
				dataPool.setVodFlag(btData);
				break;
			}
			case 4 : {
				dataPool.setScenarioFlag(btData);
				break;
			}
			case 5 : {
				dataPool.setPingFlag(btData);
				break;
			}
			}
		}
				
		try {
			// Builds sdPath/SPOT-WiFi/Plan/Main one level at a time, because mkdir creates only
			// the last directory of a path.
			folderPath  = sdPath + "/SPOT-WiFi";
			
			File folder = new File(folderPath);
			
			if(folder.exists() == false) {
				folder.mkdir();
			}
			
			folderPath += ("/Plan");
			
			folder = new File(folderPath);
			
			if(folder.exists() == false) {
				folder.mkdir();
			}
			
			folderPath += ("/Main");
			
			folder = new File(folderPath);
			
			if(folder.exists() == false) {
				folder.mkdir();
			}
			
		} catch(Exception e){
			Log.i("Tel", "PlanFolderFileCheck()....");
		}
		
		try {		
			planName = dataPool.getPlanFileName();	
			// The file name comes from the pool, and FileOutputStream truncates any existing file
			// with that name.
			String filePath = folderPath + "/" + planName;
			
			planFile = new File(filePath);
			
			planOutput = new FileOutputStream(planFile);
			
		} catch(FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch(SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch(Exception e) {
			Log.i("Tel", e.getMessage());
		}

		savePlan();
		SystemClock.sleep(100L);
		closePlanFile();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Without the SD card onCreate set up no buttons.
		if (wcdmaButton == null) return;
				
		// Defaults are WCDMA and the first test button; loadPlanFile below overrides them when the
		// file can be read.
		wcdmaButton.setChecked(true);
		wifiButton.setChecked(false);
		testButtons[0].setChecked(true);
		testButtons[1].setChecked(false);
		testButtons[2].setChecked(false);
		testButtons[3].setChecked(false);
		testButtons[4].setChecked(false);
		testButtons[5].setChecked(false);
		
		loadPlanFile(dataPool.getSrFilePath(sdPath, 5));
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
}
