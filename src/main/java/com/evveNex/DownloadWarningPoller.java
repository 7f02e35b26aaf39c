/*
 * Posts empty message 0 to downloadHandler3 every 500 ms while a download is still short of its
 * total.
 */
package com.evveNex;

import android.os.SystemClock;
import android.util.Log;

final class DownloadWarningPoller implements Runnable 
{ 
	final evveNex sdmClass;
	
	DownloadWarningPoller(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void run() 
	{		
			try{
				// Ends at read+1 >= total, e.g. total 1000, read 999.
				while(sdmClass.downloadTotalBytes > (sdmClass.downloadReadBytes+1))
				{
					sdmClass.downloadHandler3.sendEmptyMessage(0);
					SystemClock.sleep(500);
				}			
			}catch(Exception e){
				Log.i("Tel", "[smartDM]DownloadingWaringProgress Exception Error2..."+e.getMessage());
			}
	} 
}
