/*
 * Settings menu that builds its list with two entries, Call Plan Setup and Data Server Setup, each
 * passed to addItem with its activity class, and handles Back the same way as the setup screens.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class menuSetActivity extends menuList{
	
	@Override
	final void buildItems() {

		addItem("1. Call Plan Setup", menuCallPlanSetup.class);
		addItem("2. Data Server Setup", menuServerSetup.class);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
  		boolean rc = true;
  		
  	      // A first Back press is consumed: with a function running it messages the function
  	      // handler, otherwise it alerts when the connect state is 1 or asks before finishing.
  	      if ((keyCode==KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
				event.startTracking();
 				
 				if(app.isFunctionRunning())
 				    app.getFunctionHandler().obtainMessage(1, 0, -1).sendToTarget();
		         else {
		             if (app.getConnectState() == 1) {		                     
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
  	 * Consuming the tracked Back release stops the default Back action from closing the menu
  	 * without that confirmation.
  	 */
  	public boolean onKeyUp(int keyCode, KeyEvent event) {
  		return (event.KEYCODE_BACK == keyCode)&&event.isTracking()&&!event.isCanceled() ?true
  					: super.onKeyUp(keyCode, event);
  	}
    @Override
    public void onResume() {
            super.onResume();
            
    }
}
