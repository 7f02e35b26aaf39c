/*
 * Activity for stopping the call test through the shared globalDataPool application object. On
 * each resume it checks the pool's call test state. When that state is 1 it shows a Yes/No dialog
 * whose buttons both go to StopCallConfirmListener; otherwise it sets the stop flag directly. A
 * plain back press is consumed.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

public class Stop extends Activity 
{

	/**
	 * Set in onCreate; onResume reads and writes it, so it must be assigned first.
	 */
	globalDataPool dataPool;
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// Define Dialog Listener
	///////////////////////////////////////////////////////////////////////////////////////////////	

	final DialogInterface.OnClickListener dialogClickListener = new StopCallConfirmListener(this);
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        dataPool = (globalDataPool) getApplication();
        
        setContentView(R.layout.stop);
        
    }
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    // Only the first, non-repeating back press is claimed; held-key repeats fall through to
	    // the default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
	    {
	        // Tell the framework to start tracking this event.
	        event.startTracking();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	// Consume the release of a tracked back key.
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
	    // Returning true for the tracked, uncancelled release keeps the default back handling from
	    // running, so back does not close this screen.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) 
	    {
	        return true;
	    }
	    return super.onKeyUp(keyCode, event);
	}

	
	public void onPause()
	{
		super.onPause();
	}
	
	public void onResume()
	{
		super.onResume();
		
		if(dataPool.getCallTestState() == 1)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	    builder.setTitle("Call stop").setMessage("Do you want to stop the Call Test?").setPositiveButton("Yes", dialogClickListener)
    	        .setNegativeButton("No", dialogClickListener).show();
		}
		else
		{
			// With any test state other than 1, the stop is applied without asking, and the stop
			// index is written back with the value just read.
			dataPool.setCallStopFlag(1);
			
			int a = dataPool.getCallStopIndex();
			
			dataPool.setCallStopIndex(a);
		}
	}
	
    public void onStart() 
    {
        super.onStart();  
    }	

}
