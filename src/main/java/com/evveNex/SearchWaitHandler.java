/*
 * On any message, shows an indeterminate wait dialog and keeps it in sdmClass.progressDialog.
 */
package com.evveNex;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class SearchWaitHandler extends Handler 
{ 
	final evveNex sdmClass;
	
	SearchWaitHandler(evveNex sdmClass) 
	{ 
			this.sdmClass = sdmClass;
	} 

	public final void handleMessage(Message msg) 
	{		

			// Cancelable is true, so the user can dismiss it early; each message overwrites the
			// stored reference.
			sdmClass.progressDialog = ProgressDialog.show(sdmClass,    
								    "",    
								    "명칭을 검색중이니 이 팝업창이 자동으로 종료될때까지 기다려 주세요.!",    
								    true,true);  

	} 
}
