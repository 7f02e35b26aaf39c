/*
 * Activity screen for map settings that wires its controls only when external storage is mounted,
 * and otherwise shows a toast and leaves those control fields null. When storage is present,
 * onCreate attaches one shared click listener to the site-info on/off radios, the six distance
 * radios, three load buttons and the OK/Cancel pair. onResume then checks the radios to match the
 * option kind and interval held by the viewMapGoogleAct instance in its static mainContext. Dialog
 * id 0 is a horizontal progress dialog, and preparing it starts a SiteDataLoadThread that is given
 * progressHandler. A first back press goes to the app-wide back handler if one is registered, and
 * otherwise to a confirmation or information dialog.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class viewMapSetup extends Activity
{
	/**
	 * Static reference to the most recently created instance, assigned in onCreate; nothing in
	 * onDestroy clears it.
	 */
	public static Context activeContext; 
	globalDataPool dataPool;        

	String mapSetting; 
		 
	RadioButton[] distanceRadios;
	RadioButton enableRadio;
	RadioButton disableRadio;
		
	Button btsLoadButton;
	Button rtLoadButton;
	Button ruLoadButton;

	/**
	 * Index 0 is the OK button and index 1 is Cancel, both found in onCreate.
	 */
	Button[] dialogButtons;

	SiteDataLoadThread loadThread;
	ProgressDialog    loadingDialog;
	  
	private AppContextHolder mapHelper;   

	final int stateOne    = 1;
	final int stateTwo    = 2;
	final int stateThree  = 3;
	final int stateFour   = 4;
	final int stateFive   = 5;
	
	File cacheFile = null;
	String pendingText = "";
	String statusText = ""; String tempText = "";  String labelText = "";  
	/**
	 * progressLimit and progressCount are reset to 0 in onPrepareDialog before each load thread
	 * starts.
	 */
	int progressLimit = 100000, progressCount = 0, progressStep = 0;
	public int progressValue = 0;
	
	/**
	 * Built during construction with this instance; the same listener object is attached to every
	 * radio and button wired in onCreate.
	 */
	View.OnClickListener clickListener = new MapSetupClickListener(this);
	
	/**
	 * Reads the asset BS_LTE1.csv line by line and logs the first three comma-separated fields
	 * with a running row counter. A line with fewer than three fields raises
	 * ArrayIndexOutOfBoundsException, which the IOException handler below does not catch.
	 */
	public final void logLteSiteCsv() {
		try {
			AssetManager assetManager = this.getAssets();
			InputStream is = assetManager.open("BS_LTE1.csv");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			try {
			String[] RowData;
			String str;
			int cnt = 0;
			 
			while ((str = reader.readLine()) != null) {
				RowData = str.split(",");
				Log.w("Tel","roadCSVLteSitedata1 : "+RowData[0]+"  "+RowData[1]+"  "+RowData[2]+"  "+cnt);
				cnt++;
			}
			} finally {
				// Runs even when a read or log call throws, so the asset stream is closed on every
				// path out of the loop.
				reader.close();
			}
		} catch (IOException IOExp) {
			IOExp.printStackTrace();
		}
	}
  
    @Override
    public void onCreate(Bundle savedInstanceState)
    {   
        super.onCreate(savedInstanceState); 
         
        // The cast succeeds only when globalDataPool is the application class this app runs with.
        dataPool = (globalDataPool)this.getApplication();  
 
        viewMapSetup.activeContext = this;  
       setContentView(R.layout.view_map_setup);
       Log.d( "Tel", "DatabaseTest :: onCreate()" );  
      
       mapHelper = new AppContextHolder(this);   
 
      // ----- Language Selection in View Title ---- 
       TextView avtTitle = (TextView)this.findViewById(R.id.utv_view_name);
       
       Locale systemLocalc = this.getResources().getConfiguration().locale;
		String languageString = systemLocalc.getDisplayLanguage();
		// The display language is compared by its name, ignoring case, against the Korean name.
		if(languageString.equalsIgnoreCase(new String("한국어")))
		{
			avtTitle.setText("Map Setup");         // Title Name
		}
		else
		{
			avtTitle.setText("Map Setup");
		}     
       
       // All control lookups and listener wiring sit inside this branch; when storage is absent
       // the fields stay null, and onResume returns early because of that.
       String storageState = Environment.getExternalStorageState();
       if (storageState.equals(Environment.MEDIA_MOUNTED))
       {
    	   this.mapSetting = dataPool.getMapSetting();
    	    	   
    	   // Index order runs 500 m, 1 km, 5 km, 10 km, 20 km and 30 km, which the switch in
    	   // onResume relies on when it maps meters to an index.
    	   this.distanceRadios = new RadioButton[6];
    	   	  
    	   this.enableRadio      = (RadioButton)this.findViewById(R.id.rb_dis_enable);
    	   this.disableRadio     = (RadioButton)this.findViewById(R.id.rb_disable);
    	   
    	   btsLoadButton = (Button)this.findViewById(R.id.bt_bts_load);
    	   rtLoadButton  = (Button)this.findViewById(R.id.bt_rt_load);
    	   ruLoadButton  = (Button)this.findViewById(R.id.bt_ru_load); 
    	   
    	   this.distanceRadios[0] = (RadioButton)this.findViewById(R.id.rb_500m);
    	   this.distanceRadios[1] = (RadioButton)this.findViewById(R.id.rb_1km);
    	   this.distanceRadios[2] = (RadioButton)this.findViewById(R.id.rb_5km);
    	   this.distanceRadios[3] = (RadioButton)this.findViewById(R.id.rb_10km);
    	   this.distanceRadios[4] = (RadioButton)this.findViewById(R.id.rb_20km);
    	   this.distanceRadios[5] = (RadioButton)this.findViewById(R.id.rb_30km);
    	     	    	
    	   this.enableRadio.setOnClickListener(this.clickListener);
    	   this.disableRadio.setOnClickListener(this.clickListener);
    	   
    	   btsLoadButton.setOnClickListener(this.clickListener);
    	   rtLoadButton.setOnClickListener(this.clickListener);
    	   ruLoadButton.setOnClickListener(this.clickListener);
    	     	   
    	   // The bound 6 matches the length of distanceRadios.
    	   for (int index = 0; index < 6; ++index)
    	    {
    	       this.distanceRadios[index].setOnClickListener(this.clickListener);
    	    }
    	   
    	   
    	   this.dialogButtons = new Button[2];
    	   
    	   this.dialogButtons[0] = (Button)this.findViewById(R.id.btn_ok);
    	   this.dialogButtons[1] = (Button)this.findViewById(R.id.btn_cancel);
    	   
    	   for (int index = 0; index < 2; ++index)
    	    {
    	       this.dialogButtons[index].setOnClickListener(this.clickListener);
    	    }
    	   
    	  	   
    	   TextView test_Title1 = (TextView)this.findViewById(R.id.test_avt_title1); 
    	   TextView test_Title2 = (TextView)this.findViewById(R.id.test_avt_title2);
    		
    	   
	       Locale systemLocal = this.getResources().getConfiguration().locale;
			String vlanguageString = systemLocal.getDisplayLanguage();
			// The two section titles and the OK label are replaced only in the Korean locale;
			// otherwise the layout's own text stays.
			if(vlanguageString.equalsIgnoreCase(new String("한국어")))
			{
			    test_Title1.setText("Site Info ON/OFF");
			    test_Title2.setText("Site Radius(Distance)");
			    dialogButtons[0].setText("View Map"); 
			   
			}
    	   
       }
       else
       {
    	   Toast.makeText(this, "SD memory not found, Connection and retry!", Toast.LENGTH_SHORT).show();   
       }
       
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {   
    	Log.w("Tel", "onPrepareDialog() "+id);
    	
        switch(id)
        {
        // onPrepareDialog runs each time the dialog is shown, so every showing resets the counters
        // and starts a new loader thread, overwriting the previous loadThread reference.
        case 0:
        		this.progressLimit = 0;
        	    this.progressCount = 0;
            
        	    this.loadThread = new SiteDataLoadThread(this, progressHandler);
                this.loadThread.start();
                break;
           
            default:
            	Log.w("Tel", "default()");
                break;
        }
    }
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
    	Log.w("Tel", "onCreateDialog()"+id);

        switch(id)
        {
        case 0:
        {
        	    Log.w("MAP", ".....PROGRESS_DIALOG()");
                this.loadingDialog = new ProgressDialog(this);
                this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                this.loadingDialog.setMessage("Site Data Loading...");  
                // The button gets an empty label and MapSetupCancelListener as its click handler.
                this.loadingDialog.setButton("", new MapSetupCancelListener(this));
              
                return this.loadingDialog;
            }

       default:
           break;
        }
    
    	Log.w("MAP", "default()");
    	// Any id other than 0 yields no dialog.
    	return null;
    }
    
    @Override
    public void onResume()
    {
    	super.onResume();
    	
    	// Guards the storage-absent case, in which onCreate never looked up the radios.
    	if (this.enableRadio == null || this.distanceRadios == null)
    	{
    		return;
    	}
    	
    	// Requires viewMapGoogleAct.mainContext to hold a viewMapGoogleAct; a mapOptionKind of 1
    	// checks the enable radio, and any other value checks the disable radio.
    	if(((viewMapGoogleAct)viewMapGoogleAct.mainContext).mapOptionKind == 1)
    	{
    		this.enableRadio.setChecked(true);
    	    this.disableRadio.setChecked(false);
    	}
    	else 
    	{
    		this.enableRadio.setChecked(false);
    	    this.disableRadio.setChecked(true);
    	}
    	
    	// updateInterval is truncated to int and read as meters, so for example 5000 checks
    	// distanceRadios[2] (5 km).
    	int i = (int)((viewMapGoogleAct)viewMapGoogleAct.mainContext).updateInterval;
    	
    	// All six radios are cleared first, so a value that matches no case leaves none of them
    	// checked.
    	this.distanceRadios[0].setChecked(false);
    	this.distanceRadios[1].setChecked(false);
    	this.distanceRadios[2].setChecked(false);
    	this.distanceRadios[3].setChecked(false);
    	this.distanceRadios[4].setChecked(false);
    	this.distanceRadios[5].setChecked(false);

    	switch(i)
    	{
    	case 500:
    		this.distanceRadios[0].setChecked(true);
    		break;
    	case 1000:
    		this.distanceRadios[1].setChecked(true);
    		break;
    	case 5000:
    		this.distanceRadios[2].setChecked(true);
    		break;
    	case 10000:
    		this.distanceRadios[3].setChecked(true);
    		break;
    	case 20000:
    		this.distanceRadios[4].setChecked(true);
    		break;
    	case 30000:
    		this.distanceRadios[5].setChecked(true);
    		break;
    	default : 
    		break;
    	} 
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean returnValue = true;

        // Keys other than back, and repeated back events, take the default path; only the first
        // back press is handled here, and the method returns true for it.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0)
        {
            returnValue = super.onKeyDown(keyCode, event);
        }
        else
        {
            // Tracking the press makes event.isTracking() true in onKeyUp, which then consumes the
            // release.
            event.startTracking();
           
            if(dataPool.hasBackKeyHandler())
            {
            	// Sends what=1, arg1=0, arg2=-1 to the registered handler instead of showing any
            	// dialog.
            	dataPool.getBackKeyHandler().obtainMessage(1, 0, -1).sendToTarget();
            }
            else
            {
            	// A running state of 1 shows an information dialog with only Close; any other
            	// state asks Yes/No, and Yes goes to MapSetupOkListener.
            	if(dataPool.getRunningState() != 1)
            	{ 
		            new AlertDialog.Builder(this)
		                .setMessage(getString(R.string.alert_2))
		                .setPositiveButton("Yes", new MapSetupOkListener(this))
		                .setNegativeButton("No", null)
		                .show();
        	    }
            	else
            	{
            		new AlertDialog.Builder(this) .setTitle(getString(R.string.alert_3)) .setMessage(getString(R.string.alert_4))  .setIcon(R.drawable.icon)  .setPositiveButton("Close", null) .show();
            	}
            }
        }

        return returnValue;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Consumes the release of a tracked back press so Activity's default onKeyUp does not run
        // its back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled())
        {
            
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Field initializers run at construction, so progressHandler exists before onPrepareDialog
     * passes it to the loader thread.
     */
    final Handler progressHandler = new MapSetupProgressHandler(this);
}
