package com.evveNex;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

final class StorageCheckListener implements DialogInterface.OnClickListener 
{		
	final evveNex sdmClass;
	
	StorageCheckListener(evveNex sdmClass) 
	{
		this.sdmClass = sdmClass;
	}

	public final void onClick(DialogInterface dialog, int which) {

		// BUTTON1 starts the download only with external storage mounted, else shows a toast;
		// BUTTON2 ends the process after onDestroy; anything else does nothing.
		if ( which == DialogInterface.BUTTON1 )
		{    						
			Boolean isSDPresent = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

			if (isSDPresent == true)
			{
				sdmClass.startIdleThread();
			}		
			else
			{
				Toast.makeText(sdmClass.getApplicationContext(), "SD card not exist. Check the external Disk.", Toast.LENGTH_LONG).show();
			}
		}
		else if ( which == DialogInterface.BUTTON2 )
		{
			sdmClass.onDestroy();	
			android.os.Process.killProcess(android.os.Process.myPid());			
		}

		else
		{
			evveNex.noOp();
		}
	} 
}
