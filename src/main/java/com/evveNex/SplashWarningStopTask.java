/*
 * Tears down the login dialog and the warning thread. It dismisses and clears the dialog, clears
 * the thread field, then interrupts the thread it read before clearing. Both fields must be
 * non-null when this runs.
 */
package com.evveNex;

import android.os.SystemClock;
import android.util.Log;

final class SplashWarningStopTask
implements Runnable {

final menu_setup2 owner;

SplashWarningStopTask(menu_setup2 menu_setup2) {
owner = menu_setup2;
}

@Override
public final void run() {   	
SystemClock.sleep(10L);            		
owner.ftpLoginDialog.dismiss();    	    	
SystemClock.sleep(10L);    	    			    	    	
owner.ftpLoginDialog = null;		    	    	
SystemClock.sleep(10L);		    	    	
Thread mThread = owner.ftpWarningThread;		    	    	
owner.ftpWarningThread = null;
mThread.interrupt();            	    	
Log.i("Tel", "1...SplashWarning Thread...End.");            	    	
SystemClock.sleep(10L);
}
}
